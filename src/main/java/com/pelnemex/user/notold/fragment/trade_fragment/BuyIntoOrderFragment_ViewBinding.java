/*
 * Uses ButterKnife to put BuyIntoOrderFragment's views into its fields and to send clicks on tv_go
 * to its onClick. unbind undoes both and may run only once for each binding.
 */
package com.pelnemex.user.notold.fragment.trade_fragment;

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

public class BuyIntoOrderFragment_ViewBinding implements Unbinder {
  private BuyIntoOrderFragment target;

  private View tvGoView;

  @UiThread
  public BuyIntoOrderFragment_ViewBinding(final BuyIntoOrderFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    // tv_go is looked up once and serves as both the tvGo field and the click source, so the view
    // is also kept in tvGoView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onClick'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    tvGoView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.srlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshlayout, "field 'srlRefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyIntoOrderFragment target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvGo = null;
    target.llNodata = null;
    target.srlRefreshlayout = null;

    // Removing the listener drops its reference to the fragment along with the stored view.
    tvGoView.setOnClickListener(null);
    tvGoView = null;
  }
}
