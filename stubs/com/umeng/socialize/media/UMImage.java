// Stand-in for Umeng share (not served in this build's registries): an image to share, from a
// resource or a bitmap. Nothing is shared in this build (see ShareAction), so it keeps nothing.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public UMImage(Context context, int resId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
