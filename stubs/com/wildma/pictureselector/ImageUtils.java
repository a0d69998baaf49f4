// Stand-in for PictureSelector's ImageUtils (not served in this build's registries), written from
// the app's calls: loads a picked picture's file.
package com.wildma.pictureselector;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageUtils {

    /** The picture at path, or null when it can't be read. */
    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
