/*
 * Shows the details of a single order and lets the user act on it. initView attaches a presenter
 * and asks it for the order, identified by the "sn" page value. The presenter calls back
 * orderDetail, which fills the views, keeps the data in dataBean and sets the three action buttons
 * from the order status, with requestStatus then overriding them by refund state. Click handlers
 * read dataBean to decide what a button does. Action callbacks either fetch the order again or
 * close the page, and post EventBus codes so other screens can react. The timer field is shared by
 * orderDetail, leaveTime and onDestroy so that at most one countdown writes tvMinute.
 */
package com.pelnemex.user.notold.activity.order;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.activity.account_manage_activity.LoginActivity;
import com.pelnemex.user.notold.activity.produce.OrderPayActivity;
import com.pelnemex.user.notold.activity.produce.ProduceDetailActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.ConfirmOrderBean;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.bean.OrderDetailBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.OrderDetailPresenterIm;
import com.pelnemex.user.notold.utils.MyDialog;
import com.pelnemex.user.notold.utils.StringUtil;
import com.pelnemex.user.notold.views.JdSmartHead;
import com.wildma.pictureselector.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view half of the order-detail contract: the presenter drives it through the
 * overridden callbacks, and it calls back into the presenter for every server action.
 */
public class OrderDetailActivity extends BaseMvpActivity<OrderDetailPresenterIm> implements MainContract.OrderDetailView {

