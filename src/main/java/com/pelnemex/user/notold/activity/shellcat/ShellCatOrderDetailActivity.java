/*
 * Shows the seller-side detail of one order and drives the actions taken on it. initView and
 * pull-to-refresh read "status" and "sn" from the launch data. Status 0 requests the listed-order
 * detail, which arrives in shellOrderDetail and offers only a cancel button. Any other status
 * requests the trade detail, which arrives in orderDetail and sets the status panel, the buttons
 * and, for statuses 0 and 1, a countdown before an appeal can be filed. Clicks read the fields
 * those callbacks store, and each successful change posts a MessageEvent carrying 701 on EventBus.
 */
package com.pelnemex.user.notold.activity.shellcat;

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
import com.pelnemex.user.notold.activity.buyinto.CatOrderRequestActivity;
import com.pelnemex.user.notold.base.BaseMvpActivity;
import com.pelnemex.user.notold.bean.DataIsEmptyBean;
import com.pelnemex.user.notold.bean.LoginBean;
import com.pelnemex.user.notold.bean.MessageEvent;
import com.pelnemex.user.notold.bean.ShellOrderDetailBean;
import com.pelnemex.user.notold.bean.TradeDetailBean;
import com.pelnemex.user.notold.contract.MainContract;
import com.pelnemex.user.notold.presentersIm.TradeDetailPresenterIm;
import com.pelnemex.user.notold.utils.DoubleAndBigDecimal;
import com.pelnemex.user.notold.utils.MyDialog;
import com.pelnemex.user.notold.utils.StringUtil;
import com.pelnemex.user.notold.views.JdSmartHead;
import com.wildma.pictureselector.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 交易详情
 */
