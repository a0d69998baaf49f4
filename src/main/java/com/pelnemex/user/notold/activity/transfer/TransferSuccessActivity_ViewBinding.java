/*
 * Connects the views of TransferSuccessActivity's layout to its fields and its onClick handler,
 * and undoes that link on unbind. The constructor looks up each id in the source view and assigns
 * the typed result to the activity field. For tv_finish and rl_back it also keeps the view and
 * installs a listener that forwards to target.onClick. unbind clears the target, every field and
 * both listeners, and may only run once.
 */
package com.pelnemex.user.notold.activity.transfer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

public class TransferSuccessActivity_ViewBinding implements Unbinder {
  private TransferSuccessActivity target;

  private View tvFinishView;
  private View rlBackView;

  @UiThread
  public TransferSuccessActivity_ViewBinding(TransferSuccessActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferSuccessActivity_ViewBinding(final TransferSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change that drops one of these ids fails at bind time.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvFee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tvFee'", TextView.class);
    target.tvPayAddress = Utils.findRequiredViewAsType(source, R.id.tv_pay_address, "field 'tvPayAddress'", TextView.class);
    target.tvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address, "field 'tvReceiveAddress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTradeNum = Utils.findRequiredViewAsType(source, R.id.tv_trade_num, "field 'tvTradeNum'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onClick'");
    target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    // Kept so unbind can remove the listener after the activity field has been cleared.
    tvFinishView = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // normally reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "field 'rlBack' and method 'onClick'");
    target.rlBack = Utils.castView(view, R.id.rl_back, "field 'rlBack'", RelativeLayout.class);
    rlBackView = view;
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
    TransferSuccessActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvFee = null;
    target.tvPayAddress = null;
    target.tvReceiveAddress = null;
    target.tvContent = null;
    target.tvTradeNum = null;
    target.tvNum = null;
    target.tvFinish = null;
    target.rlBack = null;

    // Listeners are detached so the views no longer hold the activity through the anonymous
    // classes.
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
  }
}
