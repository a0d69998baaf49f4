/*
 * Binds ShellCatOrderFragment's views to its fields and wires the tv_go click to onClick, and
 * unbind undoes both. Each lookup throws if the id is missing from the layout or has the wrong
 * view type, and the message names the field involved.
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

public class ShellCatOrderFragment_ViewBinding implements Unbinder {
  private ShellCatOrderFragment target;

  /**
   * Holds the tv_go view so unbind can still detach its listener after the target's fields are
   * nulled.
   */
  private View view7f090237;

  @UiThread
  public ShellCatOrderFragment_ViewBinding(final ShellCatOrderFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onClick'");
    target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
    view7f090237 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid double
    // tap reaches onClick only once.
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
    ShellCatOrderFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.tvGo = null;
    target.llNodata = null;
    target.srlRefreshlayout = null;

    view7f090237.setOnClickListener(null);
    view7f090237 = null;
  }
}
