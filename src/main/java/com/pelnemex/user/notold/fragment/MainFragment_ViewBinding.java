/*
 * Connects MainFragment to its layout: the constructor finds each annotated view by id, assigns it
 * to the fragment's field, and gives each click target a listener that forwards to the fragment's
 * onClick. Each click target is also kept in a field of its own so that unbind can detach its
 * listener. unbind clears the fragment's view fields and all six listeners, and it may run only
 * once.
 */
package com.pelnemex.user.notold.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.views.WaterView;
import com.xiaweizi.marquee.MarqueeTextView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  private MainFragment target;

  /**
   * The six click targets are kept only so that unbind can remove their listeners.
   */
  private View view2131296643;

  private View view2131296631;

  private View view2131296624;

  private View view2131296542;

  private View view2131296525;

  private View view2131296453;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // A view that is missing, or has another type, fails the lookup; the quoted text names the
    // field in that error.
    target.marqueeText = Utils.findRequiredViewAsType(source, R.id.marquee_text, "field 'marqueeText'", MarqueeTextView.class);
    target.srlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshlayout, "field 'srlRefreshlayout'", SmartRefreshLayout.class);
    target.waterViews = Utils.findRequiredViewAsType(source, R.id.water_views, "field 'waterViews'", WaterView.class);
    target.tvTotalPower = Utils.findRequiredViewAsType(source, R.id.tv_total_power, "field 'tvTotalPower'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.tvLoginText = Utils.findRequiredViewAsType(source, R.id.tv_login_text, "field 'tvLoginText'", TextView.class);
    // rl_no_login is both a bound field and a click target, so it is found once and then cast to
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.rl_no_login, "field 'rlNoLogin' and method 'onClick'");
    target.rlNoLogin = Utils.castView(view, R.id.rl_no_login, "field 'rlNoLogin'", LinearLayout.class);
    view2131296643 = view;
    // The debouncing listener ignores a click that comes too soon after the previous one, so a
    // quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The other five targets have no field in the fragment, only the forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_fish, "method 'onClick'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_chain, "method 'onClick'");
    view2131296624 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_power, "method 'onClick'");
    view2131296542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invite, "method 'onClick'");
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_introduce, "method 'onClick'");
    view2131296453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // A second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here is what makes any later unbind fail the check above.
    this.target = null;

    target.marqueeText = null;
    target.srlRefreshlayout = null;
    target.waterViews = null;
    target.tvTotalPower = null;
    target.tvGold = null;
    target.tvLoginText = null;
    target.rlNoLogin = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296542.setOnClickListener(null);
    view2131296542 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296453.setOnClickListener(null);
    view2131296453 = null;
  }
}
