/*
 * Binds MyBonusActivity's fields to views by id and attaches debounced click listeners for the
 * three ids in its @OnClick. tv_right_cnt is both a field and a click target, so it is found once
 * and then cast. unbind clears the fields and listeners once; a second call throws
 * IllegalStateException.
 */
package com.pelnemex.user.notold.activity.mine;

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

public class MyBonusActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound. It is cleared first in unbind.
   */
  private MyBonusActivity target;

  private View tvRightCntView;

  private View ivLeftView;

  private View bonusSureView;

  @UiThread
  public MyBonusActivity_ViewBinding(MyBonusActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBonusActivity_ViewBinding(final MyBonusActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    // One lookup serves both roles: castView checks that the view is a TextView for tvRightCn, and
    // the same view then receives the click listener.
    view = Utils.findRequiredView(source, R.id.tv_right_cnt, "field 'tvRightCn' and method 'onClick'");
    target.tvRightCn = Utils.castView(view, R.id.tv_right_cnt, "field 'tvRightCn'", TextView.class);
    tvRightCntView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.srlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshlayout, "field 'srlRefreshlayout'", SmartRefreshLayout.class);
    // viewBar is typed as plain View, so no class check is needed.
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.rlTitleDown = Utils.findRequiredViewAsType(source, R.id.rl_title_down, "field 'rlTitleDown'", RelativeLayout.class);
    // Click-only views are found without a cast because only setOnClickListener is used on them.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bonus_sure, "method 'onClick'");
    bonusSureView = view;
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
    MyBonusActivity target = this.target;
    // Guards against a second unbind on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCash = null;
    target.tvRightCn = null;
    target.recyclerview = null;
    target.llNodata = null;
    target.srlRefreshlayout = null;
    target.viewBar = null;
    target.rlTitleDown = null;

    // Detaching the listeners releases the references they hold to the activity.
    tvRightCntView.setOnClickListener(null);
    tvRightCntView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    bonusSureView.setOnClickListener(null);
    bonusSureView = null;
  }
}
