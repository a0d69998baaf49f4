/*
 * Connects a RequestRefundActivity's view fields to its layout and sends clicks on six views to
 * the activity's single onClick, which tells them apart by id. The constructor finds each id under
 * the root and casts it where a field exists. It keeps a private reference to every clickable
 * view, so that unbind can null the fields and remove exactly those listeners. Binding is marked
 * for the UI thread, and unbind may run only once.
 */
package com.pelnemex.user.notold.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

public class RequestRefundActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it, and that null marks the bindings as cleared.
   */
  private RequestRefundActivity target;

  private View tvReasonView;

  private View tvCommitView;

  private View rlRefundAllView;

  private View ivLeftView;

  /**
   * The reason row, back icon and refund-only row have no activity fields, so these private
   * references are all that unbind has to reach them.
   */
  private View rlReasonView;

  private View rlRefundOnlyView;

  @UiThread
  public RequestRefundActivity_ViewBinding(RequestRefundActivity target) {
    // Binds against the window's decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RequestRefundActivity_ViewBinding(final RequestRefundActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_reason is an EditText that also gets a click listener, so tapping the field opens the
    // reason dialog through onClick.
    View view = Utils.findRequiredView(source, R.id.tv_reason, "field 'tvReason' and method 'onClick'");
    target.tvReason = Utils.castView(view, R.id.tv_reason, "field 'tvReason'", EditText.class);
    tvReasonView = view;
    // The debouncing listener filters out rapid repeat taps before forwarding to onClick, which
    // keeps a double tap from sending two commits or opening two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivRefundOnly = Utils.findRequiredViewAsType(source, R.id.iv_refund_only, "field 'ivRefundOnly'", ImageView.class);
    target.ivRefundAll = Utils.findRequiredViewAsType(source, R.id.iv_refund_all, "field 'ivRefundAll'", ImageView.class);
    target.recyclerGrid = Utils.findRequiredViewAsType(source, R.id.recycler_grid, "field 'recyclerGrid'", RecyclerView.class);
    target.llPhoto = Utils.findRequiredViewAsType(source, R.id.ll_photo, "field 'llPhoto'", LinearLayout.class);
    // This row is both a field, because initView sets its visibility, and a click target for
    // choosing return-and-refund.
    view = Utils.findRequiredView(source, R.id.rl_refund_all, "field 'rlRefundAll' and method 'onClick'");
    target.rlRefundAll = Utils.castView(view, R.id.rl_refund_all, "field 'rlRefundAll'", RelativeLayout.class);
    rlRefundAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The reason row and the reason field both lead to the same dialog() call in onClick.
    view = Utils.findRequiredView(source, R.id.rl_reason, "method 'onClick'");
    rlReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_refund_only, "method 'onClick'");
    rlRefundOnlyView = view;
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
    RequestRefundActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard holds even if a later step fails.
    this.target = null;

    target.tvTitle = null;
    target.tvReason = null;
    target.etContent = null;
    target.tvCommit = null;
    target.ivRefundOnly = null;
    target.ivRefundAll = null;
    target.recyclerGrid = null;
    target.llPhoto = null;
    target.rlRefundAll = null;
    target.tvPrice = null;

    // Each listener captures target. Removing it breaks the link from the view back to the
    // activity after unbinding.
    tvReasonView.setOnClickListener(null);
    tvReasonView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rlRefundAllView.setOnClickListener(null);
    rlRefundAllView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlReasonView.setOnClickListener(null);
    rlReasonView = null;
    rlRefundOnlyView.setOnClickListener(null);
    rlRefundOnlyView = null;
  }
}
