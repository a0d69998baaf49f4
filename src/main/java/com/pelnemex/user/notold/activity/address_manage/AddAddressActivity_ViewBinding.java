/*
 * Connects AddAddressActivity's annotated fields and its click handler to views in its layout, and
 * undoes that in unbind. The constructor looks up each id in the source view and assigns the
 * matching field. For the six clickable ids it also installs a DebouncingOnClickListener that
 * forwards to target.onClick. Those six views are kept in fields only so unbind can detach their
 * listeners. Call unbind once: a second call throws because target has already been cleared.
 */
package com.pelnemex.user.notold.activity.address_manage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

public class AddAddressActivity_ViewBinding implements Unbinder {
  private AddAddressActivity target;

  /**
   * Click views held for unbind. tv_right_cnt, tv_save and iv_default also back activity fields,
   * while iv_left, rl_area and ll_all are bound for clicks only.
   */
  private View view2131296888;

  private View view2131296891;

  private View view2131296445;

  private View view2131296454;

  private View view2131296613;

  private View view2131296511;

  @UiThread
  public AddAddressActivity_ViewBinding(AddAddressActivity target) {
    // The single-argument form binds against the window's decor view, so the layout must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The description string names the field and the method, so a missing view reports which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.tv_right_cnt, "field 'tvRightCn' and method 'onClick'");
    target.tvRightCn = Utils.castView(view, R.id.tv_right_cnt, "field 'tvRightCn'", TextView.class);
    view2131296888 = view;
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
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_default, "field 'ivDefault' and method 'onClick'");
    target.ivDefault = Utils.castView(view, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    view2131296445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.rlTitleDown = Utils.findRequiredViewAsType(source, R.id.rl_title_down, "field 'rlTitleDown'", RelativeLayout.class);
    // Views bound only for clicks are looked up without a cast and are not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_area, "method 'onClick'");
    view2131296613 = view;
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
    AddAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail fast. Every field is then nulled, so the
    // activity keeps no view references.
    this.target = null;

    target.tvTitle = null;
    target.tvRightCn = null;
    target.tvSave = null;
    target.etName = null;
    target.etPhone = null;
    target.tvArea = null;
    target.etAddress = null;
    target.ivDefault = null;
    target.viewBar = null;
    target.rlTitleDown = null;

    // Each stored view drops its listener, which refers back to the activity, before the reference
    // itself is cleared.
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
    view2131296891.setOnClickListener(null);
    view2131296891 = null;
    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296613.setOnClickListener(null);
    view2131296613 = null;
    view2131296511.setOnClickListener(null);
    view2131296511 = null;
  }
}
