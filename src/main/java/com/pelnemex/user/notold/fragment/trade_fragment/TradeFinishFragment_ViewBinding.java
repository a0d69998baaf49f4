/*
 * Looks up TradeFinishFragment's RecyclerView and SmartRefreshLayout by id and assigns them to its
 * fields. A lookup throws, naming the field, if its view is missing or has the wrong type, and
 * unbind nulls both fields.
 */
package com.pelnemex.user.notold.fragment.trade_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnemex.user.notold.R;

public class TradeFinishFragment_ViewBinding implements Unbinder {
  private TradeFinishFragment target;

  @UiThread
  public TradeFinishFragment_ViewBinding(TradeFinishFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshlayout, "field 'srlRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TradeFinishFragment target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.srlRefreshlayout = null;
  }
}
