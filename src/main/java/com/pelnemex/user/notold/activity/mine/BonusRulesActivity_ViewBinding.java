/*
 * Butter Knife binding. The constructor fills tvTitle from the layout and wires the back icon.
 * unbind reverses both steps, so the activity drops its views.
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
 * Binds the title, and routes clicks on the back icon to onClick.
 */
public class BonusRulesActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private BonusRulesActivity target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View ivLeftView;

  @UiThread
  public BonusRulesActivity_ViewBinding(BonusRulesActivity target) {
    // Searches the decor view, so the layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BonusRulesActivity_ViewBinding(final BonusRulesActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming tvTitle, if the id is missing or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    // The listener captures target, which is why unbind removes it.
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
    BonusRulesActivity target = this.target;
    // Stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
