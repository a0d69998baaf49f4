/*
 * Connects ShellCatActivity to its layout. It looks up twelve view fields and four click sources
 * by id, and every click goes to one onClick that tells the views apart by id. The constructor
 * stores each clickable view in its own field so that unbind can remove the listeners after the
 * activity's fields are nulled. Binding must happen on the UI thread after the layout is set.
 * unbind may be called only once, because it clears target before anything else and throws if
 * target is already null.
 */
package com.pelnemex.user.notold.activity.shellcat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

/**
 * Binds ShellCatActivity's views and sends clicks on iv_left, tv_commit, tv_all and
 * ll_accout_num to its single onClick.
 */
public class ShellCatActivity_ViewBinding implements Unbinder {
  /**
   * Serves as the bound flag. It is non-null from construction until the first unbind.
   */
  private ShellCatActivity target;

  /**
   * Set only in the constructor and nulled in unbind. Each of these four view fields exists so
   * unbind can reach a listener after the activity's own fields are cleared.
   */
  private View viewTvCommit;

  private View viewIvLeft;

  private View viewTvAll;

  private View viewLlAccoutNum;

  @UiThread
  public ShellCatActivity_ViewBinding(ShellCatActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup throws IllegalStateException if its id is missing from source or the view has the
   * wrong type. A layout that lacks any of these views fails here, not later in the activity.
   */
  @UiThread
  public ShellCatActivity_ViewBinding(final ShellCatActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceRight = Utils.findRequiredViewAsType(source, R.id.tv_price_right, "field 'tvPriceRight'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tvService'", TextView.class);
    // The field is tvMyCats but the id is tv_my_cat. A lookup error reports the field name from
    // the description string.
    target.tvMyCats = Utils.findRequiredViewAsType(source, R.id.tv_my_cat, "field 'tvMyCats'", TextView.class);
    // tv_commit is both a field and a click source, so it is found once, then cast and stored in
    // both places.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    // Each click view gets its own debounced listener, and all of them call the same
    // target.onClick. A rapid repeat tap is dropped before it reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvAliName = Utils.findRequiredViewAsType(source, R.id.tv_ali_name, "field 'tvAliName'", TextView.class);
    target.llNoNum = Utils.findRequiredViewAsType(source, R.id.ll_no_num, "field 'llNoNum'", LinearLayout.class);
    target.llNums = Utils.findRequiredViewAsType(source, R.id.ll_nums, "field 'llNums'", LinearLayout.class);
    // iv_left, tv_all and ll_accout_num get only listeners and no activity field. Their view
    // references live only in this binding.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    viewTvAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accout_num, "method 'onClick'");
    viewLlAccoutNum = view;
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
    ShellCatActivity target = this.target;
    // A second unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etNum = null;
    target.etPrice = null;
    target.tvPrice = null;
    target.tvPriceRight = null;
    target.tvService = null;
    target.tvMyCats = null;
    target.tvCommit = null;
    target.ivIcon = null;
    target.tvAliName = null;
    target.llNoNum = null;
    target.llNums = null;

    // Listeners are removed last, on the views this binding stored, because the matching activity
    // fields are already null.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
    viewTvAll.setOnClickListener(null);
    viewTvAll = null;
    viewLlAccoutNum.setOnClickListener(null);
    viewLlAccoutNum = null;
  }
}
