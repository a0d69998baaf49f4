/*
 * Connects a TradeFragment to its inflated layout. The constructor fills the four view fields by
 * id and routes clicks on the rules row and the shell button to TradeFragment.onClick. It keeps
 * both clickable views, so unbind can detach their listeners. unbind then clears every field and
 * listener, and it may run only once per binding.
 */
package com.pelnemex.user.notold.fragment.main_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelnemex.user.notold.R;

public class TradeFragment_ViewBinding implements Unbinder {
  private TradeFragment target;

  /**
   * Held only so unbind can remove its click listener.
   */
  private View llRulesView;

  private View tvShellView;

  @UiThread
  public TradeFragment_ViewBinding(final TradeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails at bind time.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
    target.tvCatNum = Utils.findRequiredViewAsType(source, R.id.tv_cat_num, "field 'tvCatNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_rules, "method 'onClick'");
    llRulesView = view;
    // Both click listeners call the same onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The local view is reused; llRulesView already holds the first clickable view.
    view = Utils.findRequiredView(source, R.id.tv_shell, "method 'onClick'");
    tvShellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeFragment target = this.target;
    // target is cleared just after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.viewPager = null;
    target.tvSinglePrice = null;
    target.tvCatNum = null;

    llRulesView.setOnClickListener(null);
    llRulesView = null;
    tvShellView.setOnClickListener(null);
    tvShellView = null;
  }
}
