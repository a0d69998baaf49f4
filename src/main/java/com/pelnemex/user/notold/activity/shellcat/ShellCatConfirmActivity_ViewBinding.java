/*
 * Connects ShellCatConfirmActivity to its layout. Six text fields are looked up by id, and the
 * back and commit views get debounced listeners that call the activity's onClick. The binding
 * keeps its own references to those two views so unbind can remove their listeners after nulling
 * the activity's fields. unbind clears target first, so it may be called only once.
 */
package com.pelnemex.user.notold.activity.shellcat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

/**
 * Binds ShellCatConfirmActivity's title and sale summary, and sends clicks on iv_left and
 * tv_commit to its onClick.
 */
public class ShellCatConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ShellCatConfirmActivity target;

  private View ivLeftView;

  private View tvCommitView;

  @UiThread
  public ShellCatConfirmActivity_ViewBinding(ShellCatConfirmActivity target) {
    // Looks up views under the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShellCatConfirmActivity_ViewBinding(final ShellCatConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAliName = Utils.findRequiredViewAsType(source, R.id.tv_ali_name, "field 'tvAliName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.tvSinglePrice = Utils.findRequiredViewAsType(source, R.id.tv_single_price, "field 'tvSinglePrice'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // iv_left and tv_commit have no activity fields. They are bound only for clicks, and their
    // references stay in this binding.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    // The debounced listener drops a repeat tap that comes in before the previous click is
    // re-enabled. This keeps a quick double tap on commit from reaching onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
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
    ShellCatConfirmActivity target = this.target;
    // A repeated unbind throws here before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAliName = null;
    target.tvNum = null;
    target.tvSinglePrice = null;
    target.tvService = null;
    target.tvTotalPrice = null;

    // Removing the listeners releases the views' hold on the anonymous listeners and, through
    // them, on the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
