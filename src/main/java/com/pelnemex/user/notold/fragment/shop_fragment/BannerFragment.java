/*
 * Shows one banner entry as either a still image or a video player. initView reads both URLs back
 * from the fragment arguments, loads the image with Glide, and uses whether the video URL is empty
 * to decide which of the two bound views is visible. stopVideo lets the host release the player,
 * for example when the banner is hidden.
 */
package com.pelnemex.user.notold.fragment.shop_fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.pelnemex.user.notold.R;
import com.pelnemex.user.notold.base.BaseMvpFragment;
import com.pelnemex.user.notold.interfaces.AdapterListener;
import com.pelnemex.user.notold.utils.BitMapUtils;
import com.uber.autodispose.AutoDisposeConverter;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * The image URL and video URL are kept in the arguments, so a fragment that the system restores
 * shows them again. The listener arrives through the constructor, so the ValidFragment lint check
 * is suppressed.
 */
@SuppressLint("ValidFragment")
public class BannerFragment extends BaseMvpFragment {
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    private String imageUrl;
    private String videoUrl;
    private AdapterListener listener;

    public BannerFragment() {
    }

    public BannerFragment(String imageUrl, String videoUrl, AdapterListener listener) {
        Bundle arguments = new Bundle();
        arguments.putString("imageUrl", imageUrl);
        arguments.putString("videoUrl", videoUrl);
        setArguments(arguments);
        this.listener = listener;
    }


    @Override
    protected void initView(View view) {
        // The arguments must already be set, either by the three-argument constructor or by the
        // system when it restores the fragment, because both URLs are read from them here.
        imageUrl = getArguments().getString("imageUrl");
        videoUrl = getArguments().getString("videoUrl");
        // The image is loaded only for a non-null URL, but the visibility choice below runs either
        // way.
        if (imageUrl != null) {
            Glide.with(getContext()).load(imageUrl).into(ivBanner);
        }


        // An empty video URL keeps the plain image. Any other value hides the image and sets the
        // player up with that URL and a thumbnail taken from the same URL.
        if (videoUrl.isEmpty()) {
            ivBanner.setVisibility(View.VISIBLE);
            videoPlay.setVisibility(View.GONE);
        } else {
            ivBanner.setVisibility(View.GONE);
            videoPlay.setVisibility(View.VISIBLE);
            videoPlay.setUp(videoUrl
                    , BitMapUtils.createVideoThumbnail(videoUrl, 1), "", false);

        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_bannner_fragment;
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hiddenProgress() {

    }

    @Override
    public void onError(Object o) {

    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return null;
    }


    @BindView(R.id.video_play)
    JCVideoPlayer videoPlay;

    /**
     * videoPlay is null before the view is bound and after the binding clears it, so the check
     * lets stopVideo be called at any point in the lifecycle.
     */
    public void stopVideo() {
        if (videoPlay != null) {
            videoPlay.release();
        }
    }


}
