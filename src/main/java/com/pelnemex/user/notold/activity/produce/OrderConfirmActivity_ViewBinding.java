/*
 * Connects OrderConfirmActivity's view fields to the views in a layout and sends taps on six of
 * those views to the activity's onClick, then undoes all of it in unbind. The constructor looks up
 * each id under the source view, casts it to the field's type and stores it on the target. Views
 * that also get a click listener are kept in this object's own fields so that unbind can still
 * reach them. unbind clears the target's view fields, removes those listeners and drops its own
 * references; it works once only, because a second call throws.
 */
package com.pelnemex.user.notold.activity.produce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it is set to null by unbind, and that null is how a
   * repeated unbind is detected.
   */
  private OrderConfirmActivity target;

  /**
   * Each view that was given a click listener is held here. iv_left, tv_commit and rl_add_address
   * have no field on the target, so these references are the only way unbind can remove their
   * listeners.
   */
  private View rlMoneyView;
  private View rlFishView;
  private View rlMoneyFishView;
  private View ivLeftView;
  private View tvCommitView;
  private View rlAddAddressView;

  /**
   * Searches the activity's whole window decor view, so it must run after the content view is set
   * or the required lookups fail.
   */
  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong type makes Utils throw, and the
   * quoted description names the field, so the layout must contain all of these ids.
   */
  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so the same instance is cast,
    // stored on the target and given the listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
    target.ivFish = Utils.findRequiredViewAsType(source, R.id.iv_fish, "field 'ivFish'", ImageView.class);
    target.ivMoneyFish = Utils.findRequiredViewAsType(source, R.id.iv_money_fish, "field 'ivMoneyFish'", ImageView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_money, "field 'rlMoney' and method 'onClick'");
    target.rlMoney = Utils.castView(view, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    rlMoneyView = view;
    // The debouncing listener collapses rapid repeated taps before they reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same target.onClick, so the activity has to branch on the id of
        // p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_fish, "field 'rlFish' and method 'onClick'");
    target.rlFish = Utils.castView(view, R.id.rl_fish, "field 'rlFish'", RelativeLayout.class);
    rlFishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_money_fish, "field 'rlMoneyFish' and method 'onClick'");
    target.rlMoneyFish = Utils.castView(view, R.id.rl_money_fish, "field 'rlMoneyFish'", RelativeLayout.class);
    rlMoneyFishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvToalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvToalPrice'", TextView.class);
    target.llNoAddress = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvGoldCashs = Utils.findRequiredViewAsType(source, R.id.tv_gold_cashs, "field 'tvGoldCashs'", TextView.class);
    target.tvGoldCash = Utils.findRequiredViewAsType(source, R.id.tv_gold_cash, "field 'tvGoldCash'", TextView.class);
    target.tvSecondPay = Utils.findRequiredViewAsType(source, R.id.tv_second_pay, "field 'tvSecondPay'", TextView.class);
    target.tvThirdPay = Utils.findRequiredViewAsType(source, R.id.tv_third_pay, "field 'tvThirdPay'", TextView.class);
    // These are looked up without a type, so they stay plain View fields.
    target.viewMoneyDown = Utils.findRequiredView(source, R.id.view_money_down, "field 'viewMoneyDown'");
    target.viewCatDown = Utils.findRequiredView(source, R.id.view_cat_down, "field 'viewCatDown'");
    target.viewPower = Utils.findRequiredView(source, R.id.view_power, "field 'viewPower'");
    target.rlPower = Utils.findRequiredViewAsType(source, R.id.rl_power, "field 'rlPower'", RelativeLayout.class);
    // rl_title is cast to LinearLayout, so the layout must declare it as one or the cast throws.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", LinearLayout.class);
    target.llPayType = Utils.findRequiredViewAsType(source, R.id.ll_pay_type, "field 'llPayType'", LinearLayout.class);
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.rlTitleDown = Utils.findRequiredViewAsType(source, R.id.rl_title_down, "field 'rlTitleDown'", RelativeLayout.class);
    // Bound for clicks only; the description says "method 'onClick'", so a failed lookup reports
    // the method rather than a field.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_add_address, "method 'onClick'");
    rlAddAddressView = view;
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
    // Copied into a local variable before the field is cleared, so the rest of the method can
    // still reach the activity.
    OrderConfirmActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other work, so a second unbind fails at the check above.
    this.target = null;

    // After these fields are nulled, activity code that touches them throws NullPointerException
    // instead of working on detached views.
    target.tvTitle = null;
    target.ivMoney = null;
    target.ivFish = null;
    target.ivMoneyFish = null;
    target.ivHead = null;
    target.tvName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.tvPower = null;
    target.tvFree = null;
    target.rlMoney = null;
    target.rlFish = null;
    target.rlMoneyFish = null;
    target.tvToalPrice = null;
    target.llNoAddress = null;
    target.llAddress = null;
    target.tvPerson = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvGoldCashs = null;
    target.tvGoldCash = null;
    target.tvSecondPay = null;
    target.tvThirdPay = null;
    target.viewMoneyDown = null;
    target.viewCatDown = null;
    target.viewPower = null;
    target.rlPower = null;
    target.rlTitle = null;
    target.llPayType = null;
    target.viewBar = null;
    target.rlTitleDown = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the activity reachable.
    rlMoneyView.setOnClickListener(null);
    rlMoneyView = null;
    rlFishView.setOnClickListener(null);
    rlFishView = null;
    rlMoneyFishView.setOnClickListener(null);
    rlMoneyFishView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    rlAddAddressView.setOnClickListener(null);
    rlAddAddressView = null;
  }
}
