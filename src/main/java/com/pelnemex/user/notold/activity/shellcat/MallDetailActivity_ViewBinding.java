/*
 * Connects MallDetailActivity's fields and click handling to its layout. The constructor finds
 * each required view under a source root, casts it and stores it in the activity, then routes
 * clicks on tv_buy and iv_left to the activity's onClick. unbind reverses this by clearing the
 * fields and detaching both listeners, so it must run once, after construction.
 */
package com.pelnemex.user.notold.activity.shellcat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;
import com.youth.banner.Banner;

public class MallDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; setting it to null there marks the bindings as cleared, so a second unbind
   * call throws.
   */
  private MallDetailActivity target;

  /**
   * Holds the iv_left view so unbind can remove the click listener set on it.
   */
  private View view2131296454;

  /**
   * Holds the tv_buy view so unbind can remove the click listener set on it.
   */
  private View view2131296790;

  @UiThread
  public MallDetailActivity_ViewBinding(MallDetailActivity target) {
    // The window's decor view is the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallDetailActivity_ViewBinding(final MallDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.tvPName = Utils.findRequiredViewAsType(source, R.id.tv_p_name, "field 'tvPName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvSold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
    target.llDetial = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetial'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // tv_buy is both a field and a click target, so it is found once as a plain View, cast for the
    // field, and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131296790 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_left has no field in the activity; it is looked up only to route its clicks.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131296454 = view;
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
    MallDetailActivity target = this.target;
    // Guards against a double unbind, because the target is already null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.tvPower = null;
    target.tvStock = null;
    target.tvSold = null;
    target.tvFree = null;
    target.tvDec = null;
    target.llDetial = null;
    target.banner = null;
    target.tvBuy = null;

    // Detaching the listeners drops the anonymous classes that hold a reference to the activity.
    view2131296790.setOnClickListener(null);
    view2131296790 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
