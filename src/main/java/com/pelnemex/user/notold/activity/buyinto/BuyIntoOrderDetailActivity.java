/*
 * Shows the detail screen for one buy order, loaded by the order number passed under "sn", and
 * lets the buyer pay, confirm payment, cancel, delete, appeal or withdraw an appeal. Each action
 * goes through the BuyIntoDetailsPresenter. Its callbacks (orderDetail, alreadyPay, cancelSucceed,
 * delSucceed, cancelRequestSucceed) either reload the detail or close the screen, and each of them
 * also posts a MessageEvent with code 702. orderDetail redraws the screen from the latest response
 * and keeps it in dataBean and detailBean, which the click handlers and dialogs read later. One
 * CountDownTimer tracks the payment or appeal window and reloads the detail when it ends, and the
 * isShow flag stops reloads from reopening the go-to-pay dialog.
 */
package com.pelnemex.user.notold.activity.buyinto;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.activity.produce.SetPayPwdActivity;
import com.pelnemex.user.notold.activity.shellcat.CatRequestProgressActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.bean.TradeDetailBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.BuyIntoDetailsPresenterIm;
import com.pelnemex.user.notold.utils.ButtomDialogView;
import com.pelnemex.user.notold.utils.DoubleAndBigDecimal;
import com.pelnemex.user.notold.utils.MyDialog;
import com.pelnemex.user.notold.utils.StringUtil;
import com.pelnemex.user.notold.views.JdSmartHead;
import com.pelnemex.user.notold.views.PasswordInputView;
import com.wildma.pictureselector.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 交易详情
 */
