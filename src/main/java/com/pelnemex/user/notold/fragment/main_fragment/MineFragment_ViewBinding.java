/*
 * Binds MineFragment to its inflated layout. The constructor looks each view up in source, stores
 * the typed ones in the fragment's fields, and gives every clickable one a debouncing listener
 * that forwards to MineFragment.onClick. Each clickable view is also kept in a field of this class
 * so unbind can remove its listener. unbind clears the fragment's fields and these references, and
 * it may run only once; a second call throws IllegalStateException.
 */
package com.pelnemex.user.notold.fragment.main_fragment;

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

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first in unbind, so it also marks whether the bindings are
   * still live.
   */
  private MineFragment target;

  /**
   * Each of these fields holds one clickable view found by the constructor, kept only so unbind
   * can detach its listener.
   */
  private View view2131296444;

  private View view2131296625;

  private View view2131296612;

  private View view2131296673;

  private View view2131296675;

  private View view2131296674;

  private View view2131296630;

  private View view2131296529;

  private View view2131296479;

  private View view2131296622;

  private View view2131296648;

  private View view2131296661;

  private View view2131296619;

  private View view2131296672;

  private View view2131296807;

  private View view2131296616;

  private View rlBonusView;

  private View rlBalanceView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One local is reused for each lookup before the view is stored in its own field.
    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has another type, so a layout change shows up at bind time rather than at first use.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", EditText.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.ivVIP = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVIP'", ImageView.class);
    target.tvCat = Utils.findRequiredViewAsType(source, R.id.tv_cat, "field 'tvCat'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    // iv_copy and rl_code are both fields and click targets, so one lookup serves both: castView
    // types it for the fragment field and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_copy, "field 'ivCopy' and method 'onClick'");
    target.ivCopy = Utils.castView(view, R.id.iv_copy, "field 'ivCopy'", ImageView.class);
    view2131296444 = view;
    // DebouncingOnClickListener drops clicks that arrive before its reset runs on the main thread,
    // so a quick double tap calls onClick once. The clicked view is passed on so onClick can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_code, "field 'rlCode' and method 'onClick'");
    target.rlCode = Utils.castView(view, R.id.rl_code, "field 'rlCode'", RelativeLayout.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the views are only click targets with no fragment field, so they are reached
    // later only through the references kept here.
    view = Utils.findRequiredView(source, R.id.rl_all_order, "method 'onClick'");
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_pay, "method 'onClick'");
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_send, "method 'onClick'");
    view2131296675 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wait_receive, "method 'onClick'");
    view2131296674 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onClick'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_set, "method 'onClick'");
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cat, "method 'onClick'");
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_power, "method 'onClick'");
    view2131296648 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shell_cat, "method 'onClick'");
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buyinto, "method 'onClick'");
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_vip, "method 'onClick'");
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_da_trans, "method 'onClick'");
    view2131296807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ball, "method 'onClick'");
    view2131296616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bonus, "method 'onClick'");
    // rl_bonus and rl_balance are kept in fields with readable names but are handled the same way
    // as the numbered ones.
    rlBonusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_balance, "method 'onClick'");
    rlBalanceView = view;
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
    MineFragment target = this.target;
    // Throwing on a second call keeps the clearing below from running again on fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch tvName or the other bound fields until a new binding
    // sets them again.
    target.tvName = null;
    target.tvCode = null;
    target.tvAddress = null;
    target.ivVIP = null;
    target.tvCat = null;
    target.tvPower = null;
    target.ivCopy = null;
    target.rlCode = null;

    // Removing each listener drops the anonymous class's captured reference to target, so the
    // views no longer keep the fragment reachable. Each reference is then cleared.
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296675.setOnClickListener(null);
    view2131296675 = null;
    view2131296674.setOnClickListener(null);
    view2131296674 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296648.setOnClickListener(null);
    view2131296648 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296807.setOnClickListener(null);
    view2131296807 = null;
    view2131296616.setOnClickListener(null);
    view2131296616 = null;
    rlBonusView.setOnClickListener(null);
    rlBonusView = null;
    rlBalanceView.setOnClickListener(null);
    rlBalanceView = null;
  }
}
