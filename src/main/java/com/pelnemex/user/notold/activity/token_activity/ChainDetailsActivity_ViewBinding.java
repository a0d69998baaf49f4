/*
 * Connects ChainDetailsActivity to its layout: it finds the required views in a source view,
 * stores them in the activity's fields and forwards clicks on the back and add-chain views to the
 * activity's onClick. unbind undoes this, clearing the fields and detaching both listeners, and
 * may be called only once.
 */
package com.pelnemex.user.notold.activity.token_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnemex.user.notold.R;

public class ChainDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses its null value to reject a second call.
   */
  private ChainDetailsActivity target;

  private View rlBackView;

  private View llAddChainView;

  @UiThread
  public ChainDetailsActivity_ViewBinding(ChainDetailsActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChainDetailsActivity_ViewBinding(final ChainDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.srlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshlayout, "field 'srlRefreshlayout'", SmartRefreshLayout.class);
    target.tvChainNum = Utils.findRequiredViewAsType(source, R.id.tv_chain_num, "field 'tvChainNum'", TextView.class);
    // The add-chain view has no field in the activity; it is kept only here so unbind can remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.ll_add_chain, "method 'onClick'");
    llAddChainView = view;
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
    ChainDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeated call throws instead of clearing twice.
    this.target = null;

    target.rlBack = null;
    target.recyclerview = null;
    target.llNodata = null;
    target.srlRefreshlayout = null;
    target.tvChainNum = null;

    rlBackView.setOnClickListener(null);
    rlBackView = null;
    llAddChainView.setOnClickListener(null);
    llAddChainView = null;
  }
}
