/*
 * Binds the order confirmation screen's eleven view fields to views found in a root view. It sends
 * clicks on the left icon, the account row and the commit button to the activity's single onClick,
 * which tells them apart by view id. Each listener is debounced. unbind nulls every field and
 * detaches all three listeners, and a second call throws.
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

import com.pelnemex.user.notold.R;

public class BuyIntoCatActivity_ViewBinding implements Unbinder {
  private BuyIntoCatActivity target;

  /**
   * The three click-only views are kept here rather than on the activity, so unbind can remove
   * their listeners.
   */
  private View view7f090227;

  private View view7f09059a;

  private View view7f090611;

  @UiThread
  public BuyIntoCatActivity_ViewBinding(BuyIntoCatActivity target) {
    // Delegates with the decor view as root, so every required view must be in the window's
    // hierarchy or its lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyIntoCatActivity_ViewBinding(final BuyIntoCatActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.rlTitleDown = Utils.findRequiredViewAsType(source, R.id.rl_title_down, "field 'rlTitleDown'", RelativeLayout.class);
    target.llNums = Utils.findRequiredViewAsType(source, R.id.ll_nums, "field 'llNums'", LinearLayout.class);
    target.llNoNum = Utils.findRequiredViewAsType(source, R.id.ll_no_num, "field 'llNoNum'", LinearLayout.class);
    target.tvAliName = Utils.findRequiredViewAsType(source, R.id.tv_ali_name, "field 'tvAliName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvDownTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_down_total_price, "field 'tvDownTotalPrice'", TextView.class);
    // These three views have no activity field; they are bound only to route clicks.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view7f090227 = view;
    // The debouncing listener ignores taps that arrive while an earlier click is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accout_num, "method 'onClick'");
    view7f09059a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view7f090611 = view;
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
    BuyIntoCatActivity target = this.target;
    // Reading and clearing target first makes the method single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.viewBar = null;
    target.rlTitleDown = null;
    target.llNums = null;
    target.llNoNum = null;
    target.tvAliName = null;
    target.ivIcon = null;
    target.tvSinglePrice = null;
    target.tvNum = null;
    target.tvTotalPrice = null;
    target.tvDownTotalPrice = null;

    // Listeners are removed so the views no longer reach the activity through the anonymous
    // classes, which capture it.
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
    view7f09059a.setOnClickListener(null);
    view7f09059a = null;
    view7f090611.setOnClickListener(null);
    view7f090611 = null;
  }
}
