/*
 * Binds FollowWeChatActivity's seven annotated fields to its layout and routes clicks on iv_left,
 * tv_commit and tv_copy to its onClick through a debouncing listener. Each lookup fails if the id
 * is absent or is of another type. unbind nulls the fields, detaches the three listeners it kept
 * references to, and throws if it is called a second time.
 */
package com.pelnemex.user.notold.activity.token_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

public class FollowWeChatActivity_ViewBinding implements Unbinder {
  private FollowWeChatActivity target;

  /**
   * Only the clickable views are kept, since only they carry listeners that need detaching.
   */
  private View ivLeftView;
  private View tvCommitView;
  private View tvCopyView;

  @UiThread
  public FollowWeChatActivity_ViewBinding(FollowWeChatActivity target) {
    // Falls back to the window's decor view as the root in which ids are searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowWeChatActivity_ViewBinding(final FollowWeChatActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The detail string names both the field and the method, so the error for a missing view says
    // which binding needed it.
    view = Utils.findRequiredView(source, R.id.iv_left, "field 'ivLeft' and method 'onClick'");
    target.ivLeft = Utils.castView(view, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_code, tv_wechat_title and tv_tishi get fields but no listener; the activity adds the text
    // watcher on et_code itself.
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onClick'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWechatTitle = Utils.findRequiredViewAsType(source, R.id.tv_wechat_title, "field 'tvWechatTitle'", TextView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowWeChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are released makes any later unbind fail at the check
    // above.
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;
    target.etCode = null;
    target.tvCommit = null;
    target.tvCopy = null;
    target.tvWechatTitle = null;
    target.tvTishi = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}
