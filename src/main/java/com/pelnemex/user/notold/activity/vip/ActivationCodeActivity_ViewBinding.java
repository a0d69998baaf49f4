/*
 * Binds ActivationCodeActivity's views and click handler for a given root view, and releases them
 * on unbind. Six views are assigned to fields. tv_commit, iv_left and ll_all each get a debouncing
 * listener that forwards to target.onClick. The listener views are kept in private fields so
 * unbind can detach them, and unbind throws if called a second time.
 */
package com.pelnemex.user.notold.activity.vip;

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

public class ActivationCodeActivity_ViewBinding implements Unbinder {
  private ActivationCodeActivity target;

  private View tvCommitView;
  private View ivLeftView;
  private View llAllView;

  @UiThread
  public ActivationCodeActivity_ViewBinding(ActivationCodeActivity target) {
    // Defaults the search root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivationCodeActivity_ViewBinding(final ActivationCodeActivity target, View source) {
    this.target = target;

    View view;
    // viewBar is declared as a plain View, so no type check or cast is done for it.
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitleDown = Utils.findRequiredViewAsType(source, R.id.rl_title_down, "field 'rlTitleDown'", RelativeLayout.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    // tv_commit is both a field and a click source, so its view is cast into the field and also
    // remembered here.
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_left and ll_all have no fields in the activity; they are looked up only to receive the
    // click listener, and still throw if missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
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
    ActivationCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above.
    this.target = null;

    target.viewBar = null;
    target.tvTitle = null;
    target.rlTitleDown = null;
    target.etNum = null;
    target.etCode = null;
    target.tvCommit = null;

    // All three listeners are removed so the views stop pointing back to the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
  }
}
