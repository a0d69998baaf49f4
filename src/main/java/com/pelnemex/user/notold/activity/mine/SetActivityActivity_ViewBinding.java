/*
 * Connects SetActivityActivity's fields to its layout through ButterKnife. The constructor finds
 * fifteen views and stores them on the activity, and it sets a debouncing click listener on ten
 * ids that all call the activity's single onClick. Views that only need a click, namely the back
 * icon and the password, pay password, account, address and WeChat rows, are found and kept here
 * without a field on the activity. unbind nulls those fields, detaches every listener and may be
 * called only once.
 */
package com.pelnemex.user.notold.activity.mine;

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

public class SetActivityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on null here to reject a second call.
   */
  private SetActivityActivity target;

  /**
   * Each of these view fields keeps a clicked view only so that unbind can remove its listener.
   */
  private View tvExitView;

  private View rlAuthView;

  private View ivSoundView;

  private View rlVersionView;

  private View ivLeftView;

  private View rlLoginPwdView;

  private View rlPayPwdView;

  private View rlMoneyAccountView;

  private View rlAddressView;

  private View rlWechatBindView;

  @UiThread
  public SetActivityActivity_ViewBinding(SetActivityActivity target) {
    // Binds against the decor view, so setContentView must already have run; each required lookup
    // throws if its id is absent from the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivityActivity_ViewBinding(final SetActivityActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Found as a plain View first so that the same object can be cast into the field and also
    // given the listener; the message names both uses for the missing-id error.
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap does
    // not, for example, run logout or open a page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAuth = Utils.findRequiredViewAsType(source, R.id.tv_auth, "field 'tvAuth'", TextView.class);
    target.ivAuth = Utils.findRequiredViewAsType(source, R.id.iv_auth, "field 'ivAuth'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_auth, "field 'rlAuth' and method 'onClick'");
    target.rlAuth = Utils.castView(view, R.id.rl_auth, "field 'rlAuth'", RelativeLayout.class);
    rlAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sound, "field 'ivSound' and method 'onClick'");
    target.ivSound = Utils.castView(view, R.id.iv_sound, "field 'ivSound'", ImageView.class);
    ivSoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onClick'");
    target.rlVersion = Utils.castView(view, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // viewBar is declared as View on the activity, so no cast is needed.
    target.viewBar = Utils.findRequiredView(source, R.id.view_bar, "field 'viewBar'");
    target.rlTitleDown = Utils.findRequiredViewAsType(source, R.id.rl_title_down, "field 'rlTitleDown'", RelativeLayout.class);
    target.tvNullVersion = Utils.findRequiredViewAsType(source, R.id.tv_null_version, "field 'tvNullVersion'", TextView.class);
    target.tvWechatBind = Utils.findRequiredViewAsType(source, R.id.tv_wechat_bind, "field 'tvWechatBind'", TextView.class);
    target.rlHasversion = Utils.findRequiredViewAsType(source, R.id.rl_hasversion, "field 'rlHasversion'", RelativeLayout.class);
    target.llNoBind = Utils.findRequiredViewAsType(source, R.id.ll_no_bind, "field 'llNoBind'", LinearLayout.class);
    target.tvAlreadyBind = Utils.findRequiredViewAsType(source, R.id.tv_aready_bind, "field 'tvAlreadyBind'", TextView.class);
    // From here on the ids have click handlers but no activity field, matching rows that are only
    // ever clicked.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_login_pwd, "method 'onClick'");
    rlLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pay_pwd, "method 'onClick'");
    rlPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_money_account, "method 'onClick'");
    rlMoneyAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_address, "method 'onClick'");
    rlAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat_bind, "method 'onClick'");
    rlWechatBindView = view;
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
    // Reads and then nulls the target before any clearing, so a repeat call hits the exception.
    SetActivityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.tvTitle = null;
    target.tvExit = null;
    target.tvAuth = null;
    target.ivAuth = null;
    target.rlAuth = null;
    target.ivSound = null;
    target.tvVersion = null;
    target.rlVersion = null;
    target.viewBar = null;
    target.rlTitleDown = null;
    target.tvNullVersion = null;
    target.tvWechatBind = null;
    target.rlHasversion = null;
    target.llNoBind = null;
    target.tvAlreadyBind = null;

    // Each listener holds the activity as its target, so removing the listeners stops the views
    // from keeping the activity reachable.
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    rlAuthView.setOnClickListener(null);
    rlAuthView = null;
    ivSoundView.setOnClickListener(null);
    ivSoundView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    rlLoginPwdView.setOnClickListener(null);
    rlLoginPwdView = null;
    rlPayPwdView.setOnClickListener(null);
    rlPayPwdView = null;
    rlMoneyAccountView.setOnClickListener(null);
    rlMoneyAccountView = null;
    rlAddressView.setOnClickListener(null);
    rlAddressView = null;
    rlWechatBindView.setOnClickListener(null);
    rlWechatBindView = null;
  }
}
