/*
 * A screen of tasks for the user: real-name check, following on WeChat, Alipay authorization,
 * inviting friends, and a shortcut to shopping. The invite, follow, real-name and Alipay rows
 * first check isLogin and otherwise open the login screen. The Alipay path calls
 * presenter.authAliCode and gets a bean back in getAlipayCode. Its info string is passed to the
 * Alipay SDK on a worker thread, and mHandler brings the result back to the main thread. On
 * success presenter.auth is called, and its reply arrives in getAuth. Row states come from the
 * stored flags is_idcard, is_follow and is_aliauth, which setStatus re-reads on every resume and
 * on event 11.
 */
package com.pelnemex.user.notold.activity.token_activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.AuthTask;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.AliAuthCodeBean;
import com.pelnemex.user.notold.bean.AuthResult;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.AddPowerPresenterIm;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/***
 * 添加链
 **/

public class AddChainActivity extends BaseMvpActivity<AddPowerPresenterIm> implements MainContract.AddPowerView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv11)
    ImageView iv11;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_alipay)
    TextView tvAlipy;
    @BindView(R.id.rl_real_name)
    RelativeLayout rlRealName;
    @BindView(R.id.rl_follow)
    RelativeLayout rlFollow;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    /**
     * Created and attached in initView; the click and handler paths call it, so they assume
     * initView has run.
     */
    private MainContract.AddPowerPresenter presenter;
    private AliAuthCodeBean bean;

    /**
     * Any error the presenter reports sends the user to the login screen.
     */
    @Override
    public void onError(Object o) {
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_chain;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true).navigationBarColor(R.color.color_000000).init();
        tvTitle.setText(getResources().getString(R.string.add_chain));
        presenter = new AddPowerPresenterIm();
        ((AddPowerPresenterIm) presenter).attachView(this);
    }

    @Override
    public void setListener() {

    }

    /**
     * Back and shopping work without a login; the other four entries check isLogin first.
     */
    @OnClick({R.id.iv_left, R.id.rl_invite, R.id.rl_follow, R.id.rl_real_name, R.id.rl_alipay, R.id.rl_shopping})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_invite:
                if (isLogin()) {
                    activityPageChanges(InviteGoodFriendActivity.class, null, false);
                } else {
                    activityPageChanges(LoginActivity.class, null, false);
                }
                break;
            case R.id.rl_follow:
                if (isLogin()) {
                    activityPageChanges(FollowWeChatActivity.class, null, false);
                } else {
                    activityPageChanges(LoginActivity.class, null, false);
                }
                break;
            case R.id.rl_real_name:
                //实名
                if (isLogin()) {
                    activityPageChanges(RealNameAuthActivity.class, null, false);
                } else {
                    activityPageChanges(LoginActivity.class, null, false);
                }
                break;
            case R.id.rl_alipay:
                //支付宝
                if (isLogin()) {
                    presenter.authAliCode();
                } else {
                    activityPageChanges(LoginActivity.class, null, false);
                }
                break;
            case R.id.rl_shopping:
                // Message 100 turns the main screen to the shop tab.
                MessageEvent<Integer> messageEvent = new MessageEvent<>();
                messageEvent.setMessage(100);
                EventBus.getDefault().post(messageEvent);
                finish();
                break;
        }
    }

    @Override
    public String getToken() {
        // Expects a LoginBean to have been stored under login_msg, as neither the cast result nor
        // getData is checked.
        LoginBean loginBean = (LoginBean) getObject("login_msg");
        return loginBean.getData().getToken();
    }

    /**
     * Tag for the message carrying the Alipay result; handleMessage ignores every other what
     * value.
     */
    private static final int SDK_AUTH_FLAG = 2;
    /**
     * Built together with the activity on the main thread, so messages sent from the auth worker
     * thread are handled there, where toasts and presenter calls may touch views.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    // msg.obj is the map returned by authV2 in getAlipayCode; AuthResult pulls the
                    // status, result code and auth code out of it.
                    String resultStatus = authResult.getResultStatus();
                    String resultCode = authResult.getResultCode();
                    // 判断resultStatus 为9000且result_code
                    // 为200则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(resultCode, "200")) {
                        // On success only the auth code is passed on; presenter.auth answers
                        // through getAuth.
                        presenter.auth(authResult.getAuthCode());
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(AddChainActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void getAlipayCode(AliAuthCodeBean aliAuthCodeBean) {
        // authV2 waits for the Alipay flow to finish, so it runs off the main thread, and its
        // result travels back through mHandler rather than touching views from the worker.
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造AuthTask 对象
                AuthTask authTask = new AuthTask(AddChainActivity.this);
                // 调用授权接口，获取授权结果
                Map<String, String> result = authTask.authV2(aliAuthCodeBean.getData().getInfo_str(), true);
                // Tagging the map with SDK_AUTH_FLAG lets handleMessage pick it out.
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }


    @Override
    public void getAuth(DataIsEmptyBean dataIsEmptyBean) {
        toast("实名认证成功");
        // Disabling the row stops the flow from being started twice, and the stored is_aliauth
        // flag makes later setStatus calls keep it disabled.
        rlAlipay.setEnabled(false);
        tvAlipy.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_bt_unselect));
        tvAlipy.setText(getStrings(R.string.already_finish));
        putBoolean("is_aliauth", true);
        // Event 1 goes to other subscribers; this class itself reacts only to event 11.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setMessage(1);
        EventBus.getDefault().post(messageEvent);
    }

    @Override
    protected void onResume() {
        // Re-reading the flags on each resume picks up tasks completed in the screens opened from
        // here.
        super.onResume();
        setStatus();
    }

    @Override
    public void onEventMainThread(MessageEvent messageEvent) {
        // super runs first so the base class still sees every event before the check for 11.
        super.onEventMainThread(messageEvent);
        if (messageEvent.getMessage() == 11) {
            setStatus();
        }
    }

    /**
     * Each flag drives one row: true disables the row and shows the finished text on the unblue
     * border, false re-enables it with the blue border and a prompt text.
     */
    private void setStatus() {
        //设置状态
        if (getBoolean("is_idcard")) {
            rlRealName.setEnabled(false);
            tvRealName.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_unblue_ten_seventh));
            tvRealName.setText(getStrings(R.string.already_finish));
        } else {
            rlRealName.setEnabled(true);
            tvRealName.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_blue_ten_seventh));
            tvRealName.setText(getStrings(R.string.go_real_name));
        }

        if (getBoolean("is_follow")) {
            rlFollow.setEnabled(false);
            tvWechat.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_unblue_ten_seventh));
            tvWechat.setText(getStrings(R.string.already_finish));
        } else {
            rlFollow.setEnabled(true);
            tvWechat.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_blue_ten_seventh));
            tvWechat.setText(getStrings(R.string.go_wechat));
        }

        if (getBoolean("is_aliauth")) {
            rlAlipay.setEnabled(false);
            tvAlipy.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_unblue_ten_seventh));
            tvAlipy.setText(getStrings(R.string.already_finish));
        } else {
            rlAlipay.setEnabled(true);
            tvAlipy.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_blue_ten_seventh));
            tvAlipy.setText(getStrings(R.string.go_real_name));
        }
    }
}
