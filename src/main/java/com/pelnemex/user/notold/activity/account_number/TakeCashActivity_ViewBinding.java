/*
 * Connects TakeCashActivity to its layout. The constructor finds each required view in the given
 * root, by default the window's decor view, and stores it in the activity's matching field. It
 * gives the four clickable views debounced listeners that all call the activity's single onClick.
 * unbind reverses this by nulling every field and detaching each listener; it can run only once,
 * since a second call finds target null and throws.
 */
package com.pelnemex.user.notold.activity.account_number;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

public class TakeCashActivity_ViewBinding implements Unbinder {
  private TakeCashActivity target;

  /**
   * Clicked views kept only so unbind can remove their listeners later.
   */
  private View view2131296454;

  private View view2131296907;

  private View view2131296779;

  private View view2131296607;

  @UiThread
  public TakeCashActivity_ViewBinding(TakeCashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeCashActivity_ViewBinding(final TakeCashActivity target, View source) {
    this.target = target;

    View view;
    // iv_left is both stored in a field and wired for clicks, so the view is fetched once, cast
    // into the field, then given the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view2131296454 = view;
    // doClick passes the clicked view on to onClick, which switches on its id to choose the
    // action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    view2131296907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvSurplusAmount = Utils.findRequiredViewAsType(source, R.id.tv_surplus_amount, "field 'tvSurplusAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onClick'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWarn = Utils.findRequiredViewAsType(source, R.id.iv_warn, "field 'ivWarn'", ImageView.class);
    target.tvNoAccount = Utils.findRequiredViewAsType(source, R.id.tv_no_account, "field 'tvNoAccount'", TextView.class);
    target.tvAliName = Utils.findRequiredViewAsType(source, R.id.tv_ali_name, "field 'tvAliName'", TextView.class);
    target.tvAliNum = Utils.findRequiredViewAsType(source, R.id.tv_ali_num, "field 'tvAliNum'", TextView.class);
    target.llNum = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'llNum'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    // rl_add_an has no field in the activity, so it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.rl_add_an, "method 'onClick'");
    view2131296607 = view;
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
    TakeCashActivity target = this.target;
    // target is cleared first, so a repeat call fails at once with an exception instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLeft = null;
    target.tvTitle = null;
    target.tvBalance = null;
    target.tvSure = null;
    target.etInput = null;
    target.tvSurplusAmount = null;
    target.tvAll = null;
    target.ivWarn = null;
    target.tvNoAccount = null;
    target.tvAliName = null;
    target.tvAliNum = null;
    target.llNum = null;
    target.ivIcon = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listener classes.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296907.setOnClickListener(null);
    view2131296907 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
  }
}
