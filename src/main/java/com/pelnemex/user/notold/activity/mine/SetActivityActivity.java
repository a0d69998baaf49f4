/*
 * Runs the settings screen. initView fills the certification, WeChat binding, sound and version
 * rows from stored flags and a cached version object, and it asks the presenter for the version
 * only when none is cached. onClick dispatches each row and sends users who are not logged in to
 * LoginActivity before protected pages. WeChat binding is a chain across calls: a row click sends
 * an auth request, the code arrives in onEventMainThread, getAccess_Token passes the openid on to
 * bindWechat, and bindWechatSucceed updates the stored flag and the row. Logout and presenter
 * errors both lead back to the login page.
 */
package com.pelnemex.user.notold.activity.mine;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.activity.account_manage_activity.PasswordActivity;
import com.pelnemex.user.notold.activity.account_number.AccountNumberManageActivity;
import com.pelnemex.user.notold.activity.address_manage.AddressManagerActivity;
import com.pelnemex.user.notold.activity.produce.SetPayPwdActivity;
import com.pelnemex.user.notold.activity.token_activity.RealNameAuthActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.bean.VersionBean;
import com.pelnemex.user.notold.bean.WxLoginBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.SetPresenterIm;
import com.pelnemex.user.notold.utils.MyDialog;
import com.pelnemex.user.notold.utils.UrlUtils;
import com.pelnemex.user.notold.utils.VersionUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置页面
 */
