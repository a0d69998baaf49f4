/*
 * Looks up fourteen views of CatOrderRequestActivity under source with ButterKnife and stores them
 * in its fields, then attaches one debounced listener to each of six clickable views. Every
 * listener forwards the clicked view to the same handler, so it must tell iv_left, the four reason
 * rows and tv_commit apart by id. The clickable views are kept here only for unbind, which clears
 * target, nulls all fourteen fields and detaches the six listeners. A second unbind throws.
 */
package com.pelnemex.user.notold.activity.buyinto;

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

/**
 * Binds CatOrderRequestActivity's views and sends clicks on iv_left, the four reason rows and
 * tv_commit to its single onClick.
 */
public class CatOrderRequestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; the null check in unbind relies on it.
   */
  private CatOrderRequestActivity target;

  /**
   * Held so unbind can detach the listener; the activity has no field for this view.
   */
  private View viewIvLeft;

  /**
   * The rows rl_reason_* take the clicks; the matching iv_reason_* and tv_reason_* views are bound
   * as fields, not as click targets.
   */
  private View viewRlReasonFirst;

  private View viewRlReasonSecond;

  private View viewRlReasonThird;

  private View viewRlReasonFourth;

  private View viewTvCommit;

  @UiThread
  public CatOrderRequestActivity_ViewBinding(CatOrderRequestActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CatOrderRequestActivity_ViewBinding(final CatOrderRequestActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has the wrong type, so a layout lacking any of these fails at bind time.
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", ImageView.class);
    // viewBar is bound as a plain View, with no type check.
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlTitleDown = Utils.findRequiredViewAsType(source, R.id.rl_title_down, "field 'rlTitleDown'", RelativeLayout.class);
    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    target.ivReasonFirst = Utils.findRequiredViewAsType(source, R.id.iv_reason_first, "field 'ivReasonFirst'", ImageView.class);
    target.ivReasonSecond = Utils.findRequiredViewAsType(source, R.id.iv_reason_second, "field 'ivReasonSecond'", ImageView.class);
    target.ivReasonThird = Utils.findRequiredViewAsType(source, R.id.iv_reason_third, "field 'ivReasonThird'", ImageView.class);
    target.ivReasonFourth = Utils.findRequiredViewAsType(source, R.id.iv_reason_fourth, "field 'ivReasonFourth'", ImageView.class);
    target.tvReasonFirst = Utils.findRequiredViewAsType(source, R.id.tv_reason_first, "field 'tvReasonFirst'", TextView.class);
    target.tvReasonSecond = Utils.findRequiredViewAsType(source, R.id.tv_reason_second, "field 'tvReasonSecond'", TextView.class);
    target.tvReasonThird = Utils.findRequiredViewAsType(source, R.id.tv_reason_third, "field 'tvReasonThird'", TextView.class);
    target.tvReasonFourth = Utils.findRequiredViewAsType(source, R.id.tv_reason_fourth, "field 'tvReasonFourth'", TextView.class);
    target.rlOthers = Utils.findRequiredViewAsType(source, R.id.rl_others, "field 'rlOthers'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    // Debounced: after a click, clicks on any debounced view are ignored until a re-enable posted
    // to the main thread runs, so a quick second tap on tv_commit can be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    // Each reason row forwards to the same handler as iv_left; nothing here records which reason
    // was chosen.
    view = Utils.findRequiredView(source, R.id.rl_reason_first, "method 'onClick'");
    viewRlReasonFirst = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reason_second, "method 'onClick'");
    viewRlReasonSecond = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reason_third, "method 'onClick'");
    viewRlReasonThird = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reason_fourth, "method 'onClick'");
    viewRlReasonFourth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    CatOrderRequestActivity target = this.target;
    // Bindings may be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All fourteen fields set in the constructor are nulled so the activity holds no views after
    // unbind.
    target.ivLoading = null;
    target.viewBar = null;
    target.tvTitle = null;
    target.rlTitleDown = null;
    target.etReason = null;
    target.ivReasonFirst = null;
    target.ivReasonSecond = null;
    target.ivReasonThird = null;
    target.ivReasonFourth = null;
    target.tvReasonFirst = null;
    target.tvReasonSecond = null;
    target.tvReasonThird = null;
    target.tvReasonFourth = null;
    target.rlOthers = null;

    // Each of the six listeners is removed and its view reference dropped, so later clicks reach
    // no handler.
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewRlReasonFirst.setOnClickListener(null);
    viewRlReasonFirst = null;
    viewRlReasonSecond.setOnClickListener(null);
    viewRlReasonSecond = null;
    viewRlReasonThird.setOnClickListener(null);
    viewRlReasonThird = null;
    viewRlReasonFourth.setOnClickListener(null);
    viewRlReasonFourth = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
