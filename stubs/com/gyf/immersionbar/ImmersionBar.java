// Stand-in for ImmersionBar 3.0.x (only an AndroidX build is served), written from the app's
// calls: collects the bar settings of one activity and applies them to its window on init().
package com.gyf.immersionbar;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;

public class ImmersionBar {

    private final Activity activity;
    private Boolean statusBarDarkFont;
    private int navigationBarColorRes;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    /** Dark status bar icons and text, for a light status bar. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        statusBarDarkFont = isDarkFont;
        return this;
    }

    /** colorRes is a colour resource id. */
    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColorRes = colorRes;
        return this;
    }

    /**
     * Asks for the status bar colour to blend towards a transform colour. No status bar colour
     * is ever set by the app, so there is nothing to blend and the window keeps its own.
     */
    public ImmersionBar statusBarColorTransformEnable(boolean enable) {
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        if (navigationBarColorRes != 0) {
            window.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColorRes));
        }
        if (statusBarDarkFont != null) {
            View decorView = window.getDecorView();
            int flags = decorView.getSystemUiVisibility();
            if (statusBarDarkFont) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decorView.setSystemUiVisibility(flags);
        }
    }
}
