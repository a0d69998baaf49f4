/*
 * Binds TransAccountManageActivity's list, empty view, refresh layout and header views from a root
 * view. Clicks on three views are routed to the activity's onClick, and each clicked view is kept
 * so unbind can remove its listener. The one-argument constructor binds against the activity
 * window's decor view.
 */
package com.pelnemex.user.notold.activity.transfer;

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

public class TransAccountManageActivity_ViewBinding implements Unbinder {
  private TransAccountManageActivity target;

  /**
   * These fields hold the clickable views only so unbind can clear their listeners.
   */
  private View view2131296888;

  private View view2131296454;

  private View view2131296768;

  @UiThread
  public TransAccountManageActivity_ViewBinding(TransAccountManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransAccountManageActivity_ViewBinding(final TransAccountManageActivity target,
      View source) {
    this.target = target;

    View view;
    // These are required lookups, so binding fails at once if the layout lacks an id or holds a
    // different view type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.srlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshlayout, "field 'srlRefreshlayout'", SmartRefreshLayout.class);
    // tv_right_cnt is both a field and a click target: it is found once, cast into the activity's
    // field, and stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_right_cnt, "field 'tvRightCnt' and method 'onClick'");
    target.tvRightCnt = Utils.castView(view, R.id.tv_right_cnt, "field 'tvRightCnt'", TextView.class);
    view2131296888 = view;
    // The debouncing listener ignores a click that follows another too closely, so one tap opens
    // one add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_add has no field in the activity and is bound only for its click, which shares the add
    // path with tv_right_cnt.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    view2131296768 = view;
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
    TransAccountManageActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerview = null;
    target.llNodata = null;
    target.srlRefreshlayout = null;
    target.tvRightCnt = null;

    // Removing the listeners stops the views from holding callbacks into the activity after
    // unbinding.
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
  }
}
