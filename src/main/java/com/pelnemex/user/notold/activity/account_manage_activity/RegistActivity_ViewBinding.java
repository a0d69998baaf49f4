/*
 * Binds RegistActivity's six views under source through ButterKnife and keeps its three clickable
 * views so unbind can remove their listeners. tv_get_code is found once and used as both field and
 * click target. unbind may run once: it nulls target first, then the activity's fields, then
 * detaches each listener.
 */
package com.pelnemex.user.notold.activity.account_manage_activity;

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
 * Binds RegistActivity's title, input fields and code button, and sends clicks on iv_left,
 * tv_get_code and tv_regist to its onClick.
 */
public class RegistActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor; null once unbound.
   */
  private RegistActivity target;

  private View tvGetCodeView;

  private View ivLeftView;

  private View tvRegistView;

  @UiThread
  public RegistActivity_ViewBinding(RegistActivity target) {
    // Uses the decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegistActivity_ViewBinding(final RegistActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is absent
    // or the view has another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    // castView checks the one view already found, so the same TextView is both tvGetCode and the
    // click source.
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // Debouncing drops clicks on any debounced view until a re-enable posted to the main thread
    // has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_regist, "method 'onClick'");
    tvRegistView = view;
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
    RegistActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPwd = null;
    target.etInviteCode = null;

    // Clicks after unbind would reach an activity with null fields, so each listener is removed.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRegistView.setOnClickListener(null);
    tvRegistView = null;
  }
}