public class BuyIntoOrderDetailActivity extends BaseMvpActivity<BuyIntoDetailsPresenterIm> implements PasswordInputView.OnCompleteListener,MainContract.BuyIntoDetailsView {

    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.view_request)
    View viewRequest;
    @BindView(R.id.ll_request)
    LinearLayout llReuest;
    @BindView(R.id.ll_tel)
    LinearLayout llTel;
    @BindView(R.id.view_diver)
    View viewDiver;
    @BindView(R.id.rl_wait_pay)
    RelativeLayout rlWaitPay;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    @BindView(R.id.rl_connect)
    RelativeLayout rlConnect;
    @BindView(R.id.rl_go_pay)
    RelativeLayout rlGoPay;
    @BindView(R.id.rl_status_msg)
    RelativeLayout rlStatusMsg;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_bt_right)
    TextView tvBtRight;
    @BindView(R.id.tv_bt_right_second)
    TextView tvBtRightSecond;
    @BindView(R.id.tv_bt_right_third)
    TextView tvBtRightThird;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_content)
    TextView tvStatusContent;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_single_price)
    TextView tvSinglePrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_total_prices)
    TextView tvTotalPrices;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_reqeust_date)
    TextView tvRequestDate;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.rl_title_down)
    RelativeLayout rlTitleDown;

    /**
     * The single running countdown. orderDetail cancels it before a redraw that may start a new
     * one, and onDestroy cancels it so no tick updates views after the screen is gone.
     */
    private CountDownTimer timer;
    /**
     * Holds whichever confirmation dialog was built last. Every dialog builder reassigns it, and
     * their button listeners dismiss through this field. Each dialog is made non-cancelable, so
     * only its own buttons close it.
     */
    private MyDialog mMyDialog;
    /**
     * Password field inside the payment-password dialog built by pay(). onComplete reads its text,
     * so this field is only set once pay() has taken the has_password branch.
     */
    private PasswordInputView passwordInputView;
    private ButtomDialogView dialogView;
    private TextView tv_forget;
    private ImageView iv_cancel;
    private MainContract.BuyIntoDetailsPresenter presenter;
    /**
     * Order info from the latest detail response. It stays null until the first response arrives,
     * which is why the click handlers, connectPayer and gopays return early when it is missing.
     */
    private TradeDetailBean.DataBean.InfoBean dataBean;
    /**
     * The whole data block of the latest response, kept for values outside the order info, such as
     * the remaining cancel count shown by cancelOrderDialog.
     */
    private TradeDetailBean.DataBean detailBean;
    /**
     * Starts true so the first response can open the go-to-pay dialog. The refresh listener, the
     * timer's onFinish and onActivityResult clear it before requesting the detail again, and
     * alreadyPay clears it right after its request, so later reloads do not reopen the dialog.
     */
    private boolean isShow = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_into_order_detail;
    }

    @Override
    public void initView() {
        immersionBar.statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .init();
        tvTitle.setText("交易详情");
        rlTitleDown.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        viewBar.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        // The presenter is created and attached to this view before the first detail request,
        // because the results come back through the view callbacks below.
        presenter = new BuyIntoDetailsPresenterIm();
        ((BuyIntoDetailsPresenterIm) presenter).attachView(this);
        // String.valueOf turns a missing "sn" entry into the text "null" rather than passing a
        // null argument to the presenter.
        presenter.orderDetail(String.valueOf(getMapData("sn")));
    }

    @Override
    public void setListener() {
        // Only pull-to-refresh is used. Load-more and auto load-more are switched off, which is
        // why onLoadMore below is empty.
        srlRefreshlayout.setEnableRefresh(true);
        srlRefreshlayout.setEnableLoadMore(false);
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(BuyIntoOrderDetailActivity.this));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(BuyIntoOrderDetailActivity.this));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(this, R.color.user_base_text_purple_color1), ContextCompat.getColor(this, R.color.user_base_text_purple_color3));
        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing isShow before the request keeps a manual refresh from reopening the
                // go-to-pay dialog.
                isShow = false;
                presenter.orderDetail(String.valueOf(getMapData("sn")));
            }
        });
    }

    @Override
    public void onError(Object data) {
        // Any error the presenter reports sends the user to LoginActivity. The data argument is
        // not inspected.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick({R.id.tv_bt_right, R.id.tv_bt_right_second, R.id.rl_go_pay, R.id.ll_copy, R.id.iv_left, R.id.rl_connect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bt_right://第一个按钮
                // Nothing can be acted on before the first detail response has filled dataBean.
                if (dataBean == null) return;
                // The appeal state is checked before the status, because while an appeal is open
                // orderDetail relabels this button to withdraw the appeal, whatever the status.
                if (dataBean.isIn_appeal()) {//已经申诉则撤销申诉
                    cancelRequest();
                    return;
                }
                switch (dataBean.getStatus()) {
                    case 0:
                        confirmPay();
                        break;
                    // Status 1: this button is only visible once getLeaveMinute finds the appeal
                    // wait over and relabels it. It opens CatOrderRequestActivity for request code
                    // 100 with identity 1, but only when isLogin() holds. A result of 200 is
                    // handled in onActivityResult.
                    case 1:
                        if (isLogin()) {
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("sn", dataBean.getSn());
                            map.put("identity", 1);
                            activityPageChangeFoResult(CatOrderRequestActivity.class, map, 100, false);
                        }
                        break;
                }
                break;
            case R.id.tv_bt_right_second://第二个按钮
                if (dataBean == null) return;
                // While an appeal is open this button reads "view progress" and opens
                // CatRequestProgressActivity with the order number.
                if (dataBean.isIn_appeal()) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("sn", dataBean.getSn());
                    activityPageChange(CatRequestProgressActivity.class, map, -1, false);
                    return;
                }
                switch (dataBean.getStatus()) {
                    // Status 0 offers cancelling and status 2 offers deleting. Status 1 hides this
                    // button, so it has no case.
                    case 0:
                        cancelOrderDialog(dataBean.getSn());
                        break;
                    case 2:
                        delOrderDialog(dataBean.getSn());
                        break;
                }
                break;
            // This copies the seller's account and opens the dialog that leads on to Alipay.
            case R.id.rl_go_pay:
                copy();
                break;
            // Copies the seller account text only, without opening the Alipay prompt that
            // rl_go_pay shows.
            case R.id.ll_copy:
                copyText(tvAli.getText().toString());
                break;
            case R.id.rl_connect:
                connectPayer();
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }


    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        // Exposes the refresh layout through the view contract.
        return srlRefreshlayout;
    }

    /**
     * No loading indicator is drawn on this screen, so both progress hooks are empty.
     */
    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public String getToken() {
        // Reads the stored login object under "login_msg" and returns its token.
        LoginBean loginBean = (LoginBean) getObject("login_msg");
        return loginBean.getData().getToken();
    }

    @Override
    public void orderDetail(TradeDetailBean bean) {
        // The old countdown is cancelled first because each status branch may start a new one. Two
        // live timers would both write to tvMinute or the third button and both reload on finish.
        if (timer != null) {
            timer.cancel();
        }
        TradeDetailBean.DataBean.InfoBean infoBean = bean.getData().getInfo();
        this.dataBean = infoBean;
        detailBean = bean.getData();
        // The go-to-pay dialog opens only when the screen was started with a "status" value and
        // isShow is still true.
        if (getMapData("status") != null) {//带过来参数的才跳出框
            if (isShow) {
                gopays();
            }
        }

        // The appeal date and reason block is shown only while an appeal is open, and hidden again
        // after a reload if it has been withdrawn.
        if (infoBean.isIn_appeal()) {
            llReuest.setVisibility(View.VISIBLE);
            viewRequest.setVisibility(View.VISIBLE);
        } else {
            llReuest.setVisibility(View.GONE);
            viewRequest.setVisibility(View.GONE);
        }

        tvNum.setText(String.valueOf(infoBean.getAmount()));
        tvSinglePrice.setText("¥" + StringUtil.isStrNullToStr(infoBean.getUnit_price()));
        // Total is unit price times amount through DoubleAndBigDecimal.mul. Its string result is
        // parsed back and formatted by priceString, so a unit price of "2.5" and an amount of 4
        // give the product 10. unit_price must be numeric text or parseDouble throws.
        tvTotalPrice.setText("¥" + StringUtil.priceString(Double.parseDouble(DoubleAndBigDecimal.mul(Double.parseDouble(infoBean.getUnit_price()), Double.parseDouble(String.valueOf(infoBean.getAmount())))))
        );
        // The second total field gets the same product as the first.
        tvTotalPrices.setText("¥" + StringUtil.priceString(Double.parseDouble(DoubleAndBigDecimal.mul(Double.parseDouble(infoBean.getUnit_price()), Double.parseDouble(String.valueOf(infoBean.getAmount()))))));

        tvName.setText(StringUtil.isStrNullToStr(infoBean.getSeller_name()));
        tvPhone.setText(StringUtil.isStrNullToStr(infoBean.getSeller_phone()));
        tvAli.setText(StringUtil.isStrNullToStr(infoBean.getSeller_account()));
        tvSn.setText(StringUtil.isStrNullToStr(infoBean.getSn()));
        tvDate.setText(StringUtil.isStrNullToStr(infoBean.getOrder_date()));
        // Sets the layout for each order status. A status other than 0, 1 or 2 matches no case and
        // leaves the views as they were.
        switch (infoBean.getStatus()) {
            case 0://未付款
                rlStatusMsg.setVisibility(View.GONE);
                rlWaitPay.setVisibility(View.VISIBLE);
                rlConnect.setVisibility(View.VISIBLE);
                viewDiver.setVisibility(View.VISIBLE);
                rlGoPay.setVisibility(View.VISIBLE);
                // The amount in the pay section is the same product, here computed by plain double
                // multiplication before priceString.
                tvMoney.setText("¥" + StringUtil.priceString(Double.parseDouble(infoBean.getUnit_price()) * Double.parseDouble(String.valueOf(infoBean.getAmount()))));
                // The payment window runs for 30 from the order date, with the countdown shown in
                // tvMinute (flag true).
                getLeaveMinute(infoBean.getOrder_date(), true, 30);
                tvBtRight.setVisibility(View.VISIBLE);
                tvBtRight.setText("我已付款");
                tvBtRightSecond.setVisibility(View.VISIBLE);
                tvBtRightSecond.setText("取消订单");
                tvBtRightSecond.setBackground(getResources().getDrawable(R.drawable.border_cancel_gray_white));
                tvBtRightSecond.setTextColor(getResources().getColor(R.color.color_333333));
                break;
            // Paid and waiting for the seller: the third button shows the wait before an appeal is
            // allowed.
            case 1://已打款,等待卖家确认打款信息
                tvStatus.setText("已打款");
                tvStatusContent.setText("等待卖家确认打款信息");
                rlConnect.setVisibility(View.VISIBLE);
                viewDiver.setVisibility(View.GONE);
                rlGoPay.setVisibility(View.GONE);
                rlWaitPay.setVisibility(View.GONE);
                rlStatusMsg.setVisibility(View.VISIBLE);
                tvBtRightThird.setVisibility(View.VISIBLE);
                tvBtRightSecond.setVisibility(View.GONE);
                tvBtRight.setVisibility(View.GONE);
                ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.sqtk_tkcg));
                // The appeal wait runs for 20 from the pay date, with the countdown shown on the
                // third button (flag false).
                getLeaveMinute(infoBean.getPay_date(), false, 20);
                break;
            case 2://已完成
                // Completed: only the second button remains, as delete, and the contact row is
                // hidden.
                tvBtRightSecond.setText("删除订单");
                tvBtRightThird.setVisibility(View.GONE);
                tvBtRight.setVisibility(View.GONE);
                rlWaitPay.setVisibility(View.GONE);
                tvBtRightSecond.setVisibility(View.VISIBLE);
                tvStatus.setText("已完成");
                tvStatusContent.setText("您当前的订单已经完成");
                ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.ywc_top_img));
                llTel.setVisibility(View.GONE);
                tvBtRightSecond.setBackground(getResources().getDrawable(R.drawable.border_cancel_gray_white));
                tvBtRightSecond.setTextColor(getResources().getColor(R.color.color_333333));
                break;
        }

        // Runs after the switch so the appeal state overrides any status branch. The two buttons
        // become withdraw-appeal and view-progress, which matches the isIn_appeal checks at the
        // top of both onClick cases.
        if (bean.getData().getInfo().isIn_appeal()) {
            tvBtRight.setText("撤销申诉");
            tvBtRightSecond.setText("查看进度");
            tvBtRight.setVisibility(View.VISIBLE);
            tvBtRightSecond.setVisibility(View.VISIBLE);
            tvStatus.setText("申诉中");
            tvStatusContent.setText("您当前的订单正在申诉中，请耐心等待");
            ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.jyxq_shensu));
            llTel.setVisibility(View.VISIBLE);
            tvRequestDate.setText(StringUtil.isStrNullToStr(bean.getData().getInfo().getAppeal_date()));
            tvReason.setText(StringUtil.isStrNullToStr(bean.getData().getInfo().getAppeal_reason()));
        }
    }

    @Override
    public void alreadyPay() {
        // Payment confirmed: reload so the status-1 layout appears, then tell listeners through
        // event 702.
        presenter.orderDetail(String.valueOf(getMapData("sn")));
        isShow = false;
        MessageEvent event=new MessageEvent();
        event.setMessage(702);
        EventBus.getDefault().post(event);
    }

    @Override
    public void delSucceed() {
        // Order deleted: nothing is left to show, so listeners are notified and the screen closes.
        MessageEvent event=new MessageEvent();
        event.setMessage(702);
        EventBus.getDefault().post(event);
        finish();
    }

    @Override
    public void cancelRequestSucceed() {
        // Appeal withdrawn: reload with the stored order number so the normal status layout comes
        // back.
        isShow = false;
        presenter.orderDetail(dataBean.getSn());
        MessageEvent event=new MessageEvent();
        event.setMessage(702);
        EventBus.getDefault().post(event);
    }

    @Override
    public void cancelSucceed() {
        // Order cancelled: listeners are notified and the screen closes instead of reloading.
        MessageEvent event=new MessageEvent();
        event.setMessage(702);
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Takes a window start time, a flag for which window it is, and a window length passed through
     * DateUtil.minuteToMills. If time is left it starts a countdown; otherwise it sets the expired
     * state. flag true is the payment window shown in tvMinute, and false is the appeal wait shown
     * on the third button.
     */
    private void getLeaveMinute(String time, boolean flag, int times) {
        Date date = null;
        Date d = null;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = format.parse(time);
            String s = format.format(new Date());
            d = format.parse(s);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Both times are parsed with the same pattern, and the current time is formatted and
        // re-parsed so it is also cut to whole seconds. For example, an order at 12:00:00 read at
        // 12:10:30 gives a diff of 630000 ms. If either parse throws, no countdown is shown.
        Long diff = d.getTime() - date.getTime();
        // Remaining time is the window length minus the elapsed diff. Only a positive remainder
        // starts a countdown of exactly that length.
        if (DateUtil.minuteToMills(times) - diff > 0) {
            leaveTime(DateUtil.minuteToMills(times) - diff, flag);
        } else {
            // Appeal wait over: only the first button stays, labelled to appeal now. In onClick's
            // status-1 case it opens the appeal request screen.
            if (!flag) {
                tvBtRight.setText("立即申诉");
                tvBtRight.setVisibility(View.VISIBLE);
                tvBtRightThird.setVisibility(View.GONE);
                tvBtRightSecond.setVisibility(View.GONE);
                return;
            }
            // Payment window over: tvMinute shows that the order is closed. The buttons keep
            // whatever orderDetail set for status 0.
            tvMinute.setText("订单关闭");
        }
    }

    private void leaveTime(long time, boolean flag) {
        // Ticks every 1000 ms. The flag captured from getLeaveMinute picks which view each tick
        // updates.
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (flag) {
                    tvMinute.setText(DateUtil.millsToMinute(millisUntilFinished));
                } else {
                    // The third button shows the remaining time followed by "can appeal", and is
                    // kept disabled while the wait runs.
                    tvBtRightThird.setText(DateUtil.millsToMinutes(millisUntilFinished) + "可申诉");
                    tvBtRightThird.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                // When the window ends the detail is reloaded with isShow cleared. The new
                // response decides what shows next; for example, for a paid order getLeaveMinute
                // then finds no time left and offers the appeal.
                isShow = false;
                presenter.orderDetail(String.valueOf(getMapData("sn")));
            }
        }.start();
    }

    private void pay() {
        // The stored has_password flag chooses between the password dialog and a prompt to set a
        // payment password.
        if (getBoolean("has_password")) {
            dialogView = new ButtomDialogView(BuyIntoOrderDetailActivity.this, R.layout.pwd_dialog_layout, false, true);
            dialogView.show();
            passwordInputView = (PasswordInputView) dialogView.getView().findViewById(R.id.passwordInputView);
            passwordInputView.requestFocus();
            // Once the password is fully entered, onComplete sends the payment confirmation.
            passwordInputView.setOnCompleteListener(this);
            iv_cancel = dialogView.getView().findViewById(R.id.iv_cancel);
            tv_forget = dialogView.getView().findViewById(R.id.tv_forget);
            tv_forget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The forgot-password link goes to SetPayPwdActivity when logged in, otherwise
                    // to LoginActivity. The password dialog stays open.
                    if (isLogin()) {
                        activityPageChanges(SetPayPwdActivity.class, null, false);
                    } else {
                        activityPageChanges(LoginActivity.class, null, false);
                    }
                }
            });
            iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialogView.dismiss();
                }
            });
        } else {
            // Without a payment password the order cannot be confirmed. tv_next only closes the
            // dialog, and tv_set closes it and leads to setting a password or logging in.
            View v = getLayoutInflater().inflate(R.layout.layout_confirm_order_dialog, null);
            mMyDialog = new MyDialog(this, 0, 0, v, R.style.DialogTheme);
            mMyDialog.setCancelable(false);
            mMyDialog.show();
            TextView tv_next = v.findViewById(R.id.tv_next);
            tv_next.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMyDialog.dismiss();
                }
            });
            TextView tv_set = v.findViewById(R.id.tv_set);
            tv_set.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mMyDialog.dismiss();
                    if (isLogin()) {
                        activityPageChanges(SetPayPwdActivity.class, null, false);
                    } else {
                        activityPageChanges(LoginActivity.class, null, false);
                    }
                }
            });
        }
    }

    @Override
    public void onComplete() {
        // The keyboard is hidden before the dataBean check, so it closes even when there is no
        // order to confirm.
        hideSoftInput(passwordInputView.getWindowToken());
        if (dataBean == null) return;
        if (dialogView != null) {
            dialogView.dismiss();
        }
        // Sends the order number and the typed password. Success comes back through alreadyPay.
        presenter.alreadyPay(dataBean.getSn(), passwordInputView.getText().toString());
    }

    /**
     * 撤销申诉
     */
    private void cancelRequest() {
        // Asks before withdrawing the appeal. Confirming calls presenter.cancelRequest, whose
        // success arrives at cancelRequestSucceed.
        View v = getLayoutInflater().inflate(R.layout.layout_cancel_refund_dialog, null);
        mMyDialog = new MyDialog(this, 0, 0, v, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        tv_cancel.setText("取消");
        TextView tv_cnt = v.findViewById(R.id.tv_cnt);
        tv_cnt.setText("您确认取消本次订单的申诉?");
        TextView tv_tip = v.findViewById(R.id.tip);
        tv_tip.setText("确认撤销?");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });

        TextView tv_sure = v.findViewById(R.id.tv_sure);
        tv_sure.setText("确认");
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                presenter.cancelRequest(dataBean.getSn());
            }
        });
    }


    /**
     * 弹出确认已打款提示框
     */
    private void confirmPay() {
        // A second confirmation before the password step. Only the confirm button goes on to
        // pay(), and cancel just closes the dialog.
        View v = getLayoutInflater().inflate(R.layout.layout_ali_dialog, null);
        mMyDialog = new MyDialog(this, 0, 0, v, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        tv_cancel.setText("取消");
        TextView tv_cnt = v.findViewById(R.id.tv_cnt);
        tv_cnt.setText("为避免给您带来纠纷，请确认是否 已打款至卖家指定支付宝账户");
        TextView tv_tip = v.findViewById(R.id.tip);
        tv_tip.setText("确认已付款？");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });

        TextView tv_sure = v.findViewById(R.id.tv_sure);
        tv_sure.setText("我已付款");
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                pay();
            }
        });
    }

    private void copy() {
        // Copies the account text already shown in tvAli, then offers to switch to Alipay through
        // goAli.
        copyText(tvAli.getText().toString());
        View v = getLayoutInflater().inflate(R.layout.layout_ali_dialog, null);
        mMyDialog = new MyDialog(this, 0, 0, v, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        tv_cancel.setText("下次再说");
        TextView tv_cnt = v.findViewById(R.id.tv_cnt);
        tv_cnt.setText("收款支付宝账号已复制成功，是否前往支付宝打款？");
        TextView tv_tip = v.findViewById(R.id.tip);
        tv_tip.setText("立即前往支付宝？");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });

        TextView tv_sure = v.findViewById(R.id.tv_sure);
        tv_sure.setText("立即前往");
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                goAli();
            }
        });
    }

    /**
     * 删除订单
     */
    private void delOrderDialog(String sn) {
        // Asks before deleting. Confirming calls presenter.delOrder with the given number, and
        // success closes the screen through delSucceed.
        View v = getLayoutInflater().inflate(R.layout.layout_confirm_order_dialog, null);
        mMyDialog = new MyDialog(this, 0, 0, v, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tv_next = v.findViewById(R.id.tv_next);
        tv_next.setText("取消");
        TextView tv_cnt = v.findViewById(R.id.tv_cnt);
        tv_cnt.setText("您确定要删除当前订单吗?");
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        TextView tv_set = v.findViewById(R.id.tv_set);
        tv_set.setText("确认");
        tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                presenter.delOrder(sn);
            }
        });
    }

    /**
     * 取消订单
     */
    private void cancelOrderDialog(String sn) {
        View v = getLayoutInflater().inflate(R.layout.layout_confirm_order_dialog, null);
        mMyDialog = new MyDialog(this, 0, 0, v, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tv_next = v.findViewById(R.id.tv_next);
        tv_next.setText("取消");
        TextView tv_cnt = v.findViewById(R.id.tv_cnt);
        // Shows how many cancellations remain today, read from detailBean of the latest response.
        tv_cnt.setText("今日放弃购买次数还有" + detailBean.getLeft_cancel_cnt() + "次,确定要放弃此订单吗？");
        TextView tip = v.findViewById(R.id.tip);
        tip.setText("确定要取消订单？");
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        TextView tv_set = v.findViewById(R.id.tv_set);
        tv_set.setText("确认");
        tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                // Success comes back through cancelSucceed, which closes the screen.
                presenter.cancelOrder(sn);
            }
        });
    }

    /**
     * 联系卖家
     */
    private void connectPayer() {
        // The seller phone comes from dataBean, so the dialog needs a loaded order. Confirming
        // passes that number to takephone.
        if (dataBean == null) return;
        View v = getLayoutInflater().inflate(R.layout.layout_confirm_order_dialog, null);
        mMyDialog = new MyDialog(this, 0, 0, v, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tv_next = v.findViewById(R.id.tv_next);
        tv_next.setText("取消");
        TextView tv_tip = v.findViewById(R.id.tip);
        tv_tip.setText("联系卖家");
        TextView tv_cnt = v.findViewById(R.id.tv_cnt);
        tv_cnt.setText("是否立即联系卖家" + dataBean.getSeller_phone());
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        TextView tv_set = v.findViewById(R.id.tv_set);
        tv_set.setText("呼叫");
        tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                takephone(dataBean.getSeller_phone());
            }
        });
    }

    /**
     * 跳到支付宝页面
     */
    private void goAli() {
        // Checks that the Alipay package is installed before asking for its launch intent.
        // Otherwise a toast asks the user to install it.
        if (isApplicationAvilible(this, "com.eg.android.AlipayGphone")) {
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.eg.android.AlipayGphone");
            startActivity(intent);
        } else {
            toast("您没有安装支付宝，请先安装");
        }
    }

    private void gopays() {
        // Copies the seller account before showing the dialog, so the account is ready to paste
        // when the go button opens Alipay.
        if (dataBean == null) return;
        copyText(StringUtil.isStrNullToStr(dataBean.getSeller_account()));
        View v = getLayoutInflater().inflate(R.layout.layout_go_pay_dialog, null);
        mMyDialog = new MyDialog(this, 0, 0, v, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tv_name = v.findViewById(R.id.tv_name);
        tv_name.setText(dataBean.getSeller_name());
        TextView tv_ali = v.findViewById(R.id.tv_account);
        tv_ali.setText(dataBean.getSeller_account());
        TextView tv_single_price = v.findViewById(R.id.tv_single_price);
        tv_single_price.setText(StringUtil.priceString(Double.parseDouble(dataBean.getUnit_price())));
        TextView tv_num = v.findViewById(R.id.tv_num);
        tv_num.setText(dataBean.getAmount() + "");
        TextView tv_price = v.findViewById(R.id.tv_price);
        // The dialog total uses the same mul product as the totals in orderDetail.
        tv_price.setText("¥" + StringUtil.priceString(Double.parseDouble(DoubleAndBigDecimal.mul(Double.parseDouble(dataBean.getUnit_price()), Double.parseDouble(String.valueOf(dataBean.getAmount()))))));
        TextView tv_go = v.findViewById(R.id.tv_go);
        RelativeLayout rl_cancel = v.findViewById(R.id.rl_cancel);
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                goAli();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The appeal request screen returned 200 for request 100: reload without the go-to-pay
        // dialog and notify listeners through event 702.
        if (requestCode == 100 && resultCode == 200) {//申诉成功
            isShow = false;
            presenter.orderDetail(String.valueOf(getMapData("sn")));
            MessageEvent event=new MessageEvent();
            event.setMessage(702);
            EventBus.getDefault().post(event);
        }
    }
}
