/*
 * Binds TeamRuleActivity's title and right-hand text views from the layout, and routes debounced
 * clicks on the back icon to the activity's onClick. unbind clears both fields and the listener,
 * and it throws if called a second time.
 */
package com.pelnemex.user.notold.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

public class TeamRuleActivity_ViewBinding implements Unbinder {
  private TeamRuleActivity target;

  private View ivLeftView;

  @UiThread
  public TeamRuleActivity_ViewBinding(TeamRuleActivity target) {
    // Uses the window's decor view, so the layout must already be set; a missing id throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamRuleActivity_ViewBinding(final TeamRuleActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightCnt = Utils.findRequiredViewAsType(source, R.id.tv_right_cnt, "field 'tvRightCnt'", TextView.class);
    // The back icon is kept only here, because the activity has no field for it and only handles
    // its click.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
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
    TeamRuleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRightCnt = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
