/*
 * Binds the seven views of BuyIntoOrderManageActivity and routes clicks on iv_left and
 * tv_right_cnt to its onClick through debounced listeners. The constructor fails at once if any id
 * is missing or has the wrong type. unbind nulls the fields, removes both listeners and rejects a
 * second call.
 */
package com.pelnemex.user.notold.activity.buyinto;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.pelnemex.user.notold.R;

public class BuyIntoOrderManageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private BuyIntoOrderManageActivity target;

  /**
   * Kept so unbind can detach the back icon's listener; viewTvRightCnt does the same for the right
   * text.
   */
  private View viewIvLeft;

  private View viewTvRightCnt;

  @UiThread
  public BuyIntoOrderManageActivity_ViewBinding(BuyIntoOrderManageActivity target) {
    // Looks the views up under the decor view, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyIntoOrderManageActivity_ViewBinding(final BuyIntoOrderManageActivity target,
      View source) {
    this.target = target;

    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    View view;
    // One lookup serves both the typed ivLeft field and the listener; the description string names
    // both in the missing-view error.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    viewIvLeft = view;
    // Debounced, so quick repeat taps reach onClick once; onClick tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_cnt, "field 'tvRightCnt' and method 'onClick'");
    target.tvRightCnt = Utils.castView(view, R.id.tv_right_cnt, "field 'tvRightCnt'", TextView.class);
    viewTvRightCnt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three are bound without listeners; a wrong widget type for any of these ids throws
    // here.
    target.rlTitleDown = Utils.findRequiredViewAsType(source, R.id.rl_title_down, "field 'rlTitleDown'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyIntoOrderManageActivity target = this.target;
    // The check and the clearing come before anything else, so only the first unbind does any
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRightCnt = null;
    target.rlTitleDown = null;
    target.tablayout = null;
    target.viewPager = null;

    // Removing the listeners drops the target reference they captured from the views.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvRightCnt.setOnClickListener(null);
    viewTvRightCnt = null;
  }
}
