/*
 * Finds SetPayPwdActivity's views by id under a root view, stores them in the activity's fields
 * and attaches click listeners, then undoes all of it in unbind. The constructor keeps its own
 * references to the three clickable views. This is needed because unbind nulls the activity's
 * fields first and still has to detach those listeners afterwards. The target field also records
 * whether the binding is live, so unbind works once per binding.
 */
package com.pelnemex.user.notold.activity.produce;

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
 * Binds SetPayPwdActivity's title, input fields and code button, and sends clicks on iv_left,
 * tv_get_code and tv_sure to its onClick.
 */
public class SetPayPwdActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind clears it first, so a second unbind call is caught at the null
   * check.
   */
  private SetPayPwdActivity target;

  /**
   * Kept apart from target.tvGetCode because that field is nulled in unbind before this listener
   * is removed.
   */
  private View tvGetCodeView;

  private View ivLeftView;

  private View tvSureView;

  @UiThread
  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
    // The decor view is the search root, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetPayPwdActivity_ViewBinding(final SetPayPwdActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // findRequiredView throws IllegalStateException with this description if the id is missing.
    // The view is found once and then cast, because it serves both as a field and as a click
    // source.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // A debounced listener drops a click that arrives before the previous debounced click has been
    // re-enabled, so a quick double tap on the code button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    // iv_left has no field in the activity, so this binding holds the only reference it needs for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    SetPayPwdActivity target = this.target;
    // Because the null check runs before any field is touched, a repeated unbind fails without
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPwd = null;
    target.etPwdAgain = null;

    // Clearing the listeners stops the views from holding the anonymous listeners, each of which
    // holds the activity.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
