/*
 * Connects InputLogisticFileActivity's annotated fields to views looked up by id under a root
 * view, and routes clicks on tv_commit, iv_left and rl_express to the activity's onClick through
 * debouncing listeners. The constructor must run before the activity uses those fields, and unbind
 * undoes every assignment and listener exactly once.
 */
package com.pelnemex.user.notold.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

public class InputLogisticFileActivity_ViewBinding implements Unbinder {
  private InputLogisticFileActivity target;

  private View tvCommitView;
  private View ivLeftView;
  private View rlExpressView;

  @UiThread
  public InputLogisticFileActivity_ViewBinding(InputLogisticFileActivity target) {
    // When no root is given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InputLogisticFileActivity_ViewBinding(final InputLogisticFileActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field when the id is missing or the view has
    // another type.
    target.recyclerGrid = Utils.findRequiredViewAsType(source, R.id.recycler_grid, "field 'recyclerGrid'", RecyclerView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    // The clicked views are kept so unbind can remove their listeners later.
    tvCommitView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap on tv_commit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_express, "method 'onClick'");
    rlExpressView = view;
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
    InputLogisticFileActivity target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the references between the activity and its views.
    target.recyclerGrid = null;
    target.etNum = null;
    target.etCompany = null;
    target.etPhone = null;
    target.tvCommit = null;
    target.tvTitle = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlExpressView.setOnClickListener(null);
    rlExpressView = null;
  }
}