public class ShellCatOrderDetailActivity extends BaseMvpActivity<TradeDetailPresenterIm> implements MainContract.TradeDetailView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.view_bar)
    View viewBar;
    @BindView(R.id.rl_title_down)
    RelativeLayout rlTitleDown;
    @BindView(R.id.srl_refreshlayout)
    SmartRefreshLayout srlRefreshlayout;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_status_content)
    TextView tvStatusContent;
    @BindView(R.id.ll_request)
    LinearLayout llReuest;
    @BindView(R.id.tv_request_date)
    TextView tvRequestDate;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_single_price)
    TextView tvSinglePrice;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_ali)
    TextView tvAli;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_buyer_ali)
    TextView tvBuyerAli;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rl_connect)
    RelativeLayout rlConnect;
    @BindView(R.id.tv_bt_right)
    TextView tvBtRight;
    @BindView(R.id.tv_bt_right_second)
    TextView tvBtRightSecond;
    @BindView(R.id.tv_bt_right_third)
    TextView tvBtRightThird;
    @BindView(R.id.tv_total_prices)
    TextView tvTotalPrices;
    @BindView(R.id.ll_tel)
    LinearLayout llTel;
    @BindView(R.id.ll_receive_msg)
    LinearLayout llReceiveMsg;
    @BindView(R.id.ll_buyer_msg)
    LinearLayout llBuyerMsg;


    /**
     * Created in initView; every request goes through it, and its results come back through the
     * MainContract.TradeDetailView callbacks below.
     */
    private MainContract.TradeDetailPresenter presenter;
    /**
     * One slot shared by all dialogs; each dialog method overwrites it, so the button handlers
     * dismiss the dialog shown last.
     */
    private MyDialog mMyDialog;
    /**
     * Countdown to the moment an appeal may be filed; cancelled in orderDetail, leaveTime and
     * onDestroy, so a new one never runs beside an old one.
     */
    private CountDownTimer timer;
    /**
     * Order number from the last detail of either kind; the dialogs send this value, while
     * refreshes and onFinish use the "sn" launch value instead.
     */
    private String sn;
    /**
     * Trade status from the last orderDetail; -1 until one arrives, a value no case in the click
     * switches matches.
     */
    private int status = -1;
    /**
     * Set only by orderDetail; while null, the trade-order click branches and connectPayer return
     * without acting.
     */
    private TradeDetailBean.DataBean dataBean;
    /**
     * Set only by shellOrderDetail and never cleared; once set, tvBtRight opens the cancel dialog
     * before any trade-order branch is checked.
     */
    private ShellOrderDetailBean detailBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_trade_detail;
    }

    /**
     * Sets up the bars and title, attaches the presenter, then issues the first detail request;
     * the launch data must hold a "status" whose string form parses as an int, or parseInt throws.
     */
    @Override
    public void initView() {
        immersionBar.
                statusBarDarkFont(true)
                .navigationBarColor(R.color.color_000000)
                .init();
        tvTitle.setText("交易详情");
        rlTitleDown.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        viewBar.setBackgroundColor(getResources().getColor(R.color.color_F2F4F8));
        // The presenter is attached before the request below so it has a view to report its result
        // to.
        presenter = new TradeDetailPresenterIm();
        ((TradeDetailPresenterIm) presenter).attachView(this);
        // Launch status 0 selects the listed-order request; any other value, e.g. 1 or 2, selects
        // the trade-order request.
        if (Integer.parseInt(String.valueOf(getMapData("status"))) == 0) {
            presenter.shellOrderDetail(String.valueOf(getMapData("sn")));
        } else {
            presenter.orderDetail(String.valueOf(getMapData("sn")));
        }
    }

    /**
     * Only pull-down refresh is used; it repeats the branch initView took, so the page stays in
     * the mode it opened in.
     */
    @Override
    public void setListener() {
        srlRefreshlayout.setEnableRefresh(true);//启用下拉刷新功能
        srlRefreshlayout.setEnableLoadMore(false);//关闭上拉加载功能
        srlRefreshlayout.setEnableAutoLoadMore(false);//关闭自动加载功能
        srlRefreshlayout.setRefreshFooter(new ClassicsFooter(this));
        srlRefreshlayout.setRefreshHeader(new JdSmartHead(this));
        srlRefreshlayout.setPrimaryColors(ContextCompat.getColor(this, R.color.user_base_text_purple_color1), ContextCompat.getColor(this, R.color.user_base_text_purple_color3));
        srlRefreshlayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                if (Integer.parseInt(String.valueOf(getMapData("status"))) == 0) {
                    presenter.shellOrderDetail(String.valueOf(getMapData("sn")));
                } else {
                    presenter.orderDetail(String.valueOf(getMapData("sn")));
                }
            }

            // Left empty because load-more is switched off above.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {

            }
        });
    }

    /**
     * Every error the presenter reports is handled the same way: the user is sent to the login
     * screen, whatever the cause.
     */
    @Override
    public void onError(Object o) {
        removeActivity(new LoginActivity());
        activityPageChanges(LoginActivity.class, null, false);
    }

    @Override
    public SmartRefreshLayout getSmartRefreshLayout() {
        return srlRefreshlayout;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hiddenProgress() {

    }

    /**
     * The stored "login_msg" object must be a LoginBean with its data filled in, or the cast or
     * the getData call fails.
     */
    @Override
    public String getToken() {
        return ((LoginBean) getObject("login_msg")).getData().getToken();
    }

    /**
     * Cancelling the countdown stops its onFinish from requesting a reload after the screen is
     * gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Fills the trade view in three passes: common fields, then the status switch, then the appeal
     * override; the running countdown is cancelled first because the new status may start a
     * different one or none.
     */
    @Override
    public void orderDetail(TradeDetailBean bodyData) {
        if (timer != null) {
            timer.cancel();
        }
        status = bodyData.getData().getInfo().getStatus();
        dataBean = bodyData.getData();
        // The appeal panel with date and reason is shown only while the order is under appeal.
        if (bodyData.getData().getInfo().isIn_appeal()) {
            llReuest.setVisibility(View.VISIBLE);
        } else {
            llReuest.setVisibility(View.GONE);
        }
        // Trade orders show the buyer section and hide the receive section; shellOrderDetail does
        // the reverse.
        llBuyerMsg.setVisibility(View.VISIBLE);
        llReceiveMsg.setVisibility(View.GONE);
        //下面是正常的订单详情数据
        sn = bodyData.getData().getInfo().getSn();
        // The amount is prefixed with an empty string so setText gets a String rather than a
        // number.
        tvNum.setText("" + bodyData.getData().getInfo().getAmount());
        tvSinglePrice.setText("¥" + StringUtil.priceString(Double.parseDouble(bodyData.getData().getInfo().getUnit_price())));
        // Total is unit price times amount; DoubleAndBigDecimal.mul returns a string that is
        // parsed back for priceString, e.g. unit price "2.5" and amount 4 give 10.0; both total
        // views receive the same figure.
        tvTotalPrice.setText("¥" + StringUtil.priceString(Double.parseDouble(DoubleAndBigDecimal.mul(Double.parseDouble(bodyData.getData().getInfo().getUnit_price()), Double.parseDouble(String.valueOf(bodyData.getData().getInfo().getAmount()))))));
        tvTotalPrices.setText("¥" + StringUtil.priceString(Double.parseDouble(DoubleAndBigDecimal.mul(Double.parseDouble(bodyData.getData().getInfo().getUnit_price()), Double.parseDouble(String.valueOf(bodyData.getData().getInfo().getAmount()))))));
        tvAli.setText(bodyData.getData().getInfo().getSeller_phone());
        tvName.setText(StringUtil.isStrNullToStr(bodyData.getData().getInfo().getBuyer_name()));
        tvPhone.setText(StringUtil.isStrNullToStr(bodyData.getData().getInfo().getBuyer_phone()));
        tvBuyerAli.setText(StringUtil.isStrNullToStr(bodyData.getData().getInfo().getBuyer_account()));
        tvSn.setText(StringUtil.isStrNullToStr(bodyData.getData().getInfo().getSn()));
        tvDate.setText(StringUtil.isStrNullToStr(bodyData.getData().getInfo().getOrder_date()));
        // Only statuses 0, 1 and 2 are handled; any other value leaves the buttons as an earlier
        // load set them.
        switch (bodyData.getData().getInfo().getStatus()) {
            // Waiting for payment: one appeal button, which the countdown then hides, or replaces
            // with an immediate-appeal label once the window is over.
            case 0:
                tvBtRight.setText("订单申诉");
                tvBtRight.setVisibility(View.VISIBLE);
                tvBtRightSecond.setVisibility(View.GONE);
                tvStatus.setText("等待卖家付款");
                tvStatusContent.setText("买家在30分钟内未打款，系统将关闭此订单");
                ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.jyxq_daifukuan));
                llTel.setVisibility(View.VISIBLE);
                // The 20-minute window is measured from order_date; isPay false makes the
                // countdown act on tvBtRight.
                getLeaveMinute(dataBean.getInfo().getOrder_date(), false, 20);
                break;
            // Paid: tvBtRight confirms receipt and tvBtRightSecond files an appeal; the window
            // runs from pay_date and, with isPay true, affects only tvBtRightSecond.
            case 1:
                tvBtRight.setText("我已收款");
                tvBtRightSecond.setText("订单申诉");
                tvBtRight.setVisibility(View.VISIBLE);
                tvBtRightSecond.setVisibility(View.VISIBLE);
                tvStatus.setText("已打款");
                tvStatusContent.setText("买家更改订单状态为已打款，请确认是否收款");
                ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.sqtk_tkcg));
                getLeaveMinute(dataBean.getInfo().getPay_date(), true, 20);
                llTel.setVisibility(View.VISIBLE);
                break;
            // Completed: no countdown is started, so the third view is hidden and only the delete
            // action remains.
            case 2:
                tvBtRightSecond.setText("删除订单");
                tvBtRight.setVisibility(View.GONE);
                tvBtRightThird.setVisibility(View.GONE);
                tvBtRightSecond.setVisibility(View.VISIBLE);
                tvStatus.setText("已完成");
                tvStatusContent.setText("您当前的订单已经完成");
                ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.ywc_top_img));
                llTel.setVisibility(View.GONE);
                break;
        }
        // Runs after the switch so the appeal buttons replace the status ones; a countdown started
        // above keeps running, but its onTick returns early for appealed orders.
        if (bodyData.getData().getInfo().isIn_appeal()) {
            tvBtRight.setText("撤销申诉");
            tvBtRightSecond.setText("查看进度");
            tvBtRight.setVisibility(View.VISIBLE);
            tvBtRightSecond.setVisibility(View.VISIBLE);
            tvStatus.setText("申诉中");
            tvStatusContent.setText("您当前的订单正在申诉中，请耐心等待");
            ivStatus.setImageDrawable(getResources().getDrawable(R.mipmap.jyxq_shensu));
            llTel.setVisibility(View.VISIBLE);
            tvRequestDate.setText(StringUtil.isStrNullToStr(bodyData.getData().getInfo().getAppeal_date()));
            tvReason.setText(StringUtil.isStrNullToStr(bodyData.getData().getInfo().getAppeal_reason()));
        }
    }

    /**
     * Fills the listed-order view: no appeal panel, only a cancel button and the receive section;
     * status and dataBean stay untouched, so the trade actions stay inactive.
     */
    @Override
    public void shellOrderDetail(ShellOrderDetailBean shellOrderDetailBean) {
        detailBean = shellOrderDetailBean;
        llReuest.setVisibility(View.GONE);
        tvBtRightSecond.setVisibility(View.GONE);
        tvBtRight.setVisibility(View.VISIBLE);
        llBuyerMsg.setVisibility(View.GONE);
        llReceiveMsg.setVisibility(View.VISIBLE);
        tvBtRight.setText("撤销订单");
        sn = shellOrderDetailBean.getData().getInfo().getSn();
        tvNum.setText("" + shellOrderDetailBean.getData().getInfo().getAmount());
        tvSinglePrice.setText("¥" + StringUtil.priceString(Double.parseDouble(shellOrderDetailBean.getData().getInfo().getUnit_price())));
        tvTotalPrice.setText("¥" + StringUtil.priceString(Double.parseDouble(DoubleAndBigDecimal.mul(Double.parseDouble(shellOrderDetailBean.getData().getInfo().getUnit_price()), Double.parseDouble(String.valueOf(shellOrderDetailBean.getData().getInfo().getAmount()))))));
        tvTotalPrices.setText("¥" + StringUtil.priceString(Double.parseDouble(DoubleAndBigDecimal.mul(Double.parseDouble(shellOrderDetailBean.getData().getInfo().getUnit_price()), Double.parseDouble(String.valueOf(shellOrderDetailBean.getData().getInfo().getAmount()))))));
        tvAli.setText(shellOrderDetailBean.getData().getInfo().getSeller_phone());
        // A null seller name leaves only the phone in tvAli.
        if (shellOrderDetailBean.getData().getInfo().getSeller_name() != null) {
            // 名字多于一个字时隐藏首字
            if (shellOrderDetailBean.getData().getInfo().getSeller_name().length() > 1) {
                // The name is appended after the phone with its first character dropped, e.g.
                // phone 123 and name "abcd" give "123(*bcd)"; a one-character name "a" gives
                // "123(a)".
                tvAli.setText(tvAli.getText().toString() + "(*" + shellOrderDetailBean.getData().getInfo().getSeller_name().substring(1, shellOrderDetailBean.getData().getInfo().getSeller_name().length()) + ")");
            } else {
                tvAli.setText(tvAli.getText().toString() + "(" + shellOrderDetailBean.getData().getInfo().getSeller_name() + ")");

            }
        }
        tvSn.setText(StringUtil.isStrNullToStr(shellOrderDetailBean.getData().getInfo().getSn()));
        // Listed orders show add_date where trade orders show order_date.
        tvDate.setText(StringUtil.isStrNullToStr(shellOrderDetailBean.getData().getInfo().getAdd_date()));
    }

    /**
     * After a listed order is cancelled, other screens are told through event 701, then the screen
     * closes or the ShellCat screens are rebuilt, depending on "isclose", which must be a Boolean
     * in the launch data.
     */
    @Override
    public void cancelSucceed(DataIsEmptyBean data) {
        toast("撤销成功");
        MessageEvent<Integer> event = new MessageEvent<>();
        event.setMessage(701);
        EventBus.getDefault().post(event);
        if ((boolean) getMapData("isclose")) {
            finish();
        } else {
            removeActivity(new ShellCatConfirmActivity());
            removeActivity(new ShellCatActivity());
            activityPageChanges(ShellCatActivity.class, null, true);
        }
    }

    /**
     * Called after receipt is confirmed; the detail is reloaded by the stored sn so the new status
     * and buttons appear.
     */
    @Override
    public void confirm() {
        presenter.orderDetail(sn);
        MessageEvent<Integer> event = new MessageEvent<>();
        event.setMessage(701);
        EventBus.getDefault().post(event);
    }

    /**
     * A deleted order has nothing left to show, so the screen closes after notifying others.
     */
    @Override
    public void delSucceed() {
        MessageEvent<Integer> event = new MessageEvent<>();
        event.setMessage(701);
        EventBus.getDefault().post(event);
        finish();
    }

    /**
     * Withdrawing an appeal clears the appeal state, so the detail is reloaded to rebuild the
     * buttons.
     */
    @Override
    public void cancelRequestSucceed() {
        presenter.orderDetail(sn);
        MessageEvent<Integer> event = new MessageEvent<>();
        event.setMessage(701);
        EventBus.getDefault().post(event);
    }

    /**
     * The order of the checks matters: listed-order mode first, then the no-data guard, then
     * appeal, then status; e.g. status 1 without an appeal makes tvBtRight confirm receipt and
     * tvBtRightSecond open the appeal screen.
     */
    @OnClick({R.id.iv_left, R.id.rl_connect, R.id.tv_bt_right, R.id.tv_bt_right_second})
    public void onClick(View view) {
        switch (view.getId()) {
            // The back arrow navigates the same way cancelSucceed does.
            case R.id.iv_left:
                if ((boolean) getMapData("isclose")) {
                    finish();
                } else {
                    removeActivity(new ShellCatConfirmActivity());
                    removeActivity(new ShellCatActivity());
                    activityPageChanges(ShellCatActivity.class, null, true);
                }
                break;
            case R.id.rl_connect:
                connectPayer();
                break;
            case R.id.tv_bt_right:
                if (detailBean != null) {
                    cancelShelldialog();
                    return;
                }
                if (dataBean == null) {
                    return;
                } else if (dataBean.getInfo().isIn_appeal()) {
                    cancelRequest();
                    return;
                }
                switch (status) {
                    case 0:
                        // Request code 100 ties the appeal screen to onActivityResult, which
                        // reloads when it returns 200; identity 2 is passed along with the order
                        // number.
                        HashMap<String, Object> mapMsg = new HashMap<>();
                        mapMsg.put("sn", dataBean.getInfo().getSn());
                        mapMsg.put("identity", 2);
                        activityPageChangeFoResult(CatOrderRequestActivity.class, mapMsg, 100, false);
                        break;
                    case 1:
                        confirmOrder();
                        break;
                }
                break;
            case R.id.tv_bt_right_second:
                if (dataBean == null) {
                    return;
                } else if (dataBean.getInfo().isIn_appeal()) {
                    HashMap<String, Object> mapMsg = new HashMap<>();
                    mapMsg.put("sn", dataBean.getInfo().getSn());
                    // The progress screen is opened without a request code, so returning from it
                    // triggers no reload.
                    activityPageChange(CatRequestProgressActivity.class, mapMsg, -1, false);
                    return;
                }
                switch (status) {
                    case 1:
                        HashMap<String, Object> mapMsg = new HashMap<>();
                        mapMsg.put("sn", dataBean.getInfo().getSn());
                        mapMsg.put("identity", 2);
                        activityPageChangeFoResult(CatOrderRequestActivity.class, mapMsg, 100, false);
                        break;
                    case 2:
                        // Deletion uses the order number from dataBean rather than the sn field.
                        delOrderDialog(dataBean.getInfo().getSn());
                        break;
                }
                break;
        }
    }

    /**
     * 撤销订单
     */
    private void cancelShelldialog() {
        // The dialog cannot be dismissed by back or outside taps, so the user must pick a button;
        // confirming sends cancelShellOrder with the stored sn, and success arrives in
        // cancelSucceed.
        View contentView = getLayoutInflater().inflate(R.layout.layout_cancel_refund_dialog, null);
        mMyDialog = new MyDialog(this, 0, 0, contentView, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        TextView tvCnt = contentView.findViewById(R.id.tv_cnt);
        TextView tip = contentView.findViewById(R.id.tip);
        tip.setText("撤销订单");
        tvCnt.setText("确定要撤销订单吗？");
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                presenter.cancelShellOrder(sn);
            }
        });
    }

    /**
     * 确认已收款
     */
    private void confirmOrder() {
        // Confirming sends confirmOrder with the stored sn; success arrives in confirm, which
        // reloads the detail.
        View contentView = getLayoutInflater().inflate(R.layout.layout_cancel_refund_dialog, null);
        mMyDialog = new MyDialog(this, 0, 0, contentView, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvCancel.setText("取消");
        TextView tvCnt = contentView.findViewById(R.id.tv_cnt);
        TextView tip = contentView.findViewById(R.id.tip);
        tvCnt.setText("确认收款后鱼仔将打入对方账户");
        tip.setText("确认已收款?");
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        tvSure.setText("确认收款");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                presenter.confirmOrder(sn);
            }
        });
    }

    /**
     * 联系买家
     */
    private void connectPayer() {
        // The buyer phone exists only in the trade detail, so in listed-order mode or before any
        // load the tap does nothing.
        if (dataBean == null) {
            return;
        }
        View contentView = getLayoutInflater().inflate(R.layout.layout_confirm_order_dialog, null);
        mMyDialog = new MyDialog(this, 0, 0, contentView, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tvCancel = contentView.findViewById(R.id.tv_next);
        tvCancel.setText("取消");
        TextView tip = contentView.findViewById(R.id.tip);
        tip.setText("联系买家");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        TextView setTv = contentView.findViewById(R.id.tv_set);
        TextView tvCnt = contentView.findViewById(R.id.tv_cnt);
        // The same buyer phone shown here is the one handed to takephone when the call button is
        // pressed.
        tvCnt.setText("是否立即联系买家" + dataBean.getInfo().getBuyer_phone());
        setTv.setText("呼叫");
        setTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                takephone(dataBean.getInfo().getBuyer_phone());
            }
        });
    }

    /**
     * 删除订单
     *
     * @param sn 订单号
     */
    private void delOrderDialog(String sn) {
        // The parameter sn shadows the field of the same name; success arrives in delSucceed.
        View contentView = getLayoutInflater().inflate(R.layout.layout_confirm_order_dialog, null);
        mMyDialog = new MyDialog(this, 0, 0, contentView, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tvCancel = contentView.findViewById(R.id.tv_next);
        tvCancel.setText("取消");
        TextView tvCnt = contentView.findViewById(R.id.tv_cnt);
        tvCnt.setText("您确定要删除当前订单");
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        TextView setTv = contentView.findViewById(R.id.tv_set);
        setTv.setText("确认");
        setTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                presenter.delOrder(sn);
            }
        });
    }

    /**
     * 取消申诉
     */
    private void cancelRequest() {
        // Confirming sends cancelRequest with the stored sn; success arrives in
        // cancelRequestSucceed.
        View contentView = getLayoutInflater().inflate(R.layout.layout_cancel_refund_dialog, null);
        mMyDialog = new MyDialog(this, 0, 0, contentView, R.style.DialogTheme);
        mMyDialog.setCancelable(false);
        mMyDialog.show();
        TextView tvCancel = contentView.findViewById(R.id.tv_cancel);
        tvCancel.setText("取消");
        TextView tvCnt = contentView.findViewById(R.id.tv_cnt);
        TextView tip = contentView.findViewById(R.id.tip);
        tvCnt.setText("您确认取消本次订单的申诉?");
        tip.setText("确认撤销?");
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
            }
        });
        TextView tvSure = contentView.findViewById(R.id.tv_sure);
        tvSure.setText("确认");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMyDialog.dismiss();
                presenter.cancelRequest(sn);
            }
        });
    }

    /**
     * Elapsed time from startTime to now decides the appeal buttons: while
     * DateUtil.minuteToMills(time) exceeds it, the remainder is counted down; otherwise the
     * immediate-appeal label is shown on the button chosen by isPay.
     */
    private void getLeaveMinute(String startTime, boolean isPay, int time) {
        Date beginTime = null;
        Date endTime = null;
        // A startTime that does not match the pattern makes parse throw; the error is logged and
        // the buttons stay as the switch set them.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Now is formatted and parsed again so both times share the pattern and carry no
            // milliseconds.
            String endTimes = dateFormat.format(new Date());
            beginTime = dateFormat.parse(startTime);
            endTime = dateFormat.parse(endTimes);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // E.g. start 12:00:00 and now 12:05:30 give mill 330000.
        Long mill = endTime.getTime() - beginTime.getTime();
        if (DateUtil.minuteToMills(time) - mill > 0) {
            leaveTime(DateUtil.minuteToMills(time) - mill, isPay);
        } else {
            // isPay false puts the label on tvBtRight (status 0), true on tvBtRightSecond (status
            // 1); the appeal block in orderDetail runs afterwards and can still override it.
            if (!isPay) {
                tvBtRight.setText("立即申诉");
                tvBtRight.setVisibility(View.VISIBLE);
                tvBtRightThird.setVisibility(View.GONE);
                tvBtRightSecond.setVisibility(View.GONE);
            } else {
                tvBtRightSecond.setText("立即申诉");
                tvBtRightSecond.setVisibility(View.VISIBLE);
                tvBtRightThird.setVisibility(View.GONE);
                tvBtRightSecond.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces any earlier timer and ticks each second; each tick hides the button the window
     * applies to and shows the disabled third view with the time left.
     */
    private void leaveTime(long time, boolean isPay) {
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // An order under appeal keeps its buttons ("撤销申诉", "查看进度") and shows no
                // countdown.
                if (dataBean.getInfo().isIn_appeal()) {
                    return;
                }
                if (isPay) {
                    tvBtRightSecond.setVisibility(View.GONE);
                } else {
                    tvBtRight.setVisibility(View.GONE);
                }
                tvBtRightThird.setText(DateUtil.millsToMinutes(millisUntilFinished) + "可申诉");
                // Disabled so the countdown label cannot be tapped.
                tvBtRightThird.setEnabled(false);
                tvBtRightThird.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                // The reload runs orderDetail again, which recomputes the window for the order's
                // current status; it uses the launch "sn", not the field.
                presenter.orderDetail(String.valueOf(getMapData("sn")));
            }
        }.start();

    }

    /**
     * Only request 100, the appeal screen, is handled; result 200 triggers a reload and event 701,
     * and any other result is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent date) {
        super.onActivityResult(requestCode, resultCode, date);
        if (requestCode == 100) {
            if (resultCode == 200) {
                presenter.orderDetail(String.valueOf(getMapData("sn")));
                MessageEvent<Integer> event = new MessageEvent<>();
                event.setMessage(701);
                EventBus.getDefault().post(event);
            }
        }
    }

}
