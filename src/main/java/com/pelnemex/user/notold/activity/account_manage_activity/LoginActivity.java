package com.pelnemex.user.notold.activity.account_manage_activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.bean.WxLoginBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.LoginPresenterIm;
import com.pelnemex.user.notold.utils.UrlUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录页面: phone and password login, WeChat login, and the links to register and to reset the
 * password. A successful login stores the LoginBean under "login_msg", sets "is_login" and posts
 * message 0.
 */
public class LoginActivity extends BaseMvpActivity<LoginPresenterIm> implements MainContract.LoginView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    private MainContract.LoginPresenter presenter;
    private IWXAPI wxapi;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .init();
        tvTitle.setText("登录");
        wxapi = WXAPIFactory.createWXAPI(this, UrlUtils.WEIXIN_APPID, true);
        wxapi.registerApp(UrlUtils.WEIXIN_APPID);//注册微信
        presenter = new LoginPresenterIm();
        ((LoginPresenterIm) presenter).attachView(this);
    }

    @Override
    public void setListener() {

    }

    @OnClick({R.id.iv_left, R.id.tv_login, R.id.tv_regist, R.id.tv_forget, R.id.tv_wechat_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_login:
                presenter.login();
                break;
            case R.id.tv_regist:
                activityPageChanges(RegistActivity.class, null, false);
                break;
            case R.id.tv_forget:
                HashMap<String, Object> map = new HashMap<>();
                map.put("phone", getPhone());
                activityPageChange(PasswordActivity.class, map, -1, false);
                break;
            case R.id.tv_wechat_login:
                // The code from WeChat's answer comes back through onEventMainThread as message 250.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo";
                wxapi.sendReq(req);
                break;
        }
    }

    @Override
    public String getPhone() {
        return etPhone.getText().toString();
    }

    @Override
    public String getPws() {
        return etPwd.getText().toString();
    }

    @Override
    public void loginSuccess(LoginBean bean) {
        // Out of the app's list first, so that message 0's removeActivity(new LoginActivity())
        // closes another login screen left open under this one.
        removeActivity();
        putObject("login_msg", bean);
        putBoolean("is_login", true);
        MessageEvent<Integer> messageEvent = new MessageEvent<>();
        messageEvent.setMessage(0);//登录成功
        EventBus.getDefault().post(messageEvent);
        finish();
    }

    @Override
    public void getAccess_Token(WxLoginBean bean) {
        // LoginModelIm sends its first argument as wechat_openid, so the openid goes first.
        presenter.wx_Login(bean.getOpenid(), bean.getAccess_token());
    }

    //--------EventBus消息返回处理-------------
    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        super.onEventMainThread(messageEvent);
        // 微信授权返回的 code
        if (messageEvent.getMessage() == 250) {
            String code = (String) messageEvent.getData();
            presenter.getAccess_Token(code);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    /**
     * The login requests report no token errors, so there is nothing to send elsewhere.
     */
    @Override
    public void onError(Object o) {

    }
}
