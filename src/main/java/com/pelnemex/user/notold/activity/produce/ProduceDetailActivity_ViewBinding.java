/*
 * Butter Knife binding for the product detail screen. The constructor fills twenty view fields on
 * ProduceDetailActivity, among them a ViewPager banner, page counters, product text, a GIF loading
 * image and a SmartRefreshLayout. It sets debouncing listeners on three views, and each listener
 * calls the activity's onClick. unbind nulls the fields, removes the listeners and drops the
 * activity reference.
 */
package com.pelnemex.user.notold.activity.produce;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds ProduceDetailActivity's views and sends clicks on iv_left, tv_buy and tv_pic to its
 * single onClick.
 */
public class ProduceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private ProduceDetailActivity target;

  /**
   * tv_buy and tv_pic are held here as well as in the activity's fields, so unbind can reach their
   * listeners.
   */
  private View viewTvBuy;

  private View viewTvPic;

  /**
   * iv_left has no activity field; this is its only reference.
   */
  private View viewIvLeft;

  @UiThread
  public ProduceDetailActivity_ViewBinding(ProduceDetailActivity target) {
    // Binds against the window's decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes any root view containing the ids; the one-argument form passes the decor view.
   */
  @UiThread
  public ProduceDetailActivity_ViewBinding(final ProduceDetailActivity target, View source) {
    this.target = target;

    View view;
    // The field name differs from the id: banner is found under banner_viewpager and must be a
    // ViewPager.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_viewpager, "field 'banner'", ViewPager.class);
    target.tvCurrenPage = Utils.findRequiredViewAsType(source, R.id.tv_curren_page, "field 'tvCurrenPage'", TextView.class);
    // tvTotalPage is bound from tv_total.
    target.tvTotalPage = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotalPage'", TextView.class);
    // llDetial is bound from ll_detail.
    target.llDetial = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetial'", LinearLayout.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.llPage = Utils.findRequiredViewAsType(source, R.id.ll_page, "field 'llPage'", LinearLayout.class);
    target.tvPName = Utils.findRequiredViewAsType(source, R.id.tv_p_name, "field 'tvPName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'tvStock'", TextView.class);
    target.tvSold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
    target.tvFree = Utils.findRequiredViewAsType(source, R.id.tv_free, "field 'tvFree'", TextView.class);
    target.tvDec = Utils.findRequiredViewAsType(source, R.id.tv_dec, "field 'tvDec'", TextView.class);
    // tv_buy is both a field and a click source, so a single lookup feeds both castView and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onClick'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    viewTvBuy = view;
    // Debouncing ignores further clicks until the main thread has handled the first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPower = Utils.findRequiredViewAsType(source, R.id.tv_power, "field 'tvPower'", TextView.class);
    // iv_loading must be a GifImageView, or the cast fails and binding throws.
    target.ivLoading = Utils.findRequiredViewAsType(source, R.id.iv_loading, "field 'ivLoading'", GifImageView.class);
    // llChange is bound from ll_chage.
    target.llChange = Utils.findRequiredViewAsType(source, R.id.ll_chage, "field 'llChange'", LinearLayout.class);
    // tv_pic is bound the same way as tv_buy: one lookup, then cast and listener.
    view = Utils.findRequiredView(source, R.id.tv_pic, "field 'tvPic' and method 'onClick'");
    target.tvPic = Utils.castView(view, R.id.tv_pic, "field 'tvPic'", TextView.class);
    viewTvPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvVedio is bound from tv_video.
    target.tvVedio = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVedio'", TextView.class);
    // srl_refreshlayout must be a SmartRefreshLayout.
    target.srlRefreshlayout = Utils.findRequiredViewAsType(source, R.id.srl_refreshlayout, "field 'srlRefreshlayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onClick'");
    viewIvLeft = view;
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
    ProduceDetailActivity target = this.target;
    // Stops a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled in binding order.
    target.banner = null;
    target.tvCurrenPage = null;
    target.tvTotalPage = null;
    target.llDetial = null;
    target.rlAll = null;
    target.llPage = null;
    target.tvPName = null;
    target.tvSpec = null;
    target.tvPrice = null;
    target.tvStock = null;
    target.tvSold = null;
    target.tvFree = null;
    target.tvDec = null;
    target.tvBuy = null;
    target.tvPower = null;
    target.ivLoading = null;
    target.llChange = null;
    target.tvPic = null;
    target.tvVedio = null;
    target.srlRefreshlayout = null;

    // Listeners are removed after the fields are cleared; each removal drops the anonymous
    // listener's reference to the activity.
    viewTvBuy.setOnClickListener(null);
    viewTvBuy = null;
    viewTvPic.setOnClickListener(null);
    viewTvPic = null;
    viewIvLeft.setOnClickListener(null);
    viewIvLeft = null;
  }
}
