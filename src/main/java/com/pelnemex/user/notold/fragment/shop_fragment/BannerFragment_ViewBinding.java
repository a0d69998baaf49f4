/*
 * Binds BannerFragment's two view fields by id when the view is created and sets them back to null
 * on unbind. The constructor's required lookups throw if a view with that id is missing or has the
 * wrong type.
 */
package com.pelnemex.user.notold.fragment.shop_fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelnemex.user.notold.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

public class BannerFragment_ViewBinding implements Unbinder {
  private BannerFragment target;

  @UiThread
  public BannerFragment_ViewBinding(BannerFragment target, View source) {
    this.target = target;

    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.videoPlay = Utils.findRequiredViewAsType(source, R.id.video_play, "field 'videoPlay'", JCVideoPlayer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BannerFragment target = this.target;
    // Clearing is one-shot: target is nulled first, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanner = null;
    target.videoPlay = null;
  }
}
