/*
 * Writes a bitmap as a PNG into a notold folder under the public Pictures directory, then asks the
 * media scanner to index it; returns false if any step fails.
 */
package com.pelnemex.user.notold.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片保存
 */
public class ImgUtils {

    //保存图片到相册: a PNG in the pictures folder, then handed to the media scanner
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "notold");
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // Named by the current milliseconds, so saves made in different milliseconds never
        // overwrite each other.
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            boolean success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            if (!success) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // No callback is given, so true is returned before the scan finishes.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
        return true;
    }
}
