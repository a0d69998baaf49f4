/*
 * Connects a RefundDetailActivity's view fields to the views of its layout and sends clicks on the
 * cancel, logistics-input and left-icon views to the activity's onClick. The constructor looks up
 * each id under the given root and casts it to the field's type. It also keeps its own reference
 * to each clickable view, so that unbind can clear the activity's fields and remove exactly those
 * listeners. Binding is marked for the UI thread and must finish before the fields are read.
 * unbind works only once.
 */
package com.pelnemex.user.notold.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnemex.user.notold.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, and that null is how a
   * second unbind is detected.
   */
  private RefundDetailActivity target;

  /**
   * Held only so unbind can remove the listener. The activity's tvCancel field points at the same
   * view after the cast.
   */
  private View tvCancelView;

  private View tvInputLogisticView;

  /**
   * The left icon is bound to onClick but has no field on the activity, so this is the only
   * reference to it.
   */
  private View ivLeftView;

  @UiThread
  public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundDetailActivity_ViewBinding(final RefundDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshlayout, "field 'srlRefreshlayout'", SmartRefreshLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    // The description string names both the field and the method, so the lookup's error message
    // says what needed this id if it is missing.
    View view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // ButterKnife's debouncing listener filters out rapid repeat taps, so one tap does not run the
    // cancel handling twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvAddr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tvAddr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_input_logistic, "field 'tvInputLogistic' and method 'onClick'");
    target.tvInputLogistic = Utils.castView(view, R.id.tv_input_logistic, "field 'tvInputLogistic'", TextView.class);
    tvInputLogisticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only the method needs this view, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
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
    RefundDetailActivity target = this.target;
    // A second unbind gets here with a null target and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard above holds even if a later step fails.
    this.target = null;

    target.tvTitle = null;
    target.recyclerview = null;
    target.srlRefreshlayout = null;
    target.tvNum = null;
    target.tvProgress = null;
    target.tvCancel = null;
    target.llAddress = null;
    target.tvReceiver = null;
    target.tvAddr = null;
    target.tvInputLogistic = null;

    // Each listener captures target. Removing it breaks the link from the view back to the
    // activity.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvInputLogisticView.setOnClickListener(null);
    tvInputLogisticView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
