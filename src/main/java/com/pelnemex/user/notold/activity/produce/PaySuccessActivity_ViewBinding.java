/*
 * Butter Knife binding. The constructor finds tvTitle in the source view and attaches a debouncing
 * listener to each of the three clickable views, keeping those views in fields. unbind clears the
 * title field, removes the listeners and forgets the activity.
 */
package com.pelnemex.user.notold.activity.produce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

/**
 * Binds PaySuccessActivity's title bar, and sends clicks on iv_left, tv_see_order and tv_go_shop
 * to its onClick.
 */
public class PaySuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private PaySuccessActivity target;

  /**
   * This and the two fields below are kept so unbind can detach their listeners.
   */
  private View ivLeftView;

  private View tvSeeOrderView;

  private View tvGoShopView;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    // Searches from the decor view, so the content layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming tvTitle, if the id is absent or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_left, tv_see_order and tv_go_shop have no activity fields; their views are held only by
    // this binding.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_order, "method 'onClick'");
    tvSeeOrderView = view;
    // Debouncing ignores a second tap until the main thread has handled the first, so a fast
    // double tap on tv_see_order opens OrderManagerActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_shop, "method 'onClick'");
    tvGoShopView = view;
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
    PaySuccessActivity target = this.target;
    // Stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvSeeOrderView.setOnClickListener(null);
    tvSeeOrderView = null;
    tvGoShopView.setOnClickListener(null);
    tvGoShopView = null;
  }
}
