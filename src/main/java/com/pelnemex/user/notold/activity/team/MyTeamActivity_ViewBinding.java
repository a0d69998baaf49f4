/*
 * Wires MyTeamActivity's annotated view fields and its back-button click to a layout, and undoes
 * that in unbind. The constructor looks each id up under a root view and writes the result
 * straight into the activity's fields. unbind must come after construction and may run only once.
 */
package com.pelnemex.user.notold.activity.team;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

public class MyTeamActivity_ViewBinding implements Unbinder {
  private MyTeamActivity target;

  private View view2131296454;

  @UiThread
  public MyTeamActivity_ViewBinding(MyTeamActivity target) {
    // With no root given, the search starts at the window's decor view, so the activity's content
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTeamActivity_ViewBinding(final MyTeamActivity target, View source) {
    this.target = target;

    View view;
    // Throws with the quoted field description when the id is missing or the view has another
    // type, instead of leaving the field null.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvInputTitle = Utils.findRequiredViewAsType(source, R.id.tv_input_title, "field 'tvInputTitle'", TextView.class);
    target.tvInputContent = Utils.findRequiredViewAsType(source, R.id.tv_input_content, "field 'tvInputContent'", TextView.class);
    target.tvContentFirst = Utils.findRequiredViewAsType(source, R.id.tv_content_first, "field 'tvContentFirst'", TextView.class);
    target.tvContentSecond = Utils.findRequiredViewAsType(source, R.id.tv_content_second, "field 'tvContentSecond'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    view2131296454 = view;
    // The debouncing listener drops repeat clicks that arrive within the same frame before
    // forwarding to onClick.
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
    MyTeamActivity target = this.target;
    // Clearing target first makes any second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.recyclerview = null;
    target.tvLevelName = null;
    target.ivLevel = null;
    target.tvInputTitle = null;
    target.tvInputContent = null;
    target.tvContentFirst = null;
    target.tvContentSecond = null;

    // The listener captures the activity, so removing it stops the view from keeping the activity
    // reachable.
    view2131296454.setOnClickListener(null);
    view2131296454 = null;
  }
}
