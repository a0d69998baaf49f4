// Stand-in for Banner 1.x (not served in this build's registries): what the banner asks to make
// and fill each page's image view. Written from the app's BannerImageLoader use.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** Shows the image given to Banner.setImages (a URL, resource id, ...) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** Makes the view of one page. */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
