/*
 * Binds the address manager screen's view fields to views looked up in a root view, and sends
 * clicks on the right-hand title text and the left icon to the activity's onClick through
 * debounced listeners. The constructor must run before the activity touches those fields. unbind
 * reverses it by nulling each field and detaching both listeners, and it may run only once.
 */
package com.pelnemex.user.notold.activity.address_manage;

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

public class AddressManagerActivity_ViewBinding implements Unbinder {
  private AddressManagerActivity target;

  /**
   * Holds the right-hand title view so unbind can detach its click listener; it is the same view
   * instance stored in tvRightCnt.
   */
  private View view7f090614;

  /**
   * Holds the left icon, which is bound only for clicks and has no field on the activity.
   */
  private View view7f090227;

  @UiThread
  public AddressManagerActivity_ViewBinding(AddressManagerActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must already be inflated or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressManagerActivity_ViewBinding(final AddressManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.srlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshlayout, "field 'srlRefreshlayout'", SmartRefreshLayout.class);
    // Looked up once as a plain View and then cast for the field, so one instance serves both the
    // field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_right_cnt, "field 'tvRightCnt' and method 'onClick'");
    target.tvRightCnt = Utils.castView(view, R.id.tv_right_cnt, "field 'tvRightCnt'", TextView.class);
    view7f090614 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.rlTitleDown = Utils.findRequiredViewAsType(source, R.id.rl_title_down, "field 'rlTitleDown'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view7f090227 = view;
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
    AddressManagerActivity target = this.target;
    // A second unbind fails fast instead of touching views it has already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerview = null;
    target.llNodata = null;
    target.srlRefreshlayout = null;
    target.tvRightCnt = null;
    target.viewBar = null;
    target.rlTitleDown = null;

    // Removing the listeners drops the anonymous classes, which capture the activity.
    view7f090614.setOnClickListener(null);
    view7f090614 = null;
    view7f090227.setOnClickListener(null);
    view7f090227 = null;
  }
}