public class SetActivityActivity extends BaseMvpActivity<SetPresenterIm> implements MainContract.SetView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.rl_title_down)
    RelativeLayout rlTitleDown;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_auth)
    TextView tvAuth;
    @BindView(R.id.iv_auth)
    ImageView ivAuth;
    @BindView(R.id.rl_auth)
    RelativeLayout rlAuth;
    @BindView(R.id.iv_sound)
    ImageView ivSound;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    @BindView(R.id.tv_null_version)
    TextView tvNullVersion;
    @BindView(R.id.tv_wechat_bind)
    TextView tvWechatBind;
    @BindView(R.id.rl_hasversion)
    RelativeLayout rlHasversion;
    @BindView(R.id.ll_no_bind)
    LinearLayout llNoBind;
    @BindView(R.id.tv_aready_bind)
    TextView tvAlreadyBind;
    /**
     * Created and attached in initView; every later call through it relies on initView having run
     * first.
     */
    private MainContract.SetPresenter presenter;
    private VersionUtil versionUtil = new VersionUtil(this);
    /**
     * Latest version info, taken from the cached "is_new_version" object or set by verSion; the
     * rl_version click reads it again to fill the update dialog.
     */
    private VersionBean versionBean;
    private MyDialog mMyDialog;
    /**
     * Created and registered in initView with the app id from UrlUtils, and used only to send the
     * WeChat auth request.
     */
    private IWXAPI wxapi;

    @Override
    public void initView() {
        tvTitle.setText(getResources().getString(R.string.set));
        immersionBar.statusBarDarkFont(true).
                navigationBarColor(R.color.color_000000).
                init();
        rlTitleDown.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        viewBar.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        wxapi = WXAPIFactory.createWXAPI(this, UrlUtils.WEIXIN_APPID, true);
        wxapi.registerApp(UrlUtils.WEIXIN_APPID);//注册微信
        // The field is typed as the contract interface, so it is cast back to SetPresenterIm to
        // attach this view, which gives presenter results a way back to verSion, outLogin and the
        // binding callbacks.
        presenter = new SetPresenterIm();
        ((SetPresenterIm) presenter).attachView(this);
        // A completed ID check (stored flag "is_idcard") hides the arrow, shows the done label and
        // disables the row, so the row can no longer open the certification page.
        if (getBoolean("is_idcard")) {
            ivAuth.setVisibility(View.GONE);
            tvAuth.setVisibility(View.VISIBLE);
            rlAuth.setEnabled(false);
        } else {
            ivAuth.setVisibility(View.VISIBLE);
            tvAuth.setVisibility(View.GONE);
            rlAuth.setEnabled(true);
        }
        // Picks one of two binding states from the stored "wechat_bind" flag, the same flag that
        // bindWechatSucceed sets to true.
        if(getBoolean("wechat_bind")){
            llNoBind.setVisibility(View.GONE);
            tvAlreadyBind.setVisibility(View.VISIBLE);
        }else{
            llNoBind.setVisibility(View.VISIBLE);
            tvAlreadyBind.setVisibility(View.GONE);
        }
        // The sound icon follows the stored "set_sound" flag. The iv_sound click tells the state
        // apart by these same two drawables, so the pairing here (true gives adress_moren) must
        // match that branch.
        if (getBoolean("set_sound")) {
            ivSound.setImageDrawable(getResources().getDrawable(R.mipmap.adress_moren));
        } else {
            ivSound.setImageDrawable(getResources().getDrawable(R.mipmap.adress_moren_pre));
        }
//      获取最新的app
        versionBean = (VersionBean) getObject("is_new_version");
        // When a cached object exists no network request is made; otherwise the else branch asks
        // the presenter, and verSion fills in the rows later.
        if (versionBean != null) {
            // The remote version string has its dots removed before it is parsed, so "1.2.3"
            // becomes 123. A true result from isNewer shows the update row.
            if (versionUtil.isNewer(versionUtil.getVersionForInt(versionUtil.getVersionName()), Integer.parseInt(versionBean.getData().getVersion().replace(".", "")))) {
                rlHasversion.setVisibility(View.VISIBLE);
                tvNullVersion.setVisibility(View.GONE);
                tvVersion.setText(getResources().getString(R.string.has_new_version));
                tvVersion.setTextColor(getResources().getColor(R.color.color_FF650C));
                rlVersion.setEnabled(true);
            } else {
                // With no newer version the row is disabled, which keeps taps from reaching the
                // rl_version branch of onClick, so the update dialog cannot open.
                rlHasversion.setVisibility(View.GONE);
                tvNullVersion.setVisibility(View.VISIBLE);
                tvNullVersion.setText("Version " + versionUtil.getVersionName());
                tvVersion.setTextColor(getResources().getColor(R.color.color_999));
                rlVersion.setEnabled(false);
            }
        } else {
            // Until verSion runs, the label shows the integer form from getVersionForInt, while
            // the no-update branches show the raw version name.
            tvVersion.setText("Version " + versionUtil.getVersionForInt(versionUtil.getVersionName()));
            presenter.getVersion();
        }
    }

    @Override
    public void setListener() {

    }

    /**
     * One handler serves every listed id; the ViewBinding wires each of these ten views to it.
     */
    @OnClick({R.id.iv_left, R.id.rl_auth, R.id.iv_sound, R.id.rl_version, R.id.rl_login_pwd, R.id.rl_pay_pwd,
            R.id.rl_money_account, R.id.rl_address,R.id.rl_wechat_bind, R.id.tv_exit})
    public void onClick(View view) {
        // Stays null for targets that need no extras; only the branches that put values create the
        // map.
        HashMap<String, Object> map = null;
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_auth:
                // Each protected row checks isLogin and otherwise opens LoginActivity with no
                // extras.
                if(isLogin()) {
                    activityPageChanges(RealNameAuthActivity.class, map, false);
                }else{
                    activityPageChanges(LoginActivity.class,map,false);
                }
                break;
            case R.id.iv_sound:
                // The toggle reads the icon currently shown rather than the stored flag, comparing
                // ConstantState objects to tell which of the two mipmaps is displayed; showing
                // adress_moren_pre means sound is off, so a tap turns it on and saves true.
                Drawable constantState = ivSound.getDrawable().getCurrent();
                if (constantState.getConstantState() == getResources().getDrawable(R.mipmap.adress_moren_pre).getConstantState()) {
                    ivSound.setImageDrawable(getResources().getDrawable(R.mipmap.adress_moren));
                    putBoolean("set_sound", true);
                } else {
                    ivSound.setImageDrawable(getResources().getDrawable(R.mipmap.adress_moren_pre));
                    putBoolean("set_sound", false);
                }
                break;
            case R.id.rl_login_pwd:
                if(isLogin()) {
                    // The password page receives the stored phone number under the key "phone".
                    map = new HashMap<>();
                    map.put("phone", getString("phone"));
                    activityPageChange(PasswordActivity.class, map, -1, false);
                }else{
                    activityPageChanges(LoginActivity.class,map,false);
                }
                break;
            case R.id.rl_pay_pwd:
                if(isLogin()) {
                    activityPageChanges(SetPayPwdActivity.class, map, false);
                }else{
                    activityPageChanges(LoginActivity.class,map,false);
                }
                break;
            case R.id.rl_money_account:
                if(isLogin()) {
                    // The account and address pages both get "click" set to 1; the account page
                    // also gets account_type as the string "0".
                    map = new HashMap<>();
                    map.put("click", 1);
                    map.put("account_type", "0");
                    activityPageChange(AccountNumberManageActivity.class, map, -1, false);
                }else{
                    activityPageChanges(LoginActivity.class,map,false);
                }
                break;
            case R.id.rl_address:
                if(isLogin()) {
                    map = new HashMap<>();
                    map.put("click", 1);
                    activityPageChange(AddressManagerActivity.class, map, -1, false);
                }else{
                    activityPageChanges(LoginActivity.class,map,false);
                }
                break;
            case R.id.tv_exit:
                // Logout goes through the presenter; the screen changes only when the presenter
                // calls back outLogin.
                presenter.outLogin();
                break;
            case R.id.rl_version:
                // This depends on versionBean having been set by initView or verSion. The row is
                // only enabled when isNewer reported a newer version.
                if (versionUtil.isNewer(versionUtil.getVersionForInt(versionUtil.getVersionName()), Integer.parseInt(versionBean.getData().getVersion().replace(".", "")))) {
                    // The dialog content is inflated again on every tap, and the dialog is made
                    // non-cancelable, so it closes only through the update or close listeners
                    // below.
                    View view1 = getLayoutInflater().inflate(R.layout.layout_new_version, null);
                    mMyDialog = new MyDialog(SetActivityActivity.this, 0, 0, view1, R.style.DialogTheme);
                    mMyDialog.setCancelable(false);
                    mMyDialog.show();
                    TextView tvContent = view1.findViewById(R.id.tv_content);
                    tvContent.setText(versionBean.getData().getTxt());
                    TextView tvUpdate = view1.findViewById(R.id.tv_update);
                    tvUpdate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens the download URL held in versionBean, then closes the dialog.
                            openBrowser(versionBean.getData().getDownload_url());
                            mMyDialog.dismiss();
                        }
                    });
                    ImageView close = view1.findViewById(R.id.iv_cancel);
                    close.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMyDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.rl_wechat_bind:
                if(isLogin()) {
                    // The request asks for the user-info scope; the reply code does not come back
                    // here but arrives later as message 250 in onEventMainThread.
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_sdk_demo";
                    wxapi.sendReq(req);
                }else{
                        activityPageChanges(LoginActivity.class,map,false);
                }
                break;
        }
    }

    /**
     * Reads the token from the LoginBean stored under "login_msg", so a login must have saved that
     * object before this is called.
     */
    @Override
    public String getToken() {
        LoginBean loginBean = (LoginBean) getObject("login_msg");
        return loginBean.getData().getToken();
    }

    /**
     * Clears the stored login flag and opens the login page first, then resets the certification
     * and binding rows to their logged-out look, posts message 500 over EventBus for other
     * screens, and finally closes this screen.
     */
    @Override
    public void outLogin() {
        removeActivity(new LoginActivity());
        putBoolean("is_login", false);
        activityPageChange(LoginActivity.class, null, 0, false);//跳转登录
        tvExit.setVisibility(View.GONE);//状态复原
        ivAuth.setVisibility(View.VISIBLE);
        tvAuth.setVisibility(View.GONE);
        llNoBind.setVisibility(View.VISIBLE);
        tvAlreadyBind.setVisibility(View.GONE);
        MessageEvent<Integer> messageEvent = new MessageEvent<>();
        messageEvent.setMessage(500);//发生退出登录事件
        EventBus.getDefault().post(messageEvent);//退出登录发送消息
        finish();//关闭页面
    }

    /**
     * Stores the result so that a later rl_version click reads the same data, then switches the
     * rows as initView's cached branch does; for example, a remote "1.2.3" is parsed as 123 and
     * compared with the local integer from getVersionForInt.
     */
    @Override
    public void verSion(VersionBean versionBean) {
        this.versionBean = versionBean;
        if (versionUtil.isNewer(versionUtil.getVersionForInt(versionUtil.getVersionName()), Integer.parseInt(versionBean.getData().getVersion().replace(".", "")))) {
            rlHasversion.setVisibility(View.VISIBLE);
            tvNullVersion.setVisibility(View.GONE);
            tvVersion.setText(getResources().getString(R.string.has_new_version));
            tvVersion.setTextColor(getResources().getColor(R.color.color_FF650C));
            rlVersion.setEnabled(true);
        } else {
            rlHasversion.setVisibility(View.GONE);
            tvNullVersion.setVisibility(View.VISIBLE);
            tvNullVersion.setText("Version " + versionUtil.getVersionName());
            tvVersion.setTextColor(getResources().getColor(R.color.color_999));
            rlVersion.setEnabled(false);
        }
    }

    /**
     * The presenter's token exchange result arrives here, and only its openid is passed on to bind
     * the account.
     */
    @Override
    public void getAccess_Token(WxLoginBean info) {
        presenter.bindWechat(info.getOpenid());
    }

    /**
     * Last step of the binding chain: it records the binding in the "wechat_bind" flag that
     * initView reads and flips the row to the bound state.
     */
    @Override
    public void bindWechatSucceed() {
        putBoolean("wechat_bind",true);//是否绑定了微信
        llNoBind.setVisibility(View.GONE);
        tvAlreadyBind.setVisibility(View.VISIBLE);
    }

    //--------EventBus消息返回处理-------------
    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        // The base handler runs first; only message 250 is handled here, with its data cast to a
        // String and handed to the presenter.
        super.onEventMainThread(messageEvent);
        // 微信授权返回的 code
        if (messageEvent.getMessage() == 250) {
            String code = (String) messageEvent.getData();
            presenter.getAccess_Token(code);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_activity;
    }

    /**
     * Both progress callbacks are empty, so presenter calls show no loading state on this screen.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    /**
     * Any presenter error opens the login page, without clearing the stored login flag the way
     * outLogin does.
     */
    @Override
    public void onError(Object t) {
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class,null,false);
    }
}
