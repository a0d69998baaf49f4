// Stand-in for PictureSelector (not served in this build's registries), written from the app's
// calls: opens PictureSelectActivity, which hands the picked picture's file path back to the
// caller's onActivityResult under "image_Path" with the caller's request code.
package com.wildma.pictureselector;

import android.app.Activity;
import android.content.Intent;

public class PictureSelector {

    private final Activity activity;
    private final int requestCode;

    private PictureSelector(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    public static PictureSelector create(Activity activity, int requestCode) {
        return new PictureSelector(activity, requestCode);
    }

    /**
     * With cropEnabled the picture is cut to the aspectX:aspectY centre and scaled to
     * cropWidth x cropHeight.
     */
    public void selectPicture(boolean cropEnabled, int cropWidth, int cropHeight, int aspectX, int aspectY) {
        Intent intent = new Intent(activity, PictureSelectActivity.class);
        intent.putExtra(PictureSelectActivity.CROP_ENABLED, cropEnabled);
        intent.putExtra(PictureSelectActivity.CROP_WIDTH, cropWidth);
        intent.putExtra(PictureSelectActivity.CROP_HEIGHT, cropHeight);
        intent.putExtra(PictureSelectActivity.ASPECT_X, aspectX);
        intent.putExtra(PictureSelectActivity.ASPECT_Y, aspectY);
        activity.startActivityForResult(intent, requestCode);
    }
}
