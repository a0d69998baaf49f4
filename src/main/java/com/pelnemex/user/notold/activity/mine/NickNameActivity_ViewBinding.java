/*
 * Binds NickNameActivity's views with ButterKnife. The constructor looks up the title text, the
 * nickname input, the delete icon, the confirm button and the back icon in the given root view,
 * stores them on the activity, and routes clicks on the last three to the activity's onClick
 * through debouncing listeners. unbind later clears those fields and listeners, and it may run
 * only once for each binding.
 */
package com.pelnemex.user.notold.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, which sets it to null so that a second unbind call can be detected.
   */
  private NickNameActivity target;

  private View ivDelView;

  private View tvSureView;

  private View ivLeftView;

  @UiThread
  public NickNameActivity_ViewBinding(NickNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNickName = Utils.findRequiredViewAsType(source, R.id.et_nick_name, "field 'etNickName'", EditText.class);
    // Lookup and cast are separate steps because the same view also receives the click listener;
    // the message names both uses for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_del, "field 'ivDel' and method 'onClick'");
    target.ivDel = Utils.castView(view, R.id.iv_del, "field 'ivDel'", ImageView.class);
    ivDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon has no field on the activity, only a click handler, so it is kept only here
    // for unbind to detach.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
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
    // Copies the target and then nulls it before clearing anything, so a repeated call throws
    // instead of clearing twice.
    NickNameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etNickName = null;
    target.ivDel = null;
    target.tvSure = null;

    ivDelView.setOnClickListener(null);
    ivDelView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
