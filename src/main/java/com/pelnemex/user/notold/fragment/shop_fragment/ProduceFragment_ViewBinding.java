/*
 * Binds ProduceFragment's four view fields by id when its view is created and sets all of them
 * back to null on unbind. The refresh layout, list, empty-state view and carousel are each
 * required, so a layout that lacks any of them, or has one of the wrong type, makes the
 * constructor throw.
 */
package com.pelnemex.user.notold.fragment.shop_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnemex.user.notold.R;
import com.youth.banner.Banner;

public class ProduceFragment_ViewBinding implements Unbinder {
  private ProduceFragment target;

  @UiThread
  public ProduceFragment_ViewBinding(ProduceFragment target, View source) {
    this.target = target;

    target.srlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshlayout, "field 'srlRefreshlayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProduceFragment target = this.target;
    // target is nulled before the fields are cleared, so unbind works once and a repeated call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefreshlayout = null;
    target.recyclerview = null;
    target.llNodata = null;
    target.banner = null;
  }
}
