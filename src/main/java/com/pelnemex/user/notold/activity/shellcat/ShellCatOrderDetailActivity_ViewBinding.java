/*
 * Connects ShellCatOrderDetailActivity to its layout. The constructor looks up twenty-seven view
 * fields by id under the source view. It attaches debounced click listeners to four views:
 * rl_connect, tv_bt_right, tv_bt_right_second and iv_left. All four forward to the activity's
 * single onClick, which has to tell them apart by view id. The binding stores those four views in
 * its own fields because unbind nulls the activity's fields before removing the listeners. target
 * marks the binding as live, and a second unbind throws.
 */
package com.pelnemex.user.notold.activity.shellcat;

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

import com.pelnemex.user.notold.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds ShellCatOrderDetailActivity's views and sends clicks on iv_left, rl_connect, tv_bt_right
 * and tv_bt_right_second to its single onClick.
 */
public class ShellCatOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Its null check is the only guard against unbinding
   * twice.
   */
  private ShellCatOrderDetailActivity target;

  /**
   * Each of these four fields holds a view that carries a listener, so unbind can still reach it
   * after the activity's fields are nulled.
   */
  private View viewRlConnect;

  private View viewTvBtRight;

  private View viewTvBtRightSecond;

  private View viewIvLeft;

  @UiThread
  public ShellCatOrderDetailActivity_ViewBinding(ShellCatOrderDetailActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups happen in layout order. The first missing id or wrong view type throws
   * IllegalStateException, and the fields after it stay unset.
   */
  @UiThread
  public ShellCatOrderDetailActivity_ViewBinding(final ShellCatOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // viewBar is kept as a plain View, so no cast is done and any view type with this id is
    // accepted.
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.rlTitleDown = Utils.findRequiredViewAsType(source, R.id.rl_title_down, "field 'rlTitleDown'", RelativeLayout.class);
    // The refresh layout is looked up like any other view. Any required type check covers
    // SmartRefreshLayout as well.
    target.srlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshlayout, "field 'srlRefreshlayout'", SmartRefreshLayout.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvStatusContent = Utils.findRequiredViewAsType(source, R.id.tv_status_content, "field 'tvStatusContent'", TextView.class);
    // The field llReuest is bound to id ll_request. Error messages use the field name from the
    // description.
    target.llReuest = Utils.findRequiredViewAsType(source, R.id.ll_request, "field 'llReuest'", LinearLayout.class);
    target.tvRequestDate = Utils.findRequiredViewAsType(source, R.id.tv_request_date, "field 'tvRequestDate'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvAli = Utils.findRequiredViewAsType(source, R.id.tv_ali, "field 'tvAli'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvBuyerAli = Utils.findRequiredViewAsType(source, R.id.tv_buyer_ali, "field 'tvBuyerAli'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // rl_connect is both a field and a click source. It is looked up once, cast to RelativeLayout,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_connect, "field 'rlConnect' and method 'onClick'");
    target.rlConnect = Utils.castView(view, R.id.rl_connect, "field 'rlConnect'", RelativeLayout.class);
    viewRlConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_bt_right and tv_bt_right_second are bound the same way, so the activity can change their
    // text or visibility, and taps on them still arrive at onClick.
    view = Utils.findRequiredView(source, R.id.tv_bt_right, "field 'tvBtRight' and method 'onClick'");
    target.tvBtRight = Utils.castView(view, R.id.tv_bt_right, "field 'tvBtRight'", TextView.class);
    viewTvBtRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt_right_second, "field 'tvBtRightSecond' and method 'onClick'");
    target.tvBtRightSecond = Utils.castView(view, R.id.tv_bt_right_second, "field 'tvBtRightSecond'", TextView.class);
    viewTvBtRightSecond = view;
    // All listeners here share one target.onClick. A quick second tap on any of them is dropped by
    // the debouncing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvBtRightThird is bound as a field only and gets no listener, so taps on it never reach
    // onClick.
    target.tvBtRightThird = Utils.findRequiredViewAsType(source, R.id.tv_bt_right_third, "field 'tvBtRightThird'", TextView.class);
    target.tvTotalPrices = Utils.findRequiredViewAsType(source, R.id.tv_total_prices, "field 'tvTotalPrices'", TextView.class);
    target.llTel = Utils.findRequiredViewAsType(source, R.id.ll_tel, "field 'llTel'", LinearLayout.class);
    target.llReceiveMsg = Utils.findRequiredViewAsType(source, R.id.ll_receive_msg, "field 'llReceiveMsg'", LinearLayout.class);
    target.llBuyerMsg = Utils.findRequiredViewAsType(source, R.id.ll_buyer_msg, "field 'llBuyerMsg'", LinearLayout.class);
    // iv_left gets only a listener. The activity has no field for it, so only viewIvLeft refers to
    // it.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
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
    ShellCatOrderDetailActivity target = this.target;
    // A repeated unbind throws here, before any field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set. All twenty-seven are cleared so the activity stops
    // holding views after unbind.
    target.tvTitle = null;
    target.viewBar = null;
    target.rlTitleDown = null;
    target.srlRefreshlayout = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.tvStatusContent = null;
    target.llReuest = null;
    target.tvRequestDate = null;
    target.tvReason = null;
    target.tvNum = null;
    target.tvSinglePrice = null;
    target.tvTotalPrice = null;
    target.tvAli = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvBuyerAli = null;
    target.tvSn = null;
    target.tvDate = null;
    target.rlConnect = null;
    target.tvBtRight = null;
    target.tvBtRightSecond = null;
    target.tvBtRightThird = null;
    target.tvTotalPrices = null;
    target.llTel = null;
    target.llReceiveMsg = null;
    target.llBuyerMsg = null;

    // The four listeners are removed from the views this binding stored, because the matching
    // activity fields were nulled above.
    viewRlConnect.setOnClickListener(null);
    viewRlConnect = null;
    viewTvBtRight.setOnClickListener(null);
    viewTvBtRight = null;
    viewTvBtRightSecond.setOnClickListener(null);
    viewTvBtRightSecond = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
