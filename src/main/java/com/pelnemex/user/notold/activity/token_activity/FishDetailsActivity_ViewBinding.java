/*
 * Connects FishDetailsActivity to its layout by finding the gold text, tab layout and pager in a
 * source view and storing them in the activity's fields. The back, sell and game views get
 * debounced click listeners that all forward to the activity's single onClick, which tells them
 * apart by view id. unbind clears the fields and the listeners, and throws if it is called twice.
 */
package com.pelnemex.user.notold.activity.token_activity;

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

public class FishDetailsActivity_ViewBinding implements Unbinder {
  private FishDetailsActivity target;

  private View rlBackView;

  private View rlSellView;

  private View rlGameView;

  @UiThread
  public FishDetailsActivity_ViewBinding(FishDetailsActivity target) {
    // Searches the activity's decor view, so the whole inflated layout is in scope.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FishDetailsActivity_ViewBinding(final FishDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change fails here at once.
    target.tvGoldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'tvGoldNum'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sell, "method 'onClick'");
    rlSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_game, "method 'onClick'");
    rlGameView = view;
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
    FishDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a second unbind throws rather than touching views it has already released.
    this.target = null;

    target.tvGoldNum = null;
    target.tablayout = null;
    target.viewPager = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlSellView.setOnClickListener(null);
    rlSellView = null;
    rlGameView.setOnClickListener(null);
    rlGameView = null;
  }
}
