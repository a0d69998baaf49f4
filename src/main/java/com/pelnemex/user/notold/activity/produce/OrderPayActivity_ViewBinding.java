/*
 * Butter Knife binding for the order payment screen. The constructor resolves fifteen view fields
 * on OrderPayActivity: text, icons, layouts and two plain View dividers. It installs debouncing
 * listeners on five clickable views, and every one of them calls the activity's onClick with the
 * tapped view. unbind nulls the fields and removes the listeners, so the activity keeps no view
 * after the binding is released.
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

/**
 * Binds OrderPayActivity's views and sends clicks on iv_left, rl_money, rl_ali, rl_wechat and
 * tv_commit to its single onClick.
 */
public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private OrderPayActivity target;

  /**
   * rl_money is both a field and a click source, so its view is held here as well as in
   * target.rlMoney.
   */
  private View viewRlMoney;

  /**
   * Like the two fields below, kept so unbind can detach its listener; none of these three views
   * has a field on the activity.
   */
  private View viewIvLeft;

  private View viewRlAli;

  private View viewRlWechat;

  private View viewTvCommit;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view that holds these ids; the one-argument form passes the decor view.
   */
  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws, naming the field, if the id is absent or the view has
    // another type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvCash = Utils.findRequiredViewAsType(source, R.id.tv_cash, "field 'tvCash'", TextView.class);
    target.tvUseFish = Utils.findRequiredViewAsType(source, R.id.tv_use_fish, "field 'tvUseFish'", TextView.class);
    target.ivMoney = Utils.findRequiredViewAsType(source, R.id.iv_money, "field 'ivMoney'", ImageView.class);
    target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivMoneyLeft = Utils.findRequiredViewAsType(source, R.id.iv_money_left, "field 'ivMoneyLeft'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvFish = Utils.findRequiredViewAsType(source, R.id.tv_fish, "field 'tvFish'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.llFish = Utils.findRequiredViewAsType(source, R.id.ll_fish, "field 'llFish'", LinearLayout.class);
    // Plain findRequiredView: viewDiver is typed as View, so no cast is needed.
    target.viewDiver = Utils.findRequiredView(source, R.id.view_diver, "field 'viewDiver'");
    // One lookup serves both the field and the listener; the description names both uses so a
    // missing view reports each of them.
    view = Utils.findRequiredView(source, R.id.rl_money, "field 'rlMoney' and method 'onClick'");
    // castView checks that the found view really is a RelativeLayout.
    target.rlMoney = Utils.castView(view, R.id.rl_money, "field 'rlMoney'", RelativeLayout.class);
    viewRlMoney = view;
    // Debouncing ignores further clicks until the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewBar is another plain View, bound without a cast.
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.rlTitleDown = Utils.findRequiredViewAsType(source, R.id.rl_title_down, "field 'rlTitleDown'", RelativeLayout.class);
    // iv_left has only a method binding, so nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_ali and rl_wechat have no activity fields; onClick receives the view and switches on its
    // id.
    view = Utils.findRequiredView(source, R.id.rl_ali, "method 'onClick'");
    viewRlAli = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onClick'");
    viewRlWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_commit is the last click source, and it also has no field on the activity.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    viewTvCommit = view;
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
    OrderPayActivity target = this.target;
    // Stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first, then the listeners are removed.
    target.tvTitle = null;
    target.tvCash = null;
    target.tvUseFish = null;
    target.ivMoney = null;
    target.ivAli = null;
    target.ivWechat = null;
    target.ivMoneyLeft = null;
    target.tvMoney = null;
    target.tvFish = null;
    target.llMoney = null;
    target.llFish = null;
    target.viewDiver = null;
    target.rlMoney = null;
    target.viewBar = null;
    target.rlTitleDown = null;

    // Each removal drops the anonymous listener's hold on the activity, so a view that outlives
    // the activity no longer keeps it reachable.
    viewRlMoney.setOnClickListener(null);
    viewRlMoney = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewRlAli.setOnClickListener(null);
    viewRlAli = null;
    viewRlWechat.setOnClickListener(null);
    viewRlWechat = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
