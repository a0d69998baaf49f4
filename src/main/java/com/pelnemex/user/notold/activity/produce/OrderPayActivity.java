/*
 * Shows the payment page for an order passed in as a serializable extra and pays it by balance,
 * Alipay or WeChat. initView reads the order, the balance and the available token count, hides the
 * rows whose amount is zero, picks a default method and attaches the presenter. payType is set
 * only through changeStatus and decides on submit whether the presenter is asked for an Alipay
 * order string, a WeChat request, or, once the password dialog is complete, a balance payment.
 * Alipay runs on a worker thread and reports back through mHandler. Balance success, an Alipay
 * result of "9000" and EventBus message 251 all end in the same success steps. The back key and
 * the back button show a leave dialog instead of leaving.
 */
package com.pelnemex.user.notold.activity.produce;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.activity.order.OrderDetailActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.ConfirmOrderBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.bean.OrderPayMsgBean;
import com.pelnemex.user.notold.bean.PayResult;
import com.pelnemex.user.notold.bean.WechatPayBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.OrderPayPresenterIm;
import com.pelnemex.user.notold.utils.ButtomDialogView;
import com.pelnemex.user.notold.utils.MyDialog;
import com.pelnemex.user.notold.utils.StringUtil;
import com.pelnemex.user.notold.utils.UrlUtils;
import com.pelnemex.user.notold.views.PasswordInputView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class OrderPayActivity extends BaseMvpActivity<OrderPayPresenterIm> implements PasswordInputView.OnCompleteListener, MainContract.OrderPayView {

    /**
     * The what-code that marks Alipay result messages; mHandler ignores any other what.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_cash)
    TextView tvCash;
    @BindView(R.id.tv_use_fish)
    TextView tvUseFish;
    @BindView(R.id.iv_money)
    ImageView ivMoney;
    @BindView(R.id.iv_ali)
    ImageView ivAli;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_money_left)
    ImageView ivMoneyLeft;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_fish)
    TextView tvFish;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.ll_fish)
    LinearLayout llFish;
    @BindView(R.id.view_diver)
    View viewDiver;
    @BindView(R.id.rl_money)
    RelativeLayout rlMoney;
    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.rl_title_down)
    RelativeLayout rlTitleDown;

    private MainContract.OrderPayPresenter presenter;

    /**
     * These dialog views are created again on every balance-pay submit, and getPassWord reads
     * passwordInputView, so the dialog must be shown before a cash payment is requested.
     */
    private PasswordInputView passwordInputView;
    private ButtomDialogView dialogView;
    private TextView tv_forget;
    /**
     * The order being paid. If it is absent, initView returns before the rows and the presenter
     * are set up.
     */
    private ConfirmOrderBean.DataBean dataBean;

    private MyDialog mMyDialog;
    // 退出确认弹窗，与设置密码弹窗分开保存
    private MyDialog mExitDialog;

    /**
     * 0 means nothing is chosen, 1 balance, 2 Alipay and 3 WeChat. On submit, 0 is handled the
     * same way as balance.
     */
    private int payType = 0;
    private IWXAPI wxapi;
    private ImageView iv_cancel;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySuccessResult();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        // 用户取消支付，不提示
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        toast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }

    @Override
    public void initView() {
        immersionBar
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .init();
        // The WeChat API is created and registered with the app id up front so that wechatPay can
        // send requests later.
        wxapi = WXAPIFactory.createWXAPI(this, UrlUtils.WEIXIN_APPID,true);
        wxapi.registerApp(UrlUtils.WEIXIN_APPID);
        rlTitleDown.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        viewBar.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        tvTitle.setText("支付订单");
        dataBean = (ConfirmOrderBean.DataBean) getSerializable();
        // "cash" is parsed with Double.parseDouble before dataBean is checked, so it must hold a
        // decimal string such as "20.5", or initView throws.
        tvCash.setText("当前余额" + StringUtil.priceString(Double.parseDouble(getString("cash"))) + "元");
        tvUseFish.setText("可用猫票" + getString("total_gold"));
        if (dataBean == null) {
            return;
        }
        // Example: money 30.0 with cash 20.0 shows the row and selects balance, then, since 30 >
        // 20, disables the balance row and switches to Alipay (payType 2). With cash 50.0, balance
        // stays selected. Money 0 hides the row and leaves payType at 0.
        if (dataBean.getMoney() == 0) {
            llMoney.setVisibility(View.GONE);
        } else {
            llMoney.setVisibility(View.VISIBLE);
            changeStatus(1);
            tvMoney.setText("¥" + StringUtil.priceString(dataBean.getMoney()));
            if (dataBean.getMoney() > Double.parseDouble(getString("cash"))) {
                ivMoneyLeft.setImageDrawable(getResources().getDrawable(R.mipmap.zhifu_yue_null));
                tvCash.setTextColor(getResources().getColor(R.color.color_C0C0C0));
                rlMoney.setEnabled(false);
                changeStatus(2);
            } else {
                ivMoneyLeft.setImageDrawable(getResources().getDrawable(R.mipmap.zhifu_yue));
                tvCash.setTextColor(getResources().getColor(R.color.color_333333));
                rlMoney.setEnabled(true);
            }
        }
        // With no tokens to spend, both the token row and its divider are hidden.
        if (dataBean.getToken() == 0) {
            viewDiver.setVisibility(View.GONE);
            llFish.setVisibility(View.GONE);
        } else {
            viewDiver.setVisibility(View.VISIBLE);
            llFish.setVisibility(View.VISIBLE);
            tvFish.setText(dataBean.getToken() + "猫票");
        }
        // Kept as the contract interface for calls, so it is cast back to the concrete class only
        // to attach this view.
        presenter = new OrderPayPresenterIm();
        ((OrderPayPresenterIm) presenter).attachView(this);
    }

    @Override
    public void onError(Object message) {
        // Any presenter error sends the user to LoginActivity, after calling removeActivity with a
        // LoginActivity instance.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class,null,false);
    }

    @OnClick({R.id.iv_left, R.id.rl_money, R.id.rl_ali, R.id.rl_wechat, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                exitDialog();
                break;
            case R.id.rl_money:
                changeStatus(1);
                break;
            case R.id.rl_ali:
                changeStatus(2);
                break;
            case R.id.rl_wechat:
                changeStatus(3);
                break;
            case R.id.tv_commit:
                // A payType of 0 falls into the balance branch along with 1, so submitting with no
                // method chosen still leads to the password flow.
                if(payType==2){
                    presenter.getAliSn();
                }else if(payType==3){
                    presenter.wechatPay();
                }else if(payType==1||payType==0){
                    // With a saved flag for an existing password, the password dialog opens and
                    // its completion pays. Without one, only a prompt to set a password is shown
                    // and no payment request is made.
                    if (getBoolean("has_password")){
                        // A new dialog is built on every tap, and the previous reference is
                        // replaced.
                        dialogView = new ButtomDialogView(this, R.layout.pwd_dialog_layout, false, true);
                        dialogView.show();
                        passwordInputView = dialogView.getView().findViewById(R.id.passwordInputView);
                        passwordInputView.requestFocus();
                        // Completion calls onComplete below, which starts the balance payment.
                        passwordInputView.setOnCompleteListener(this);
                        iv_cancel = dialogView.getView().findViewById(R.id.iv_cancel);
                        tv_forget = dialogView.getView().findViewById(R.id.tv_forget);
                        tv_forget.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // "Forgot password" leads to SetPayPwdActivity for a logged-in
                                // user and to login otherwise; the dialog stays open.
                                if (isLogin()) {
                                    activityPageChanges(SetPayPwdActivity.class,null,false);
                                } else {
                                    activityPageChanges(LoginActivity.class,null,false);
                                }
                            }
                        });
                        iv_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogView.dismiss();
                            }
                        });
                    }else{
                        // Uses the same layout as the leave dialog but a separate MyDialog.
                        // setCancelable(false) means only its two buttons close it.
                        View contentView = getLayoutInflater().inflate(R.layout.layout_confirm_order_dialog, null);
                        mMyDialog = new MyDialog(this, 0, 0, contentView, R.style.DialogTheme);
                        mMyDialog.setCancelable(false);
                        mMyDialog.show();
                        TextView tv_next = contentView.findViewById(R.id.tv_next);
                        tv_next.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMyDialog.dismiss();
                            }
                        });
                        TextView tv_set = contentView.findViewById(R.id.tv_set);
                        tv_set.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mMyDialog.dismiss();
                                if(isLogin()) {
                                    activityPageChanges(SetPayPwdActivity.class,null,false);
                                }else{
                                    activityPageChanges(LoginActivity.class,null,false);
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * Resets all three check icons first and then marks the chosen one. A type outside 1 to 3
     * clears every icon but leaves payType unchanged.
     */
    private void changeStatus(int type) {
        ivMoney.setImageDrawable(getResources().getDrawable(R.mipmap.digndan_choose));
        ivAli.setImageDrawable(getResources().getDrawable(R.mipmap.digndan_choose));
        ivWechat.setImageDrawable(getResources().getDrawable(R.mipmap.digndan_choose));
        if (type == 1) {
            ivMoney.setImageDrawable(getResources().getDrawable(R.mipmap.dingdan_choose_pre));
            payType=1;
        }
        if (type == 2) {
            ivAli.setImageDrawable(getResources().getDrawable(R.mipmap.dingdan_choose_pre));
            payType=2;
        }
        if (type == 3) {
            ivWechat.setImageDrawable(getResources().getDrawable(R.mipmap.dingdan_choose_pre));
            payType=3;
        }
    }

    @Override
    public String getToken() {
        // Reads the stored login object under "login_msg" and assumes it is a LoginBean holding a
        // data part.
        return ((LoginBean)getObject("login_msg")).getData().getToken();
    }

    @Override
    public String getSn() {
        // The order number from the order passed in, exposed through the view contract.
        return dataBean.getSn();
    }

    @Override
    public void aliSn(OrderPayMsgBean orderPayMsgBean) {
        aliPay(orderPayMsgBean);
    }

    @Override
    public void casgPay() {
        toast("支付成功");
        removeActivity(new OrderConfirmActivity());
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setMessage(0);
        EventBus.getDefault().post(messageEvent);
        activityPageChanges(PaySuccessActivity.class,null,true);
    }

    @Override
    public String getPassWord() {
        // Reads the digits typed into the current password dialog.
        return passwordInputView.getText().toString();
    }

    @Override
    public void wechatPay(WechatPayBean bean) {
        // Copies each field of the server response into a PayReq one to one. sendReq hands it to
        // the WeChat app, and no result comes back through this method.
        PayReq req = new PayReq();
        req.appId = bean.getData().getAppid();
        req.partnerId = bean.getData().getPartnerid();
        req.prepayId = bean.getData().getPrepayid();
        req.nonceStr = bean.getData().getNoncestr();
        req.timeStamp = bean.getData().getTimestamp();
        req.packageValue = bean.getData().getPackageX();
        req.sign = bean.getData().getSign();
        wxapi.sendReq(req);
    }

    private void aliPay(OrderPayMsgBean orderPayMsgBean){
        // payV2 blocks until the payment ends, so it runs on a new thread. The second argument,
        // true, asks the SDK to show its loading indicator.
        final Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(orderPayMsgBean.getData().getRsp(), true);
                // The result is posted to mHandler so that the success or failure handling runs on
                // the main thread.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void onComplete() {
        // Runs when the password input is complete and asks the presenter for a balance payment.
        presenter.cashPay();
    }

    /**
     * The progress hooks are empty, so no loading indicator is shown during presenter requests.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void setListener() {

    }

    /**
     * Built on the first call and reused after that, so the texts and listeners are set only once.
     */
    private void exitDialog(){
        if(mExitDialog!=null){
            mExitDialog.show();
        }else{
            View contentView = getLayoutInflater().inflate(R.layout.layout_confirm_order_dialog, null);
            mExitDialog = new MyDialog(this, 0, 0, contentView, R.style.DialogTheme);
            mExitDialog.setCancelable(false);
            mExitDialog.show();
            TextView tv_next = contentView.findViewById(R.id.tv_next);
            tv_next.setText("取消");
            TextView tv_cnt = contentView.findViewById(R.id.tv_cnt);
            tv_cnt.setText("您的订单在15分钟内未完成支付，将被取消，请尽快完成支付。");
            tv_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mExitDialog.dismiss();
                }
            });
            TextView tv_set = contentView.findViewById(R.id.tv_set);
            tv_set.setText("确认");
            tv_set.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm opens OrderDetailActivity with the order number under "sn" and then
                    // calls removeActivity for the confirm and detail pages. If there is no order,
                    // it only closes the dialog.
                    mExitDialog.dismiss();
                    if(dataBean!=null){
                        HashMap<String,Object> map = new HashMap<>();
                        map.put("sn",dataBean.getSn());
                        activityPageChange(OrderDetailActivity.class,map,-1,false);
                        removeActivity(new OrderConfirmActivity());
                        removeActivity(new OrderDetailActivity());
                    }
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and shows the leave dialog, so the system back never closes the
        // page directly. Other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Message code 251 takes the same success path. Every event still goes to the base class
        // first.
        if(event.getMessage()==251){
            paySuccessResult();
        }
    }

    /**
     * Shows the success toast, calls removeActivity for the confirm page and posts a MessageEvent
     * with code 0 to other subscribers. It then opens PaySuccessActivity, passing true as the last
     * argument.
     */
    private void paySuccessResult(){
        toast("支付成功");
        removeActivity(new OrderConfirmActivity());
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setMessage(0);
        EventBus.getDefault().post(messageEvent);
        activityPageChanges(PaySuccessActivity.class,null,true);
    }

}
