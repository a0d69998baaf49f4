/*
 * Binds the views of the order detail screen to fields of OrderDetailActivity and sends clicks on
 * the three right-hand buttons, the refund-detail row and the back area to the activity's single
 * onClick. The constructor looks up each id under the given root, casts the view to the declared
 * type and stores it on the activity. Views that take clicks are also kept in this object's own
 * fields. unbind reverses this: it nulls every bound field on the activity and detaches the click
 * listeners through those kept references. It may run only once per binding.
 */
package com.pelnemex.user.notold.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnemex.user.notold.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it stays set until unbind, and null here means the
   * binding has already been cleared.
   */
  private OrderDetailActivity target;

  /**
   * Click-bearing views are held here as well so unbind can still remove their listeners after the
   * activity's own fields have been nulled.
   */
  private View viewBtRightThird;

  private View viewBtRightSecond;

  private View viewBtRight;

  private View viewLlRtDetail;

  private View viewRlBack;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches ids across the whole window's decor view, so the activity's content view must
    // already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusDown = Utils.findRequiredViewAsType(source, R.id.tv_status_down, "field 'tvStatusDown'", TextView.class);
    target.rlWaitPay = Utils.findRequiredViewAsType(source, R.id.rl_wait_pay, "field 'rlWaitPay'", RelativeLayout.class);
    target.rlFinish = Utils.findRequiredViewAsType(source, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvPname = Utils.findRequiredViewAsType(source, R.id.tv_pname, "field 'tvPname'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_total_prices, "field 'tvTotalPrices'", TextView.class);
    target.tvPowers = Utils.findRequiredViewAsType(source, R.id.tv_powers, "field 'tvPowers'", TextView.class);
    target.tvOrderNums = Utils.findRequiredViewAsType(source, R.id.tv_order_nums, "field 'tvOrderNums'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    // Views that are both a field and a click target are found once as plain View, then cast for
    // the field, so the same instance also gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_bt_right_third, "field 'tvBtRightThird' and method 'onClick'");
    target.tvBtRightThird = Utils.castView(view, R.id.tv_bt_right_third, "field 'tvBtRightThird'", TextView.class);
    viewBtRightThird = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled;
    // all five click targets call the same target.onClick, which has to tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt_right_second, "field 'tvBtRightSecond' and method 'onClick'");
    target.tvBtRightSecond = Utils.castView(view, R.id.tv_bt_right_second, "field 'tvBtRightSecond'", TextView.class);
    viewBtRightSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt_right, "field 'tvBtRight' and method 'onClick'");
    target.tvBtRight = Utils.castView(view, R.id.tv_bt_right, "field 'tvBtRight'", TextView.class);
    viewBtRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshlayout, "field 'srlRefreshlayout'", SmartRefreshLayout.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    // The refund-detail row is cast to RelativeLayout, so the layout must declare ll_rt_detail
    // with that type despite its name.
    view = Utils.findRequiredView(source, R.id.ll_rt_detail, "field 'llRtDetail' and method 'onClick'");
    target.llRtDetail = Utils.castView(view, R.id.ll_rt_detail, "field 'llRtDetail'", RelativeLayout.class);
    viewLlRtDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvRefundCnt = Utils.findRequiredViewAsType(source, R.id.tv_refund_cnt, "field 'tvRefundCnt'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_need_pay, "field 'tvNeedPay'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.llPowers = Utils.findRequiredViewAsType(source, R.id.ll_powers, "field 'llPowers'", LinearLayout.class);
    // The back area has a click handler but no field on the activity, so viewRlBack is the only
    // reference kept for removing its listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    viewRlBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // The target is read and cleared first, so a second call fails here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any activity code that reads these fields sees null, so view access must
    // stop once unbind has run.
    target.tvStatus = null;
    target.tvStatusDown = null;
    target.rlWaitPay = null;
    target.rlFinish = null;
    target.tvReceiver = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvOrderNum = null;
    target.ivPic = null;
    target.tvPname = null;
    target.tvPrice = null;
    target.tvSpec = null;
    target.tvPower = null;
    target.tvTotalPrice = null;
    target.tvFee = null;
    target.tvTotalPrices = null;
    target.tvPowers = null;
    target.tvOrderNums = null;
    target.tvOrderTime = null;
    target.tvPayType = null;
    target.tvBtRightThird = null;
    target.tvBtRightSecond = null;
    target.tvBtRight = null;
    target.srlRefreshlayout = null;
    target.llPayType = null;
    target.llRtDetail = null;
    target.tvRefundCnt = null;
    target.tvMinute = null;
    target.tvMoney = null;
    target.tvNeedPay = null;
    target.ivTopRight = null;
    target.llPowers = null;

    // Clearing the listeners releases the anonymous listeners, which captured the activity as the
    // final target parameter.
    viewBtRightThird.setOnClickListener(null);
    viewBtRightThird = null;
    viewBtRightSecond.setOnClickListener(null);
    viewBtRightSecond = null;
    viewBtRight.setOnClickListener(null);
    viewBtRight = null;
    viewLlRtDetail.setOnClickListener(null);
    viewLlRtDetail = null;
    viewRlBack.setOnClickListener(null);
    viewRlBack = null;
  }
}
