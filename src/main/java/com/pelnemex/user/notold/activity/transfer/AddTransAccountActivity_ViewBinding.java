/*
 * Binds AddTransAccountActivity's annotated views from a root view and routes clicks on five views
 * to the activity's single onClick, which switches on the view id. Each clicked view is kept in a
 * field so unbind can detach its listener and release it. The one-argument constructor uses the
 * activity window's decor view as the root.
 */
package com.pelnemex.user.notold.activity.transfer;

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

public class AddTransAccountActivity_ViewBinding implements Unbinder {
  private AddTransAccountActivity target;

  /**
   * Each of these fields holds one clickable view only so that unbind can remove its listener
   * later.
   */
  private View view2131296445;

  private View view2131296891;

  private View view2131296888;

  private View view2131296454;

  private View view2131296511;

  @UiThread
  public AddTransAccountActivity_ViewBinding(AddTransAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTransAccountActivity_ViewBinding(final AddTransAccountActivity target, View source) {
    this.target = target;

    View view;
    // These are required lookups, so a layout missing one of these ids, or holding the wrong view
    // type, fails during binding rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    // Views that are both a field and a click target are found once, cast into the activity's
    // field, stored for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.iv_default, "field 'ivDefault' and method 'onClick'");
    target.ivDefault = Utils.castView(view, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    view2131296445 = view;
    // ButterKnife's DebouncingOnClickListener drops clicks that come right after another, so a
    // fast double tap on save does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131296891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right_cnt, "field 'tvRightCnt' and method 'onClick'");
    target.tvRightCnt = Utils.castView(view, R.id.tv_right_cnt, "field 'tvRightCnt'", TextView.class);
    view2131296888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_left and ll_all have no field in the activity; they are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    view2131296511 = view;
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
    AddTransAccountActivity target = this.target;
    // Unbinding may happen only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references, and clearing the listeners
    // stops the views from calling back into it.
    target.tvTitle = null;
    target.etPhone = null;
    target.etName = null;
    target.etNum = null;
    target.ivDefault = null;
    target.tvSave = null;
    target.tvRightCnt = null;

    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
  }
}
