/*
 * Turns a Builder's settings into a PopupWindow that is created and wired at build time but only
 * appears on showAsBottom. The Builder object stays referenced after build, so the dimming
 * settings are read at show time. Dimming and undimming go through the one setWindowAlpha helper:
 * dimming happens just before the popup shows, and the full alpha comes back from the dismiss
 * listener.
 */
package com.pelnemex.user.notold.views;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow built from a layout id. Once built, the inflated view is handed to the
 * ViewClickListener with that layout id so the caller can wire its children. With the dark
 * background enabled, the activity's window is dimmed to the given alpha while the popup shows.
 */
public class CommonPopWindow {

    private final PopupWindow mPopupWindow;
    private final Activity activity;
    /**
     * Kept after construction so showAsBottom can read backgroundDarkEnable and backgroundAlpha.
     */
    private final Builder builder;

    private CommonPopWindow(Activity activity, Builder builder) {
        this.activity = activity;
        this.builder = builder;
        // Inflating with a null root drops the layout's own root size, so the popup's size comes
        // only from the builder's width and height.
        View view = LayoutInflater.from(activity).inflate(builder.layoutResId, null);
        // The final true makes the popup focusable, so it takes key input while shown.
        mPopupWindow = new PopupWindow(view, builder.width, builder.height, true);
        mPopupWindow.setAnimationStyle(builder.animationStyle);
        mPopupWindow.setBackgroundDrawable(builder.backgroundDrawable);
        mPopupWindow.setOutsideTouchable(true);
        // Alpha is reset to 1 however the popup closes, by dismiss() or by an outside touch, even
        // when it was never dimmed.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowAlpha(1f);
            }
        });
        // The listener runs once, inside build(), before the popup is ever shown, so children can
        // be wired before display.
        if (builder.listener != null) {
            builder.listener.getChildView(mPopupWindow, view, builder.layoutResId);
        }
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public CommonPopWindow showAsBottom(View parent) {
        if (builder.backgroundDarkEnable) {
            // Dims before showing, so the popup never appears over an undimmed window.
            setWindowAlpha(builder.backgroundAlpha);
        }
        // The parent only supplies the window to attach to; Gravity.BOTTOM with offsets 0, 0 puts
        // the popup flush with the bottom of that window.
        mPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return this;
    }

    private void setWindowAlpha(float alpha) {
        // The attributes are changed and then written back with setAttributes, because the new
        // alpha only takes effect once set again.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public interface ViewClickListener {
        /**
         * The layout id lets one listener serve several popups and tell them apart.
         */
        void getChildView(PopupWindow mPopupWindow, View view, int layoutResId);
    }

    public static class Builder {

        private int layoutResId;
        private int animationStyle;
        private Drawable backgroundDrawable;
        private int width;
        /**
         * Width and height stay 0 unless setSize is called.
         */
        private int height;
        private ViewClickListener listener;
        private boolean backgroundDarkEnable;
        /**
         * Starts at 1 (fully opaque), so enabling the dark background without setBackgroundAlpha
         * shows no dimming.
         */
        private float backgroundAlpha = 1f;

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setBackgroundDrawable(Drawable backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setViewOnClickListener(ViewClickListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setBackgroundDarkEnable(boolean backgroundDarkEnable) {
            this.backgroundDarkEnable = backgroundDarkEnable;
            return this;
        }

        public Builder setBackgroundAlpha(float backgroundAlpha) {
            this.backgroundAlpha = backgroundAlpha;
            return this;
        }

        public CommonPopWindow build(Activity activity) {
            // Each call inflates a new view and creates a new PopupWindow from the current
            // settings.
            return new CommonPopWindow(activity, this);
        }
    }
}
