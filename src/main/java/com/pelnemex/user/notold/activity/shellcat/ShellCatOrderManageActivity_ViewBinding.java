/*
 * Connects ShellCatOrderManageActivity to its layout. The constructor looks up the view bar,
 * title, tab layout and pager, and attaches debounced click listeners to iv_left and tv_right_cnt.
 * Both listeners forward to the activity's onClick. Those two views are also kept in binding
 * fields so unbind can remove their listeners after the activity's fields are nulled. unbind can
 * run once.
 */
package com.pelnemex.user.notold.activity.shellcat;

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

/**
 * Binds the seven view fields of ShellCatOrderManageActivity and sends iv_left and tv_right_cnt
 * clicks to its onClick.
 */
public class ShellCatOrderManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind checks it and then clears it.
   */
  private ShellCatOrderManageActivity target;

  private View ivLeftView;

  private View tvRightCntView;

  @UiThread
  public ShellCatOrderManageActivity_ViewBinding(ShellCatOrderManageActivity target) {
    // The search root is the decor view, so the content layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShellCatOrderManageActivity_ViewBinding(final ShellCatOrderManageActivity target, View source) {
    this.target = target;

    View view;
    // viewBar is stored as a plain View, so no type cast is done.
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    // iv_left is both a field and a click source. It is found once, cast to ImageView, and kept
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_right_cnt is found and stored the same way as iv_left, so the activity can show and
    // relabel it and its taps still reach onClick.
    view = Utils.findRequiredView(source, R.id.tv_right_cnt, "field 'tvRightCnt' and method 'onClick'");
    target.tvRightCnt = Utils.castView(view, R.id.tv_right_cnt, "field 'tvRightCnt'", TextView.class);
    tvRightCntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last three views are fields only. A missing id or wrong type throws
    // IllegalStateException.
    target.rlTitleDown = Utils.findRequiredViewAsType(source, R.id.rl_title_down, "field 'rlTitleDown'", RelativeLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShellCatOrderManageActivity target = this.target;
    // A second unbind throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBar = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.tvRightCnt = null;
    target.rlTitleDown = null;
    target.tablayout = null;
    target.viewPager = null;

    // Listeners are removed using the binding's own references, because the activity's ivLeft and
    // tvRightCnt are already null.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightCntView.setOnClickListener(null);
    tvRightCntView = null;
  }
}
