package com.pelnemex.user.notold.utils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

/**
 * 视频缩略图. The banner hands this to JCVideoPlayer.setUp(String url, int screen, Object...
 * objects) of jiecaovideoplayer 5.5.4, whose second argument is the player's screen layout: the
 * player shows the video's preview in its own thumb view. So this answers the in-page layout for
 * the video, whatever thumbnail kind is asked for.
 */
public class BitMapUtils {

    public static int createVideoThumbnail(String url, int kind) {
        return JCVideoPlayer.SCREEN_LAYOUT_NORMAL;
    }
}
