/*
 * Binds the result page's title and back-arrow views into the activity's fields and attaches a
 * debounced click handler on tv_sure that forwards to onClick. unbind nulls both fields and
 * detaches that handler, and it throws if called a second time.
 */
package com.pelnemex.user.notold.activity.account_number;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

public class TakeMoneyResultActivity_ViewBinding implements Unbinder {
  private TakeMoneyResultActivity target;

  /**
   * Held only so unbind can detach the tv_sure listener.
   */
  private View view2131296907;

  @UiThread
  public TakeMoneyResultActivity_ViewBinding(TakeMoneyResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeMoneyResultActivity_ViewBinding(final TakeMoneyResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // iv_left gets no click handler here; the activity only hides it.
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view2131296907 = view;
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
    TakeMoneyResultActivity target = this.target;
    // Clearing target first makes a repeated unbind fail with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivLeft = null;

    view2131296907.setOnClickListener(null);
    view2131296907 = null;
  }
}
