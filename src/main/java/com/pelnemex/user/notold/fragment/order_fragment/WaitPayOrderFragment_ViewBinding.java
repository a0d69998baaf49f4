/*
 * Connects WaitPayOrderFragment's five view fields to an inflated layout and releases them again.
 * The constructor finds each id in source and casts it to the field's type, and fails if a view is
 * absent or of another type. unbind nulls the same fields and drops the target, so calling unbind
 * a second time throws IllegalStateException.
 */
package com.pelnemex.user.notold.fragment.order_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnemex.user.notold.R;

public class WaitPayOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind; that null is what marks the bindings as
   * cleared.
   */
  private WaitPayOrderFragment target;

  @UiThread
  public WaitPayOrderFragment_ViewBinding(WaitPayOrderFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.srlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshlayout, "field 'srlRefreshlayout'", SmartRefreshLayout.class);
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitPayOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.llNodata = null;
    target.srlRefreshlayout = null;
    target.ivLoading = null;
    target.tvGo = null;
  }
}
