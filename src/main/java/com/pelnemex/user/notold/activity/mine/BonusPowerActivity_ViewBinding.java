/*
 * Connects BonusPowerActivity to its layout for Butter Knife. Construction fills the activity's
 * view fields and installs a debouncing click listener. unbind clears both, so the activity no
 * longer holds views. The back-icon view is kept in a field so unbind can remove its listener.
 */
package com.pelnemex.user.notold.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

/**
 * Binds BonusPowerActivity's title and result text, and routes clicks on the back icon to onClick.
 */
public class BonusPowerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private BonusPowerActivity target;

  private View ivLeftView;

  @UiThread
  public BonusPowerActivity_ViewBinding(BonusPowerActivity target) {
    // Searches from the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BonusPowerActivity_ViewBinding(final BonusPowerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvQualified = Utils.findRequiredViewAsType(source, R.id.tv_qualified, "field 'tvQualified'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    // Debouncing ignores further clicks until the main thread has handled the first one.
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
    BonusPowerActivity target = this.target;
    // A second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvQualified = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
