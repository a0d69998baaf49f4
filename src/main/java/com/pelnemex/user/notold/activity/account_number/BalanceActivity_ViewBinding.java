/*
 * Connects BalanceActivity's view fields and click handlers to views in its layout, and releases
 * them again. The two-argument constructor looks up each view by id in source, stores it in the
 * target's field, and sends clicks on iv_left and go_cash to target.onClick through debouncing
 * listeners. The one-argument form uses the activity's decor view as source. unbind reverses all
 * of this once.
 */
package com.pelnemex.user.notold.activity.account_number;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnemex.user.notold.R;

/**
 * 余额
 */

public class BalanceActivity_ViewBinding implements Unbinder {
  private BalanceActivity target;

  /**
   * The two clickable views are kept so that unbind can detach their listeners.
   */
  private View view2131296454;

  private View view2131296393;

  @UiThread
  public BalanceActivity_ViewBinding(BalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceActivity_ViewBinding(final BalanceActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent from source, and the quoted text names the
    // field or method that needed it.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.srlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshlayout, "field 'srlRefreshlayout'", SmartRefreshLayout.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    // go_cash has no field in the activity; its view is kept only for its click listener.
    view = Utils.findRequiredView(source, R.id.go_cash, "method 'onClick'");
    view2131296393 = view;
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
    BalanceActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind call throws instead of
    // touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.recyclerview = null;
    target.llNodata = null;
    target.srlRefreshlayout = null;
    target.tvCash = null;

    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296393.setOnClickListener(null);
    view2131296393 = null;
  }
}
