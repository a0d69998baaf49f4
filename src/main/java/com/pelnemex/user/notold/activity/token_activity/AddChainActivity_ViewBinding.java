/*
 * Connects AddChainActivity's annotated fields and its six clickable views to a layout, and
 * releases them in unbind. Three rows are both fields and click targets, so each is found once,
 * cast to RelativeLayout for the field, and given a listener. The back button, invite row and
 * shopping row are click targets only. Every clicked view is kept in its own field so unbind can
 * detach its listener.
 */
package com.pelnemex.user.notold.activity.token_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

public class AddChainActivity_ViewBinding implements Unbinder {
  private AddChainActivity target;

  /**
   * One field per clickable view, kept only so unbind can detach its listener.
   */
  private View view2131296651;

  private View view2131296632;

  private View view2131296610;

  private View view2131296454;

  private View view2131296636;

  private View view2131296662;

  @UiThread
  public AddChainActivity_ViewBinding(AddChainActivity target) {
    // The default root is the window's decor view, so the content view must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChainActivity_ViewBinding(final AddChainActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.iv11 = Utils.findRequiredViewAsType(source, R.id.iv11, "field 'iv11'", ImageView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvWechat = Utils.findRequiredViewAsType(source, R.id.tv_wechat, "field 'tvWechat'", TextView.class);
    target.tvAlipy = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'tvAlipy'", TextView.class);
    // findRequiredView followed by castView lets one lookup serve both the field and the listener;
    // either step throws with the quoted description if the view is missing or is not a
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_real_name, "field 'rlRealName' and method 'onClick'");
    target.rlRealName = Utils.castView(view, R.id.rl_real_name, "field 'rlRealName'", RelativeLayout.class);
    view2131296651 = view;
    // Every listener forwards to the single onClick, which branches on the view id; the debouncing
    // base drops repeat clicks within one frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_follow, "field 'rlFollow' and method 'onClick'");
    target.rlFollow = Utils.castView(view, R.id.rl_follow, "field 'rlFollow'", RelativeLayout.class);
    view2131296632 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClick'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    view2131296610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button binds only a method, so no activity field receives the view.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131296454 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_invite, "method 'onClick'");
    view2131296636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shopping, "method 'onClick'");
    view2131296662 = view;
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
    AddChainActivity target = this.target;
    // Since target is cleared on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.tvTitle = null;
    target.iv11 = null;
    target.tvRealName = null;
    target.tvWechat = null;
    target.tvAlipy = null;
    target.rlRealName = null;
    target.rlFollow = null;
    target.rlAlipay = null;

    // Each listener captures the activity, so removing them stops the views from holding it.
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131296632.setOnClickListener(null);
    view2131296632 = null;
    view2131296610.setOnClickListener(null);
    view2131296610 = null;
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296636.setOnClickListener(null);
    view2131296636 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
  }
}
