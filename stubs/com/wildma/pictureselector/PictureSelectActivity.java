// Stand-in for PictureSelector's picker screen (not served in this build's registries): asks the
// system for an image (ACTION_GET_CONTENT), saves it as a JPEG file in the cache (cut and scaled
// when asked) and returns that file's path under "image_Path". A cancel or an unreadable image
// returns RESULT_CANCELED with no data. It shows nothing of its own.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class PictureSelectActivity extends Activity {

    static final String CROP_ENABLED = "crop_enabled";
    static final String CROP_WIDTH = "crop_width";
    static final String CROP_HEIGHT = "crop_height";
    static final String ASPECT_X = "aspect_x";
    static final String ASPECT_Y = "aspect_y";
    /** The result key the app reads. */
    public static final String IMAGE_PATH = "image_Path";

    private static final int PICK_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        try {
            startActivityForResult(pick, PICK_REQUEST);
        } catch (ActivityNotFoundException e) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        if (requestCode == PICK_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            path = save(data);
        }
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(IMAGE_PATH, path));
        }
        finish();
    }

    /** Writes the picked image to a new cache file and returns its path, or null. */
    private String save(Intent data) {
        Bitmap bitmap;
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        Intent request = getIntent();
        if (request.getBooleanExtra(CROP_ENABLED, false)) {
            bitmap = crop(bitmap, request.getIntExtra(CROP_WIDTH, 0), request.getIntExtra(CROP_HEIGHT, 0),
                    request.getIntExtra(ASPECT_X, 0), request.getIntExtra(ASPECT_Y, 0));
        }
        File file = new File(getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /** The largest aspectX:aspectY part of the centre, scaled to width x height. */
    private static Bitmap crop(Bitmap source, int width, int height, int aspectX, int aspectY) {
        int w = source.getWidth();
        int h = source.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if ((long) w * aspectY > (long) h * aspectX) {
                w = h * aspectX / aspectY;
            } else {
                h = w * aspectY / aspectX;
            }
        }
        if (w <= 0 || h <= 0) {
            return source;
        }
        Bitmap cut = Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h);
        if (width > 0 && height > 0) {
            return Bitmap.createScaledBitmap(cut, width, height, true);
        }
        return cut;
    }
}