    /**
     * Typed as the contract interface, so the concrete class is cast in initView only to attach
     * the view.
     */
    private MainContract.OrderDetailPresenter presenter;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rl_wait_pay)
    RelativeLayout rlWaitPay;
    @BindView(R.id.tv_need_pay)
    TextView tvNeedPay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_bt_right)
    TextView tvBtRight;
    @BindView(R.id.tv_bt_right_second)
    TextView tvBtRightSecond;
    @BindView(R.id.tv_bt_right_third)
    TextView tvBtRightThird;
    @BindView(R.id.tv_status_down)
    TextView tvStatusDown;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.rl_finish)
    RelativeLayout rlFinish;
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.iv_pic)
    ImageView ivPic;
    @BindView(R.id.tv_pname)
    TextView tvPname;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_power)
    TextView tvPower;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_total_prices)
    TextView tvTotalPrices;
    @BindView(R.id.tv_fee)
    TextView tvFee;
    @BindView(R.id.tv_powers)
    TextView tvPowers;
    @BindView(R.id.tv_order_nums)
    TextView tvOrderNums;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.ll_rt_detail)
    RelativeLayout llRtDetail;
    @BindView(R.id.tv_refund_cnt)
    TextView tvRefundCnt;
    @BindView(R.id.ll_powers)
    LinearLayout llPowers;
    @BindView(R.id.ll_pay_type)
    LinearLayout llPayType;
    /**
     * Holds whichever dialog was shown most recently; each dialog builder replaces it, so every
     * dismiss call acts on the latest dialog.
     */
    private MyDialog mMyDialog;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    /**
     * Stays null until the first orderDetail callback; the button handlers check this and fetch
     * again instead of acting on missing data.
     */
    private OrderDetailBean.DataBean dataBean;

    /**
     * Countdown for an unpaid order; kept as a field so a later refresh or onDestroy can cancel
     * it.
     */
    private CountDownTimer timer;

    @Override
    public void initView() {
        // The presenter is built here rather than injected, and attachView must run before any
        // presenter call so that getToken, getOrderid and orderDetail can be called back on this
        // activity.
        presenter = new OrderDetailPresenterIm();
        ((OrderDetailPresenterIm) presenter).attachView(this);
        if (String.valueOf(getMapData("sn")) != null) {
            presenter.getOrderDetail(true);
        }
    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void showProgress() {

    }

    @Override
    public void setListener() {
        // Only pull-to-refresh is used, because the screen shows one order and has nothing to page
        // through; with load-more switched off, the empty onLoadMore below is not reached.
        srlRefreshlayout.setEnableRefresh(true);
        srlRefreshlayout.setEnableLoadMore(false);
        srlRefreshlayout.setEnableAutoLoadMore(false);
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(this));


        // The first colour is the header's primary (background) colour and the second its accent
        // colour, both taken from the app's purple resources.
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(this,
                R.color.user_base_text_purple_color1), ContextCompat.getColor(this,
                R.color.user_base_text_purple_color3));

        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A pull reloads the whole order; the layout is exposed through
                // getSmartRefreshLayout so the contract side can reach it.
                presenter.getOrderDetail(true);
            }
        });
    }

    @Override
    public void onError(Object obj) {
        // The error object is ignored; any failure reported by the presenter sends the user to the
        // login screen.
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @Override
    public String getToken() {
        // Expects a LoginBean stored under "login_msg"; with no login record the chained getData
        // call cannot return a token.
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srlRefreshlayout;
    }


    @Override
    public String getOrderid() {
        // String.valueOf turns a missing "sn" value into the text "null" rather than returning
        // null.
        return String.valueOf(getMapData("sn"));
    }

    @Override
    public void orderDetail(OrderDetailBean orderDetailBean) {
        // Each refresh may start a new countdown in status 0, so the old one is cancelled first;
        // otherwise two timers would write tvMinute and each would fetch the order again when it
        // finished.
        if (timer != null) {
            timer.cancel();
        }
        // Stored before any view is filled because the click handlers and requestStatus read it
        // later.
        dataBean = orderDetailBean.getData();
        tvReceiver.setText(StringUtil.isStrNullToStr(dataBean.getReceiver()));
        tvPhone.setText(StringUtil.isStrNullToStr(dataBean.getPhone()));
        tvAddress.setText(StringUtil.isStrNullToStr(dataBean.getAddr()) );
        tvOrderNum.setText("订单编号: " + StringUtil.isStrNullToStr(dataBean.getSn()));
        Glide.with(this).load(dataBean.getThumb()).into(ivPic);
        tvPname.setText(StringUtil.isStrNullToStr(dataBean.getTitle()));
        tvSpec.setText("规格:" + StringUtil.isStrNullToStr(dataBean.getSpecs()));

        // The per-unit computing-power bonus is hidden when it is zero, so a "+0" label never
        // appears.
        if (dataBean.getUnit_power() == 0) {
            tvPower.setVisibility(View.GONE);
        } else {
            tvPower.setVisibility(View.VISIBLE);
            tvPower.setText("+" + dataBean.getUnit_power() + "算力");
        }

        // There are three combinations: money plus tokens, money only, and tokens only. For
        // example, money 12.5 with 3 tokens gives "¥" + priceString(12.5) + "+3猫票". If both are
        // zero, the price text is cleared before the quantity suffix is added.
        if (dataBean.getUnity_money() != 0 && dataBean.getUnit_token() != 0) {
            tvPrice.setText("¥" + StringUtil.priceString(dataBean.getUnity_money()) + "+" + dataBean.getUnit_token() + "猫票");
            tvMoney.setText("¥" + StringUtil.priceString(dataBean.getUnity_money()) + "+" + dataBean.getUnit_token() + "猫票");

        } else if (dataBean.getUnity_money() != 0 && dataBean.getUnit_token() == 0) {
            tvPrice.setText("¥" + StringUtil.priceString(dataBean.getUnity_money()));
            tvMoney.setText("¥" + StringUtil.priceString(dataBean.getUnity_money()));

        } else if (dataBean.getUnity_money() == 0 && dataBean.getUnit_token() != 0) {
            tvPrice.setText(dataBean.getUnit_token() + "猫票");
            tvMoney.setText(dataBean.getUnit_token() + "猫票");
        } else {
            tvPrice.setText("");
        }

        // The quantity is always appended to the unit price. For example, 3 tokens with a count of
        // 2 gives "3猫票 x2", and when money and tokens are both zero the text becomes just " x2".
        tvPrice.setText(tvPrice.getText().toString() + " x" + dataBean.getCnt());
        tvMoney.setText(tvMoney.getText().toString());

        // Same three-way choice as the unit price, applied to the order totals; if both totals are
        // zero, neither total view is assigned here and each keeps the text it already had.
        if (dataBean.getTotal_money() != 0 && dataBean.getTotal_token() != 0) {
            tvTotalPrice.setText("¥" + StringUtil.priceString(dataBean.getTotal_money()) + "+" + dataBean.getTotal_token() + "猫票");
            tvTotalPrices.setText("¥" + dataBean.getTotal_money() + "+" + dataBean.getTotal_token() + "猫票");

        } else if (dataBean.getTotal_money() != 0 && dataBean.getTotal_token() == 0) {
            tvTotalPrice.setText("¥" + StringUtil.priceString(dataBean.getTotal_money()));
            tvTotalPrices.setText("¥" + StringUtil.priceString(dataBean.getTotal_money()));

        } else if (dataBean.getTotal_money() == 0 && dataBean.getTotal_token() != 0) {
            tvTotalPrice.setText(dataBean.getTotal_token() + "猫票");
            tvTotalPrices.setText(dataBean.getTotal_token() + "猫票");

        }

        // Both total views are filled from the styled form of tvTotalPrice's text, so after this
        // step they show the same content.
        tvTotalPrice.setText(StringUtil.setTextViewSize(tvTotalPrice.getText().toString()));
        tvTotalPrices.setText(StringUtil.setTextViewSize(tvTotalPrice.getText().toString()));

        // A zero delivery fee is shown as the free-shipping label instead of a zero amount.
        if (dataBean.getDelivery_fee() != 0) {
            tvFee.setText("¥" + StringUtil.priceString(dataBean.getDelivery_fee()));
        } else {
            tvFee.setText("包邮");
        }

        // The whole returned-power row is hidden when the total power is zero.
        if (dataBean.getTotal_power() == 0) {
            llPowers.setVisibility(View.GONE);
        } else {
            llPowers.setVisibility(View.VISIBLE);
            tvPowers.setText("返" + dataBean.getTotal_power() + "算力");
        }

        tvOrderNums.setText(StringUtil.isStrNullToStr(dataBean.getSn()));

        tvOrderTime.setText(StringUtil.isStrNullToStr(dataBean.getOrder_date()));

        // The payment row is shown only when a non-empty payment method exists; status 0 below
        // hides it again in every case.
        if (dataBean.getPay_way() == null) {
            llPayType.setVisibility(View.GONE);
        } else {
            if (dataBean.getPay_way().isEmpty()) {
                llPayType.setVisibility(View.GONE);
            } else {
                llPayType.setVisibility(View.VISIBLE);
                tvPayType.setText(StringUtil.isStrNullToStr(dataBean.getPay_way()));
            }
        }


//        0未付款，1已付款，2已发货，9已完成
        switch (dataBean.getStatus()) {
            // Unpaid: the buttons offer pay and cancel, the pay-amount block replaces the finished
            // block, and the countdown starts from the order date. No refund can exist yet, so
            // requestStatus is not called.
            case 0:
                tvStatus.setText("待付款");
                tvBtRight.setVisibility(View.VISIBLE);
                tvBtRight.setText("去支付");
                tvBtRightSecond.setVisibility(View.VISIBLE);
                tvBtRightSecond.setText("取消订单");

                tvBtRightThird.setVisibility(View.GONE);


                rlWaitPay.setVisibility(View.VISIBLE);
                rlFinish.setVisibility(View.GONE);
                llPayType.setVisibility(View.GONE);
                llRtDetail.setVisibility(View.GONE);

                getLeaveMinute(dataBean.getOrder_date());
                tvNeedPay.setText("需付款");
                break;
            // Paid but not shipped: remind-shipment and request-refund buttons are set first, then
            // requestStatus(1) may replace them according to refund state.
            case 1:
                tvStatus.setText("待发货");
                tvStatusDown.setText("您的包裹正在抓紧打包中，耐心等待一下哦~");

                tvBtRightSecond.setVisibility(View.VISIBLE);
                tvBtRightSecond.setText("提醒发货");
                tvBtRight.setVisibility(View.GONE);


                tvBtRightThird.setVisibility(View.VISIBLE);
                tvBtRightThird.setText("申请退款");

                rlWaitPay.setVisibility(View.GONE);
                rlFinish.setVisibility(View.VISIBLE);
                ivTopRight.setVisibility(View.VISIBLE);
                ivTopRight.setImageDrawable(getResources().getDrawable(R.mipmap.dfh_top_img));

                // Order status 1 is passed through as 1, which requestStatus uses to pick the
                // remind-shipment button.
                requestStatus(1);
                tvNeedPay.setText("已付款");
                break;
            // Shipped: view-logistics, confirm-receipt and request-refund buttons are set first,
            // then requestStatus(2) may replace them.
            case 2:
                tvStatus.setText("待收货");
                tvStatusDown.setText("您的包裹正在快马加鞭的赶到您身边哦~");

                tvBtRightSecond.setVisibility(View.VISIBLE);
                tvBtRightSecond.setText("查看物流");

                tvBtRight.setVisibility(View.VISIBLE);
                tvBtRight.setText("确认收货");


                tvBtRightThird.setVisibility(View.VISIBLE);
                tvBtRightThird.setText("申请退款");


                rlWaitPay.setVisibility(View.GONE);
                rlFinish.setVisibility(View.VISIBLE);
                ivTopRight.setVisibility(View.VISIBLE);
                ivTopRight.setImageDrawable(getResources().getDrawable(R.mipmap.dsh_top_img));

                requestStatus(2);
                tvNeedPay.setText("已付款");
                break;
            // Completed: buy-again and delete buttons are set before requestStatus runs.
            case 9:
                tvStatus.setText("已完成");
                tvStatusDown.setText("当前订单已完成，继续选购吧~");
                tvBtRight.setVisibility(View.VISIBLE);
                tvBtRight.setText("再次购买");
                tvBtRightSecond.setVisibility(View.GONE);
                tvBtRightThird.setVisibility(View.VISIBLE);
                tvBtRightThird.setText("删除订单");
                rlWaitPay.setVisibility(View.GONE);
                rlFinish.setVisibility(View.VISIBLE);
                llRtDetail.setVisibility(View.GONE);
                ivTopRight.setVisibility(View.VISIBLE);
                ivTopRight.setImageDrawable(getResources().getDrawable(R.mipmap.ywc_top_img));
                tvNeedPay.setText("已付款");
                // Completed orders are passed as 4, not 9; requestStatus uses 4 to restore the
                // buy-again and delete buttons.
                requestStatus(4);

                break;

            // Closed (status 10): requestStatus(3) matches none of requestStatus's per-status
            // branches, so only the refund cases that ignore the order status change these
            // buttons.
            case 10:
                tvStatus.setText("交易关闭");
                tvStatusDown.setText("当前订单已关闭，继续选购吧~");
                tvBtRightSecond.setVisibility(View.GONE);
                tvBtRight.setText("再次购买");
                tvBtRight.setVisibility(View.VISIBLE);
                tvBtRightThird.setVisibility(View.VISIBLE);
                tvBtRightThird.setText("删除订单");
                rlWaitPay.setVisibility(View.GONE);
                rlFinish.setVisibility(View.VISIBLE);
                llRtDetail.setVisibility(View.GONE);
                ivTopRight.setVisibility(View.VISIBLE);
                ivTopRight.setImageDrawable(getResources().getDrawable(R.mipmap.ywc_top_img));
                requestStatus(3);
                tvNeedPay.setText("需付款");
                break;
            // Closed (status 11): requestStatus is not called, so the refund row stays hidden and
            // refund state never changes these buttons.
            case 11:
                tvStatus.setText("交易关闭");
                tvStatusDown.setText("当前订单已关闭，继续选购吧~");
                tvBtRightSecond.setVisibility(View.GONE);
                tvBtRight.setText("再次购买");
                tvBtRight.setVisibility(View.VISIBLE);
                tvBtRightThird.setVisibility(View.VISIBLE);
                tvBtRightThird.setText("删除订单");
                rlWaitPay.setVisibility(View.GONE);
                rlFinish.setVisibility(View.VISIBLE);
                llRtDetail.setVisibility(View.GONE);
                ivTopRight.setVisibility(View.VISIBLE);
                ivTopRight.setImageDrawable(getResources().getDrawable(R.mipmap.ywc_top_img));
                tvNeedPay.setText("需付款");
                break;
        }
    }

    /**
     * Called after the revoke-refund dialog's confirm succeeds; this dismisses that dialog, shows
     * a success toast and reloads the order so the buttons reflect the revoked refund.
     */
    @Override
    public void cancelRequest(DataIsEmptyBean dataIsEmpty) {
        mMyDialog.dismiss();
        toast("撤销申请成功");
        presenter.getOrderDetail(true);
    }

    @Override
    public void cancelOrder(DataIsEmptyBean dataIsEmpty) {
        // The cancel-order dialog's confirm button calls the presenter without dismissing, so the
        // dialog is closed here once cancelling succeeds.
        if (mMyDialog != null) {
            mMyDialog.dismiss();
        }
        // Event code 0 tells listening screens that an order was cancelled; this screen only
        // listens for code 11.
        MessageEvent message = new MessageEvent();
        message.setMessage(0);
        EventBus.getDefault().post(message);
        presenter.getOrderDetail(true);
    }

    @Override
    public void confirmReceive(DataIsEmptyBean dataIsEmpty) {
        // Reloads so the buttons move to the completed state, and posts event code 99 for other
        // screens.
        presenter.getOrderDetail(true);
        MessageEvent message = new MessageEvent();
        message.setMessage(99);
        EventBus.getDefault().post(message);
    }

    @Override
    public void delOrder(DataIsEmptyBean dataIsEmpty) {
        // The order no longer exists, so after posting event code 77 the page closes instead of
        // reloading.
        MessageEvent message = new MessageEvent();
        message.setMessage(77);
        EventBus.getDefault().post(message);
        finish();
    }

    /**
     * The argument is 1 for paid, 2 for shipped, 4 for completed and 3 for closed. It changes the
     * buttons only when a refund record exists (refund_id is not 0); without one, only the refund
     * row is hidden.
     */
    private void requestStatus(int orderStatus) {
        if (dataBean.getRefund_id() != 0) {
            llRtDetail.setVisibility(View.VISIBLE);
            // The refund row shows the latest progress text and opens the refund details when
            // tapped.
            tvRefundCnt.setText("退款进度: " + StringUtil.isStrNullToStr(dataBean.getRefund_latest()));
            switch (dataBean.getRefund_status()) {
                // Refund states 0, 1 and 3 leave only the revoke-refund button, and these are the
                // same states the third button's handler treats as revocable.
                case 0:
                    tvBtRightThird.setText("撤销退款");
                    tvBtRightThird.setVisibility(View.VISIBLE);
                    tvBtRightSecond.setVisibility(View.GONE);
                    tvBtRight.setVisibility(View.GONE);
                    break;
                case 1:
                    tvBtRightThird.setText("撤销退款");
                    tvBtRightThird.setVisibility(View.VISIBLE);
                    tvBtRightSecond.setVisibility(View.GONE);
                    tvBtRight.setVisibility(View.GONE);
                    break;
                // Refund state 2 leaves only confirm-receipt on the right button.
                case 2:  //等待收货
                    tvBtRightThird.setVisibility(View.GONE);
                    tvBtRightSecond.setVisibility(View.GONE);
                    tvBtRight.setVisibility(View.VISIBLE);
                    tvBtRight.setText("确认收货");
                    break;
                case 3:
                    tvBtRightThird.setText("撤销退款");
                    tvBtRightThird.setVisibility(View.VISIBLE);
                    tvBtRightSecond.setVisibility(View.GONE);
                    tvBtRight.setVisibility(View.GONE);
                    break;
                // Refund state 9 gives delete on the third button and buy-again on the right
                // button, whatever the order status.
                case 9:
                    tvBtRightThird.setText("删除订单");
                    tvBtRightThird.setVisibility(View.VISIBLE);
                    tvBtRightSecond.setVisibility(View.GONE);
                    tvBtRight.setText("再次购买");
                    tvBtRight.setVisibility(View.VISIBLE);
                    break;
                // Refund state 10 restores the normal buttons for the order status with
                // apply-refund on the third button, and hides the refund row. For order status 3
                // (closed) only the third button is set here.
                case 10:
                    tvBtRightThird.setText("申请退款");
                    tvBtRightThird.setVisibility(View.VISIBLE);
                    if (orderStatus == 1) {
                        tvBtRightSecond.setText("提醒发货");
                        tvBtRightSecond.setVisibility(View.VISIBLE);
                        tvBtRight.setVisibility(View.GONE);
                    } else if (orderStatus == 2) {
                        tvBtRightSecond.setText("查看物流");
                        tvBtRightSecond.setVisibility(View.VISIBLE);
                        tvBtRight.setVisibility(View.VISIBLE);
                        tvBtRight.setText("确认收货");
                    } else if (orderStatus == 4) {
                        tvBtRightSecond.setVisibility(View.GONE);
                        tvBtRight.setVisibility(View.VISIBLE);
                        tvBtRight.setText("再次购买");
                        tvBtRightThird.setVisibility(View.VISIBLE);
                        tvBtRightThird.setText("删除订单");
                    }
                    llRtDetail.setVisibility(View.GONE);
                    break;
                // Refund state 20 hides the third button and keeps the refund row. Traced by order
                // status: 1 gives remind plus buy-again; 2 gives logistics plus confirm-receipt; 4
                // gives delete on the second button plus buy-again; 3 gives logistics plus
                // buy-again.
                case 20:
                    tvBtRight.setText("再次购买");
                    tvBtRightThird.setVisibility(View.GONE);
                    if (orderStatus == 1) {
                        tvBtRightSecond.setText("提醒发货");
                        tvBtRightSecond.setVisibility(View.VISIBLE);
                    } else {
                        tvBtRightSecond.setText("查看物流");
                        tvBtRightSecond.setVisibility(View.VISIBLE);
                    }
                    if (orderStatus == 2) {
                        tvBtRight.setText("确认收货");
                    }
                    if (orderStatus == 4) {
                        tvBtRightSecond.setText("删除订单");
                        tvBtRightSecond.setVisibility(View.VISIBLE);
                    }
                    tvBtRight.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            llRtDetail.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.rl_back, R.id.tv_bt_right, R.id.ll_rt_detail, R.id.tv_bt_right_second, R.id.tv_bt_right_third})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                // Same exit as the hardware back key in onKeyDown.
                removeActivity(new OrderPayActivity());
                finish();
                break;

            case R.id.tv_bt_right://右边button
                // Before the first load there is nothing to act on, so a tap only triggers a
                // fetch.
                if (dataBean == null) {
                    presenter.getOrderDetail(true);
                    break;
                }

                if (dataBean.getStatus() == 0) { //去支付
                    // Builds the payment screen's input from this order. Money and tokens are set
                    // only when non-zero, and the token total is truncated to an int, so 2.9 would
                    // become 2.
                    ConfirmOrderBean.DataBean confirmOrderPayBean = new ConfirmOrderBean.DataBean();
                    confirmOrderPayBean.setSn(dataBean.getSn());
                    if (dataBean.getTotal_money() != 0) {
                        confirmOrderPayBean.setMoney(dataBean.getTotal_money());
                    }
                    if (dataBean.getTotal_token() != 0) {
                        confirmOrderPayBean.setToken((new Double(dataBean.getTotal_token()).intValue()));
                    }

                    activityPageChanges(OrderPayActivity.class, confirmOrderPayBean, false);
                } else if (dataBean.getStatus() == 1 && dataBean.getRefund_status() == 20) {
                    Intent mIntent = new Intent(OrderDetailActivity.this, ProduceDetailActivity.class);
                    mIntent.putExtra("id", dataBean.getProduct_id());
                    startActivity(mIntent);
                }

                // The break stops here because none of the later checks apply to closed orders.
                if (dataBean.getStatus() == 10 || dataBean.getStatus() == 11) {//再次购买
                    Intent mIntent = new Intent(OrderDetailActivity.this, ProduceDetailActivity.class);
                    mIntent.putExtra("id", dataBean.getProduct_id());
                    startActivity(mIntent);
                    break;
                }

                if (dataBean.getStatus() == 9) {//再次购买
                    Intent mIntent = new Intent(OrderDetailActivity.this, ProduceDetailActivity.class);
                    mIntent.putExtra("id", dataBean.getProduct_id());
                    startActivity(mIntent);
                }

                // Confirming receipt is offered in four cases: when there is no refund, and when
                // the refund is in state 2, 10 or 20. These match the cases where requestStatus
                // leaves "确认收货" visible for status 2.
                if (dataBean.getStatus() == 2 && dataBean.getRefund_id() == 0) { //确认收货
                    waitReceiver();
                }
                if (dataBean.getStatus() == 2 && dataBean.getRefund_id() != 0 && dataBean.getRefund_status() == 2) { //确认收货
                    waitReceiver();
                }
                if (dataBean.getStatus() == 2 && dataBean.getRefund_id() != 0 && (dataBean.getRefund_status() == 10 || dataBean.getRefund_status() == 20)) { //确认收货
                    waitReceiver();
                }
                break;
            case R.id.tv_bt_right_second://右边第二个button
                if (dataBean == null) {
                    presenter.getOrderDetail(true);
                    break;
                }

                // The confirm button calls the presenter but does not dismiss; cancelOrder
                // dismisses once the server confirms.
                if (dataBean.getStatus() == 0) { //取消订单
                    View dialogView = getLayoutInflater().inflate(R.layout.layout_confirm_order_dialog, null);
                    mMyDialog = new MyDialog(this, 0, 0, dialogView, R.style.DialogTheme);
                    mMyDialog.setCancelable(false);
                    mMyDialog.show();
                    TextView tv_next = (TextView) dialogView.findViewById(R.id.tv_next);
                    tv_next.setText("取消");
                    TextView tv_cnt = (TextView) dialogView.findViewById(R.id.tv_cnt);
                    tv_cnt.setText("是否确认取消该订单");


                    tv_next.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mMyDialog.dismiss();
                        }
                    });

                    TextView tv_set = (TextView) dialogView.findViewById(R.id.tv_set);
                    tv_set.setText("确认");
                    tv_set.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.cancelOrder();
                        }
                    });
                } else if (dataBean.getStatus() == 1 && dataBean.getRefund_id() == 0) {
                    if (!netIsVisible()) {
                        toast("当前网络连接异常,请检查网络设置");
                    } else {
                        toast("已成功提醒，请耐心等候哦");
                    }
                } else if (dataBean.getStatus() == 1 && dataBean.getRefund_status() == 20) {
                    if (!netIsVisible()) {
                        toast("当前网络连接异常,请检查网络设置");
                    } else {
                        toast("已成功提醒，请耐心等候哦");
                    }

                } else if (dataBean.getStatus() == 1 && dataBean.getRefund_status() == 10) {
                    if (!netIsVisible()) {
                        toast("当前网络连接异常,请检查网络设置");
                    } else {
                        toast("已成功提醒，请耐心等候哦");
                    }
                }

                // Logistics is offered with no refund, or with refund state 10 or 20, matching
                // where requestStatus leaves view-logistics on the second button.
                if (dataBean.getStatus() == 2 && dataBean.getRefund_id() == 0) {//查看物流
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("sn", dataBean.getSn());
                    activityPageChange(LogisticsActivity.class, map, -1, false);

                }

                if (dataBean.getStatus() == 2 && (dataBean.getRefund_status() == 10 || dataBean.getRefund_status() == 20)) {//查看物流
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("sn", dataBean.getSn());
                    activityPageChange(LogisticsActivity.class, map, -1, false);
                }

                // Status 9 with refund state 20 is where requestStatus places delete on the second
                // button.
                if (dataBean.getStatus() == 9 && dataBean.getRefund_status() == 20) {//删除订单
                    delOrderDialog();
                }
                break;
            case R.id.tv_bt_right_third://右边第三个button
                if (dataBean == null) {
                    presenter.getOrderDetail(true);
                    break;
                }

                // Delete applies to closed orders, to completed orders unless a revocable refund
                // (state 0, 1 or 3) is open, and to any order whose refund reached state 9.
                if (dataBean.getStatus() == 10 || dataBean.getStatus() == 11 || (dataBean.getStatus() == 9 && !(dataBean.getRefund_id() != 0 && (dataBean.getRefund_status() == 0 || dataBean.getRefund_status() == 1 || dataBean.getRefund_status() == 3)))) {
                    delOrderDialog();
                } else if (dataBean.getRefund_id() != 0 && dataBean.getRefund_status() == 9) {
                    delOrderDialog();
                }

                // refund_id 0 with refund_status 0 means no refund record, which is kept apart
                // from an open refund in state 0. The break keeps such orders away from the revoke
                // branch below; for completed orders it only ends the handler.
                if (dataBean.getRefund_id() == 0 && dataBean.getRefund_status() == 0) {
                    //申请退款
                    if (dataBean.getStatus() == 1) {
                        // The order status is passed as the refund type: 1 for not yet shipped, 2
                        // for shipped.
                        cancelRefund(1);
                    } else if (dataBean.getStatus() == 2) {
                        cancelRefund(2);
                    }
                    break;
                }

                // Refund states 10 and 20 allow a new refund request.
                if (dataBean.getRefund_status() == 10 || dataBean.getRefund_status() == 20) {
                    if (dataBean.getStatus() == 1) {
                        cancelRefund(1);
                    } else if (dataBean.getStatus() == 2) {
                        cancelRefund(2);
                    }
                    break;
                }

                // Refund states 0, 1 and 3 can be revoked. The dialog is dismissed in cancelRequest
                // once the server confirms.
                if (dataBean.getRefund_status() == 0 || dataBean.getRefund_status() == 1 || dataBean.getRefund_status() == 3) {
                    //撤销退款
                    View dialogView = getLayoutInflater().inflate(R.layout.layout_cancel_refund_dialog, null);
                    mMyDialog = new MyDialog(this, 0, 0, dialogView, R.style.DialogTheme);
                    mMyDialog.setCancelable(false);
                    mMyDialog.show();
                    TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
                    TextView tv_cnt = (TextView) dialogView.findViewById(R.id.tv_cnt);
                    tv_cnt.setText("您确定撤销退款申请?");
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mMyDialog.dismiss();
                        }
                    });
                    TextView tv_sure = (TextView) dialogView.findViewById(R.id.tv_sure);
                    tv_sure.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The refund id is sent as text.
                            presenter.cancelRequest(String.valueOf(dataBean.getRefund_id()));
                        }
                    });
                }
                break;
            case R.id.ll_rt_detail://申请退款进度详情
                // Reads dataBean directly, with no null check like the button cases have.
                HashMap<String, Object> map = new HashMap<>();
                map.put("refund_id", String.valueOf(dataBean.getRefund_id()));
                map.put("order_id", dataBean.getSn());
                activityPageChange(RefundDetailActivity.class, map, -1, false);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 matches the one cancelRefund uses to open the refund form; result code
        // 200 from that screen triggers a reload.
        if (requestCode == 100 && resultCode == 200) {
            presenter.getOrderDetail(true);
        }
    }

    @Override
    public void onEventMainThread(MessageEvent event) {
        super.onEventMainThread(event);
        // Only event code 11 from other screens reloads this order; the codes this screen posts
        // itself (0, 99, 77) are ignored here.
        if (event.getMessage() == 11) {
            presenter.getOrderDetail(true);
        }
    }

    private void getLeaveMinute(String orderTime) {
        Date currentTime = null;
        Date dOrderTime = null;
        try {
            // The current time is formatted and parsed again with the same pattern, which drops
            // its milliseconds so both times have whole-second precision. A parse failure,
            // including a null order date, returns with tvMinute unchanged.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dOrderTime = formatter.parse(orderTime);
            Date date = new Date();
            String datetime = formatter.format(date);
            currentTime = formatter.parse(datetime);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Long diff = currentTime.getTime() - dOrderTime.getTime();

        // The time left is the 15-minute window minus the time since the order was placed. For
        // example, an order placed 10 minutes 30 seconds ago leaves 4 minutes 30 seconds to count
        // down; once the window has passed, the text reads order closed.
        if (DateUtil.minuteToMills(15) - diff > 0) {
            leaveTime(DateUtil.minuteToMills(15) - diff);
        } else {
            tvMinute.setText("订单关闭");
        }
    }

    private void leaveTime(long times) {

        // Ticks once a second and writes the remaining time into tvMinute.
        timer = new CountDownTimer(times, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

                tvMinute.setText(DateUtil.millsToMinute(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // At zero the order is fetched again so the server's status replaces the
                // countdown; orderDetail then cancels this finished timer.
                presenter.getOrderDetail(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks and the final fetch from reaching views and the presenter after the activity
        // is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled the same way as the back button and returns false, so super.onKeyDown is
        // not called for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            removeActivity(new OrderPayActivity());
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the refund form for a result; request code 100 is what onActivityResult checks before
     * reloading. The money and token totals are both formatted with priceString.
     */
    private void cancelRefund(int status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sn", dataBean.getSn());
        map.put("refund_type", status);
        map.put("money", StringUtil.priceString(dataBean.getTotal_money()));
        map.put("token", StringUtil.priceString(dataBean.getTotal_token()));
        activityPageChangeFoResult(RequestRefundActivity.class, map, 100, false);
    }

    private void delOrderDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.layout_confirm_order_dialog, null);
        mMyDialog = new MyDialog(this, 0, 0, dialogView, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tv_next = (TextView) dialogView.findViewById(R.id.tv_next);
        tv_next.setText("取消");
        TextView tv_cnt = (TextView) dialogView.findViewById(R.id.tv_cnt);
        tv_cnt.setText("您确定要删除当前订单");

        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
            }
        });

        TextView tv_set = (TextView) dialogView.findViewById(R.id.tv_set);
        tv_set.setText("确认");
        tv_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request; on success delOrder posts event code
                // 77 and closes the page.
                mMyDialog.dismiss();
                presenter.delOrder();
            }
        });
    }


    private void waitReceiver() {
        View dialogView = getLayoutInflater().inflate(R.layout.layout_cancel_refund_dialog, null);
        mMyDialog = new MyDialog(this, 0, 0, dialogView, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tv_cancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tv_cnt = (TextView) dialogView.findViewById(R.id.tv_cnt);
        tv_cnt.setText("确认收货后无法撤销，您确认要收货吗");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMyDialog.dismiss();
            }
        });
        TextView tv_sure = (TextView) dialogView.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed before the request; on success confirmReceive reloads
                // the order and posts event code 99.
                mMyDialog.dismiss();
                presenter.confirmReceive();
            }
        });
    }
}
