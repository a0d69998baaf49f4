/*
 * Fills the activity's view fields from a layout root and wires its two clickable views to its
 * onClick, then undoes all of it on unbind. The one-argument constructor uses the window's decor
 * view as that root. Both listeners are debouncing and pass the clicked view on, and onClick tells
 * the two apart by id.
 */
package com.pelnemex.user.notold.activity.account_number;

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

public class AccountNumberManageActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as already cleared.
   */
  private AccountNumberManageActivity target;

  /**
   * Kept only so unbind can remove their click listeners.
   */
  private View tvRightCntView;
  private View ivLeftView;

  @UiThread
  public AccountNumberManageActivity_ViewBinding(AccountNumberManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountNumberManageActivity_ViewBinding(final AccountNumberManageActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another type; the text names the
    // field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.srlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshlayout, "field 'srlRefreshlayout'", SmartRefreshLayout.class);
    // tv_right_cnt is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_right_cnt, "field 'tvRightCnt' and method 'onClick'");
    target.tvRightCnt = Utils.castView(view, R.id.tv_right_cnt, "field 'tvRightCnt'", TextView.class);
    tvRightCntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // iv_left has no field and is kept here only for its listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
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
    AccountNumberManageActivity target = this.target;
    // A second unbind call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerview = null;
    target.llNodata = null;
    target.srlRefreshlayout = null;
    target.tvRightCnt = null;

    // Removing the listeners stops these views from holding a reference to the activity.
    tvRightCntView.setOnClickListener(null);
    tvRightCntView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
