/*
 * Shows the user's membership status and price and lets them buy or renew through Alipay or open
 * the activation-code screen. initView attaches a VipCenterPresenterIm and asks it for membership
 * data, which comes back in vipMsg and is cached for the payment dialog. Tapping the price opens a
 * bottom dialog whose pay button asks the presenter for an order string. aliSn closes the dialog
 * and runs the Alipay task on a worker thread, and the result returns through mHandler to the main
 * thread. A successful payment or a returned activation refreshes the status.
 */
package com.pelnemex.user.notold.activity.vip;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.ActivationResult;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.bean.OrderPayMsgBean;
import com.pelnemex.user.notold.bean.PayResult;
import com.pelnemex.user.notold.bean.UserMsgBean;
import com.pelnemex.user.notold.bean.VipMsg;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.VipCenterPresenterIm;
import com.pelnemex.user.notold.utils.ButtomDialogView;
import com.pelnemex.user.notold.utils.IsHasApp;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class VipCenterActivity extends BaseMvpActivity<VipCenterPresenterIm> implements MainContract.VipCenterView {

    /**
     * Tags the Alipay result message so handleMessage can tell it apart from any other message.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    private MainContract.VipCenterPresenter presenter;
    private ButtomDialogView dialogView;
    private ImageView iv_cancel;
    private TextView tv_price;
    private TextView tvPay;
    /**
     * Null until the first vipMsg callback; the price tap depends on it and requests it again
     * while it is missing.
     */
    private VipMsg vipMsg;
    private UserMsgBean.DataBean userMsgBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_vip;
    }

    @Override
    public void initView() {
        immersionBar.statusBarColorTransformEnable(true).navigationBarColor(R.color.color_white).init();
        presenter = new VipCenterPresenterIm();
        ((VipCenterPresenterIm) presenter).attachView(this);
        presenter.getVipMsg();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void onError(Object error) {
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @OnClick({R.id.iv_left, R.id.ll_code,R.id.tv_price})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_code:
                // The activation screen is started for a result with request code 320, matched in
                // onActivityResult.
                if (isLogin()) {
                    activityPageChangeFoResult(ActivationCodeActivity.class, null, 320,false);
                } else {
                    activityPageChanges(LoginActivity.class, null, false);
                }
                break;
            case R.id.tv_price:
                // Payment requires Alipay on the device; without it only a toast is shown.
                if(!IsHasApp.isAliPayInstalled(VipCenterActivity.this)){
                    toast("您尚未安装支付宝,请安装后支付");
                    return;
                }
                // With no membership data yet there is no price for the dialog, so this tap only
                // requests the data again and the user must tap once more.
                if(vipMsg==null){
                    presenter.getVipMsg();
                    return;
                }
                // The dialog is built on the first tap and reused afterwards, so its price text is
                // the one from vipMsg at that first tap.
                if (dialogView == null) {
                    dialogView = new ButtomDialogView(VipCenterActivity.this, R.layout.layout_vip_pay_dialog, false, true);
                    dialogView.show();
                    iv_cancel = dialogView.getView().findViewById(R.id.iv_cancel);
                    tv_price = dialogView.getView().findViewById(R.id.tv_price);
                    tv_price.setText(vipMsg.getData().getPrice());
                    iv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogView.dismiss();
                        }
                    });
                    tvPay = dialogView.getView().findViewById(R.id.tv_pay);
                    tvPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The order string is requested from the presenter and arrives in
                            // aliSn.
                            presenter.getAliSn();
                        }
                    });

                }else {
                    dialogView.show();
                }
                break;
        }
    }

    @Override
    public String getToken() {
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    public void vipMsg(VipMsg vipMsg) {
        this.vipMsg = vipMsg;
        // Members see their expiry date and a renewal price; others see the plain yearly price,
        // e.g. a price of 98 shows ¥98/年.
        if (vipMsg.getData().isIs_vip()) {
            tvTime.setText("您的会员有效期至" + vipMsg.getData().getVip_expire_at());
            tvPrice.setText("续费¥" + vipMsg.getData().getPrice() + "/年");
        } else {
            tvTime.setText("您当前未开通VIP");
            tvPrice.setText("¥" + vipMsg.getData().getPrice() + "/年");
        }
    }

    @Override
    public void aliSn(OrderPayMsgBean bean) {
        Log.i("nijies", new Gson().toJson(bean));
        if (dialogView != null) {
            dialogView.dismiss();
        }
        // The dialog is dismissed first when it exists; payment starts either way.
        aliPay(bean);
    }

    private void aliPay(OrderPayMsgBean orderPayMsgBean) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on this separate
                // thread.
                PayTask alipay = new PayTask(VipCenterActivity.this);
                Map<String, String> result = alipay.payV2(orderPayMsgBean.getData().getRsp(), true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The result map cannot update views from this thread, so it is handed to
                // mHandler.
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created during field initialisation, which runs on the main thread, so handleMessage runs
     * there and may update views and show toasts.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Status 9000 counts as success; 6001 is ignored without a message, and every
                    // other status shows a failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功
                        paySuccessResult();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                    } else {
                        // 其他值就可以判断为支付失败，包括结果状态码,返回对应的提示文案
                        toast("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    private void paySuccessResult() {
        toast("恭喜您已成为会员");
        MobclickAgent.onEvent(VipCenterActivity.this, "vip");
        MessageEvent mag = new MessageEvent();
        mag.setMessage(600);
        EventBus.getDefault().post(mag);
        // Fetching the membership data again updates the expiry and price text after payment.
        presenter.getVipMsg();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an activation that finished with result code 330 updates the expiry; returning by
        // other means leaves the screen as it was.
        if (requestCode == 320 && resultCode == 330) {
            // The ActivationResult passed back under info supplies the new expiry date directly,
            // without asking the presenter again.
            ActivationResult activationResult = (ActivationResult) data.getSerializableExtra("info");
            tvTime.setText("您的会员有效期至" + activationResult.getData().getVip_expire_at());
        }
    }
}
