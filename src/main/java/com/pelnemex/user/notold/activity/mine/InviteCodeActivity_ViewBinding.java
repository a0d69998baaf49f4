/*
 * Butter Knife binding. The constructor resolves the title and the code field into the activity.
 * It gives iv_left and tv_sure debouncing listeners that pass the tapped view to onClick, which
 * tells them apart by id. unbind clears the fields, detaches both listeners and drops the activity
 * reference.
 */
package com.pelnemex.user.notold.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

/**
 * Binds InviteCodeActivity's title and code field, and sends clicks on iv_left and tv_sure to its
 * onClick.
 */
public class InviteCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private InviteCodeActivity target;

  /**
   * This field and tvSureView are kept so unbind can remove their listeners.
   */
  private View ivLeftView;

  private View tvSureView;

  @UiThread
  public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
    // Searches from the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // et_code must be an EditText in the layout, or binding throws.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The local view is reused for the second lookup; tvSureView keeps that view for unbind.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    tvSureView = view;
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
    InviteCodeActivity target = this.target;
    // Stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etCode = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
