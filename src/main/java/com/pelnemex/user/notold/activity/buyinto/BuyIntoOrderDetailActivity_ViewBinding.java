/*
 * Binds the views of the buy-in order detail screen onto fields of a BuyIntoOrderDetailActivity
 * and routes clicks from six views to its single onClick. The constructor looks up each view under
 * a root view and fails at once when one is absent or has the wrong type. It saves each view that
 * gets a listener in a private field and gives it a debounced listener. unbind reverses this: it
 * nulls every bound field on the activity, detaches each listener and drops the saved views. A
 * second unbind is rejected because the target is cleared first.
 */
package com.pelnemex.user.notold.activity.buyinto;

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

public class BuyIntoOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private BuyIntoOrderDetailActivity target;

  /**
   * Holds the clickable view so unbind can remove its listener. The other five view fields below
   * do the same, including those for iv_left and ll_copy, which have no field on the activity.
   */
  private View viewTvBtRightSecond;

  private View viewTvBtRight;

  private View viewRlGoPay;

  private View viewRlConnect;

  private View viewIvLeft;

  private View viewLlCopy;

  @UiThread
  public BuyIntoOrderDetailActivity_ViewBinding(BuyIntoOrderDetailActivity target) {
    // Uses the window's decor view as the lookup root, so each id may sit anywhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyIntoOrderDetailActivity_ViewBinding(final BuyIntoOrderDetailActivity target,
      View source) {
    this.target = target;

    // Scratch reference, reused for each view that gets both a field and a listener.
    View view;
    // findRequiredView throws IllegalStateException naming the quoted field when the id is not in
    // the hierarchy. A layout missing any of these views therefore fails here, not later through a
    // null field.
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    // The AsType variant also checks the view's class and fails if the layout declares a different
    // widget type for this id.
    target.rlTitleDown = Utils.findRequiredViewAsType(source, R.id.rl_title_down, "field 'rlTitleDown'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.srlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshlayout, "field 'srlRefreshlayout'", SmartRefreshLayout.class);
    target.llReuest = Utils.findRequiredViewAsType(source, R.id.ll_request, "field 'llReuest'", LinearLayout.class);
    target.viewRequest = Utils.findRequiredView(source, R.id.view_request, "field 'viewRequest'");
    target.rlStatusMsg = Utils.findRequiredViewAsType(source, R.id.rl_status_msg, "field 'rlStatusMsg'", RelativeLayout.class);
    target.rlWaitPay = Utils.findRequiredViewAsType(source, R.id.rl_wait_pay, "field 'rlWaitPay'", RelativeLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_total_prices, "field 'tvTotalPrices'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAli = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'tvAli'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // Looked up once and used twice: castView fills the typed field, and the untyped reference is
    // kept as the listener target for unbind.
    view = Utils.findRequiredView(source, R.id.tv_bt_right_second, "field 'tvBtRightSecond' and method 'onClick'");
    target.tvBtRightSecond = Utils.castView(view, R.id.tv_bt_right_second, "field 'tvBtRightSecond'", TextView.class);
    viewTvBtRightSecond = view;
    // The debouncing listener ignores further clicks that arrive before its posted re-enable runs,
    // so a double tap calls onClick once. All six listeners share the same onClick, which must
    // branch on the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only; it gets no click listener here.
    target.tvBtRightThird = Utils.findRequiredViewAsType(source, R.id.tv_bt_right_third, "field 'tvBtRightThird'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bt_right, "field 'tvBtRight' and method 'onClick'");
    target.tvBtRight = Utils.castView(view, R.id.tv_bt_right, "field 'tvBtRight'", TextView.class);
    viewTvBtRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStatusContent = Utils.findRequiredViewAsType(source, R.id.tv_status_content, "field 'tvStatusContent'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvRequestDate = Utils.findRequiredViewAsType(source, R.id.tv_reqeust_date, "field 'tvRequestDate'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.viewDiver = Utils.findRequiredView(source, R.id.view_diver, "field 'viewDiver'");
    target.llTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_go_pay, "field 'rlGoPay' and method 'onClick'");
    target.rlGoPay = Utils.castView(view, R.id.rl_go_pay, "field 'rlGoPay'", RelativeLayout.class);
    viewRlGoPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_connect, "field 'rlConnect' and method 'onClick'");
    target.rlConnect = Utils.castView(view, R.id.rl_connect, "field 'rlConnect'", RelativeLayout.class);
    viewRlConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_left gets only a listener and no activity field, so viewIvLeft is the only reference to
    // it kept here; ll_copy below works the same way.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_copy, "method 'onClick'");
    viewLlCopy = view;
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
    // target is copied to a local and the field is cleared before any other work, so a later
    // unbind throws instead of clearing twice.
    BuyIntoOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's view references; code that uses them after unbind
    // gets a NullPointerException.
    target.viewBar = null;
    target.rlTitleDown = null;
    target.tvTitle = null;
    target.srlRefreshlayout = null;
    target.llReuest = null;
    target.viewRequest = null;
    target.rlStatusMsg = null;
    target.rlWaitPay = null;
    target.tvMoney = null;
    target.tvMinute = null;
    target.tvNum = null;
    target.tvSinglePrice = null;
    target.tvTotalPrice = null;
    target.tvTotalPrices = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvAli = null;
    target.ivStatus = null;
    target.tvSn = null;
    target.tvDate = null;
    target.tvBtRightSecond = null;
    target.tvBtRightThird = null;
    target.tvBtRight = null;
    target.tvStatusContent = null;
    target.tvStatus = null;
    target.tvRequestDate = null;
    target.tvReason = null;
    target.viewDiver = null;
    target.llTel = null;
    target.rlGoPay = null;
    target.rlConnect = null;

    // Listeners are detached before the saved views are dropped. Each anonymous listener captured
    // the final target, so leaving it on a view would keep the activity reachable from that view.
    viewTvBtRightSecond.setOnClickListener(null);
    viewTvBtRightSecond = null;
    viewTvBtRight.setOnClickListener(null);
    viewTvBtRight = null;
    viewRlGoPay.setOnClickListener(null);
    viewRlGoPay = null;
    viewRlConnect.setOnClickListener(null);
    viewRlConnect = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewLlCopy.setOnClickListener(null);
    viewLlCopy = null;
  }
}
