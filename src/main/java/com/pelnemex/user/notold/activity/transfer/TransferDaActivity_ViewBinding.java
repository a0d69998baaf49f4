/*
 * Connects the activity's annotated fields to views in the inflated layout and sends clicks on
 * commit, back, account and background views to the activity's onClick. Each required lookup fails
 * with a message naming the field or method if the view is missing. Each click listener is a
 * DebouncingOnClickListener, which ignores rapid repeat taps. The clickable views are kept in
 * fields so that unbind() can detach their listeners and clear the activity's fields.
 */
package com.pelnemex.user.notold.activity.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

public class TransferDaActivity_ViewBinding implements Unbinder {
  private TransferDaActivity target;

  private View tvCommitView;
  private View ivLeftView;
  private View rlAccountView;
  private View llAllView;

  /**
   * Binds against the window's decor view, so the activity's layout must already be set.
   */
  @UiThread
  public TransferDaActivity_ViewBinding(TransferDaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferDaActivity_ViewBinding(final TransferDaActivity target, View source) {
    this.target = target;

    View view;
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitleDown = Utils.findRequiredViewAsType(source, R.id.rl_title_down, "field 'rlTitleDown'", RelativeLayout.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvTotalDa = Utils.findRequiredViewAsType(source, R.id.tv_total_da, "field 'tvTotalDa'", TextView.class);
    // tv_commit is both a bound field and a click source, so it is looked up once, cast to
    // TextView and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContentFirst = Utils.findRequiredViewAsType(source, R.id.tv_content_first, "field 'tvContentFirst'", TextView.class);
    target.tvContentSecond = Utils.findRequiredViewAsType(source, R.id.tv_content_second, "field 'tvContentSecond'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onClick'");
    rlAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    llAllView = view;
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
    TransferDaActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBar = null;
    target.tvTitle = null;
    target.rlTitleDown = null;
    target.etNum = null;
    target.etAddress = null;
    target.tvCost = null;
    target.tvTotalDa = null;
    target.tvCommit = null;
    target.tvContentFirst = null;
    target.tvContentSecond = null;
    target.etContent = null;

    // Removing the listeners drops the views' references back to the activity through the click
    // callbacks.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlAccountView.setOnClickListener(null);
    rlAccountView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
  }
}
