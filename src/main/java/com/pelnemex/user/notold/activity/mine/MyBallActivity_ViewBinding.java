/*
 * Binds MyBallActivity's annotated fields to views found by id, and routes four clickable views to
 * its onClick. The one-argument constructor searches the activity window's decor view. Each
 * clickable view is kept in a field so unbind can detach its listener. unbind nulls the activity's
 * view fields and these references, and it works once: a second call throws IllegalStateException.
 */
package com.pelnemex.user.notold.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelnemex.user.notold.R;

public class MyBallActivity_ViewBinding implements Unbinder {
  /**
   * Set while bound. unbind sets it to null, which is how a later unbind detects that the bindings
   * are already cleared.
   */
  private MyBallActivity target;

  /**
   * The clickable views are held only so unbind can remove their listeners.
   */
  private View rlBackView;

  private View tvInviteView;

  private View tvRuleView;

  private View tvTeamLevelView;

  @UiThread
  public MyBallActivity_ViewBinding(MyBallActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBallActivity_ViewBinding(final MyBallActivity target, View source) {
    this.target = target;

    View view;
    // These are required lookups: each one fails if its id is missing under source. The AsType
    // form also checks the view's class. The quoted text names the field in that failure message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.srlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshlayout, "field 'srlRefreshlayout'", SmartRefreshLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivTopLevel = Utils.findRequiredViewAsType(source, R.id.iv_top_level, "field 'ivTopLevel'", ImageView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.llNodata = Utils.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    // There is one lookup and one listener for each id listed in @OnClick.
    // DebouncingOnClickListener drops further clicks until the main thread has moved on, then
    // forwards the clicked view so onClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onClick'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_invite, "method 'onClick'");
    tvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onClick'");
    tvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_team_level, "method 'onClick'");
    tvTeamLevelView = view;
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
    MyBallActivity target = this.target;
    // Makes a second unbind fail at once rather than run on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.srlRefreshlayout = null;
    target.tvName = null;
    target.tvNum = null;
    target.ivTopLevel = null;
    target.ivLevel = null;
    target.llNodata = null;
    target.view1 = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep it reachable.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    tvInviteView.setOnClickListener(null);
    tvInviteView = null;
    tvRuleView.setOnClickListener(null);
    tvRuleView = null;
    tvTeamLevelView.setOnClickListener(null);
    tvTeamLevelView = null;
  }
}
