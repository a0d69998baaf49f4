/*
 * Sets VipCenterActivity's tvTime and tvPrice fields and attaches debounced listeners to tv_price,
 * iv_left and ll_code. All three listeners call the activity's onClick, which tells them apart by
 * view id. The clickable views are kept here so unbind can remove their listeners and clear the
 * activity's fields. target doubles as the bound flag, so unbind throws if called again.
 */
package com.pelnemex.user.notold.activity.vip;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

/**
 * Binds VipCenterActivity's views and sends clicks on iv_left, ll_code and tv_price to its single
 * onClick.
 */
public class VipCenterActivity_ViewBinding implements Unbinder {
  private VipCenterActivity target;

  private View viewTvPrice;

  private View viewIvLeft;

  private View viewLlCode;

  @UiThread
  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // tv_price is both a field and a click target, so it is looked up once as a plain View and
    // then cast. One view gets both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'tvPrice' and method 'onClick'");
    // castView throws if the view found under tv_price is not a TextView.
    target.tvPrice = Utils.castView(view, R.id.tv_price, "field 'tvPrice'", TextView.class);
    viewTvPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_code, "method 'onClick'");
    viewLlCode = view;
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
    VipCenterActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvPrice = null;

    // Every listener captures the activity, so each is removed before its view reference is
    // dropped.
    viewTvPrice.setOnClickListener(null);
    viewTvPrice = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewLlCode.setOnClickListener(null);
    viewLlCode = null;
  }
}
