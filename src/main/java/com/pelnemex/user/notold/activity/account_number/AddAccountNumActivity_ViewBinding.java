/*
 * Butter Knife binder that connects the activity's annotated fields and onClick handler to views
 * in its layout. The constructor finds each view by id under the source view, assigns it to the
 * activity field and, for the six clickable ids, adds a debouncing listener that forwards to
 * onClick. unbind clears those fields and listeners and can run only once.
 */
package com.pelnemex.user.notold.activity.account_number;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

public class AddAccountNumActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept until unbind so a second unbind call can be detected.
   */
  private AddAccountNumActivity target;

  /**
   * Each clickable view is stored so unbind can remove its listener, including iv_left and
   * rl_card_type, which have no activity field.
   */
  private View rightCntView;

  private View saveView;

  private View defaultView;

  private View rlTypeView;

  private View leftView;

  private View cardTypeView;

  @UiThread
  public AddAccountNumActivity_ViewBinding(AddAccountNumActivity target) {
    // Binding against the window's decor view finds every id in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAccountNumActivity_ViewBinding(final AddAccountNumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another class, so a
    // layout change fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_right_cnt, "field 'tvRightCn' and method 'onClick'");
    target.tvRightCn = Utils.castView(view, R.id.tv_right_cnt, "field 'tvRightCn'", TextView.class);
    rightCntView = view;
    // The debouncing listener drops rapid repeated taps before forwarding the click to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_default, "field 'ivDefault' and method 'onClick'");
    target.ivDefault = Utils.castView(view, R.id.iv_default, "field 'ivDefault'", ImageView.class);
    defaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCard = Utils.findRequiredViewAsType(source, R.id.ll_card, "field 'llCard'", LinearLayout.class);
    target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", LinearLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    // et_card_name and et_bank_num are bound as TextView, the field type declared in the activity.
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'etCardName'", TextView.class);
    target.etBankNum = Utils.findRequiredViewAsType(source, R.id.et_bank_num, "field 'etBankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onClick'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.iv_next, "field 'ivNext'", ImageView.class);
    // iv_left and rl_card_type are bound only for clicks; the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_card_type, "method 'onClick'");
    cardTypeView = view;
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
    AddAccountNumActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightCn = null;
    target.etName = null;
    target.etNum = null;
    target.tvSave = null;
    target.tvType = null;
    target.ivDefault = null;
    target.llCard = null;
    target.llAli = null;
    target.tvBankName = null;
    target.etCardName = null;
    target.etBankNum = null;
    target.rlType = null;
    target.ivNext = null;

    // Removing the listeners stops the views from calling the activity after unbind.
    rightCntView.setOnClickListener(null);
    rightCntView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    defaultView.setOnClickListener(null);
    defaultView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    cardTypeView.setOnClickListener(null);
    cardTypeView = null;
  }
}
