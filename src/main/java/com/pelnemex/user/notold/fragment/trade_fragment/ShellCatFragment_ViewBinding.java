/*
 * Uses ButterKnife to put ShellCatFragment's views into its fields, then wires the time, quantity
 * and price header rows to the fragment's single onClick. The header rows have no fields in the
 * fragment, so their views are kept here for unbind to remove their listeners. unbind clears every
 * field and listener and may run only once.
 */
package com.pelnemex.user.notold.fragment.trade_fragment;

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

public class ShellCatFragment_ViewBinding implements Unbinder {
  private ShellCatFragment target;

  /**
   * Held only so that unbind can detach this listener, since the fragment has no field for
   * rl_time.
   */
  private View rlTimeView;

  private View rlNumView;

  private View rlPriceView;

  @UiThread
  public ShellCatFragment_ViewBinding(final ShellCatFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout must contain all of these views.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshlayout, "field 'srlRefreshlayout'", SmartRefreshLayout.class);
    target.ivTimeUp = Utils.findRequiredViewAsType(source, R.id.iv_time_up, "field 'ivTimeUp'", ImageView.class);
    target.ivTimeDowm = Utils.findRequiredViewAsType(source, R.id.iv_time_dowm, "field 'ivTimeDowm'", ImageView.class);
    target.ivNumUp = Utils.findRequiredViewAsType(source, R.id.iv_num_up, "field 'ivNumUp'", ImageView.class);
    target.ivNumDown = Utils.findRequiredViewAsType(source, R.id.iv_num_down, "field 'ivNumDown'", ImageView.class);
    target.ivPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_price_up, "field 'ivPriceUp'", ImageView.class);
    target.ivPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_price_down, "field 'ivPriceDown'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNoData'", LinearLayout.class);
    // All three row listeners call the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_time, "method 'onClick'");
    rlTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_num, "method 'onClick'");
    rlNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price, "method 'onClick'");
    rlPriceView = view;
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
    ShellCatFragment target = this.target;
    // target is cleared on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.srlRefreshlayout = null;
    target.ivTimeUp = null;
    target.ivTimeDowm = null;
    target.ivNumUp = null;
    target.ivNumDown = null;
    target.ivPriceUp = null;
    target.ivPriceDown = null;
    target.tvStatus = null;
    target.tvTime = null;
    target.llNoData = null;

    // Removing the listeners drops their references to the fragment along with the stored views.
    rlTimeView.setOnClickListener(null);
    rlTimeView = null;
    rlNumView.setOnClickListener(null);
    rlNumView = null;
    rlPriceView.setOnClickListener(null);
    rlPriceView = null;
  }
}
