/*
 * Binds FishingGameActivity's annotated fields and its click method to the views of its layout,
 * and undoes that binding. The constructor looks up each id under the source view and fails if the
 * view is absent or of another type. It then assigns the field and, for clickable ids, installs a
 * listener that forwards to target.onClick. The clicked views are also kept here, so unbind can
 * detach their listeners and null the fields; a second unbind throws.
 */
package com.pelnemex.user.notold.activity.token_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

import pl.droidsonroids.gif.GifImageView;

public class FishingGameActivity_ViewBinding implements Unbinder {
  private FishingGameActivity target;

  private View tvFirstView;
  private View tvSecondView;
  private View ivFishView;
  private View tvThirdView;
  /**
   * iv_left has no field on the activity and is bound only for its click, so this reference is the
   * only way unbind can reach it.
   */
  private View ivLeftView;

  /**
   * Uses the window's decor view as the root, so any id in the activity's content can be found.
   */
  @UiThread
  public FishingGameActivity_ViewBinding(FishingGameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FishingGameActivity_ViewBinding(final FishingGameActivity target, View source) {
    this.target = target;

    View view;
    target.ivStart = Utils.findRequiredViewAsType(source, R.id.iv_start, "field 'ivStart'", GifImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_first, "field 'tvFirst' and method 'onClick'");
    target.tvFirst = Utils.castView(view, R.id.tv_first, "field 'tvFirst'", TextView.class);
    tvFirstView = view;
    // DebouncingOnClickListener suppresses repeated clicks in quick succession before calling
    // doClick, which keeps a double tap on iv_fish from starting two rounds at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_second, "field 'tvSecond' and method 'onClick'");
    target.tvSecond = Utils.castView(view, R.id.tv_second, "field 'tvSecond'", TextView.class);
    tvSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_fish, "field 'ivFish' and method 'onClick'");
    target.ivFish = Utils.castView(view, R.id.iv_fish, "field 'ivFish'", ImageView.class);
    ivFishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_third, "field 'tvThird' and method 'onClick'");
    target.tvThird = Utils.castView(view, R.id.tv_third, "field 'tvThird'", TextView.class);
    tvThirdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalCat = Utils.findRequiredViewAsType(source, R.id.tv_total_cat, "field 'tvTotalCat'", TextView.class);
    target.tvEvel = Utils.findRequiredViewAsType(source, R.id.tv_evel, "field 'tvEvel'", TextView.class);
    // The detail string names only the method, because this view sets no field.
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
    FishingGameActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat unbind fail at the check above, instead of acting on
    // references that are already null.
    this.target = null;

    target.ivStart = null;
    target.tvFirst = null;
    target.tvSecond = null;
    target.ivFish = null;
    target.tvThird = null;
    target.tvTotalCat = null;
    target.tvEvel = null;

    tvFirstView.setOnClickListener(null);
    tvFirstView = null;
    tvSecondView.setOnClickListener(null);
    tvSecondView = null;
    ivFishView.setOnClickListener(null);
    ivFishView = null;
    tvThirdView.setOnClickListener(null);
    tvThirdView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
