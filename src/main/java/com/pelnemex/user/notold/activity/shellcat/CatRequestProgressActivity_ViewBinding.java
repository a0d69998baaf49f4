/*
 * Binds CatRequestProgressActivity's annotated fields to views in its layout and sends clicks on
 * the back button to its onClick. The constructor looks up each view by id and stores it on the
 * target. unbind later clears those fields and the click listener, and it can succeed only once
 * per binding.
 */
package com.pelnemex.user.notold.activity.shellcat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnemex.user.notold.R;

public class CatRequestProgressActivity_ViewBinding implements Unbinder {
  private CatRequestProgressActivity target;

  private View ivLeft;

  @UiThread
  public CatRequestProgressActivity_ViewBinding(CatRequestProgressActivity target) {
    // Uses the window's decor view as the root, so the views are searched for across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatRequestProgressActivity_ViewBinding(final CatRequestProgressActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw when an id is missing, with the field named in the message, so a
    // layout that lacks one of these views fails when it is bound.
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitleDown = Utils.findRequiredViewAsType(source, R.id.rl_title_down, "field 'rlTitleDown'", RelativeLayout.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshlayout, "field 'srlRefreshlayout'", SmartRefreshLayout.class);
    // The back button's view is kept in ivLeft so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeft = view;
    // DebouncingOnClickListener ignores further taps that arrive before the previous click has
    // been handled.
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
    CatRequestProgressActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBar = null;
    target.tvTitle = null;
    target.rlTitleDown = null;
    target.tvNum = null;
    target.tvProgress = null;
    target.recyclerview = null;
    target.srlRefreshlayout = null;

    // Removing the listener drops its reference to the target activity.
    ivLeft.setOnClickListener(null);
    ivLeft = null;
  }
}
