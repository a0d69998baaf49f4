/*
 * Built with a LogisticsActivity, it fills seven view fields from the root view and gives tv_copy
 * and iv_left debounced listeners that call the activity's onClick; unbind later clears all of it
 * in one pass.
 */
package com.pelnemex.user.notold.activity.order;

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

/**
 * Wires LogisticsActivity's views by resource id; the back button and tv_copy get click handlers.
 */
public class LogisticsActivity_ViewBinding implements Unbinder {
  private LogisticsActivity target;

  private View ivLeftView;

  private View tvCopyView;

  @UiThread
  public LogisticsActivity_ViewBinding(LogisticsActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
    this.target = target;

    View view;
    // Every view here is required: a missing id or a view of another type stops binding with an
    // exception naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.srlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshlayout, "field 'srlRefreshlayout'", SmartRefreshLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    // tv_copy is both a field and a click source; the raw view is also kept separately so unbind
    // can detach its listener.
    tvCopyView = view;
    // Repeat clicks in quick succession are ignored, so a double tap copies and shows the toast
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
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
    LogisticsActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seven fields are set to null, then both listeners are removed.
    target.tvTitle = null;
    target.recyclerview = null;
    target.llNodata = null;
    target.srlRefreshlayout = null;
    target.tvCompany = null;
    target.tvNum = null;
    target.tvCopy = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
