// Stand-in for MarqueeTextView (not served in this build's registries), written from the app's
// calls: a one-line TextView whose text runs from the right edge to the left, over and over,
// and can be paused and resumed where it stopped.
package com.xiaweizi.marquee;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

public class MarqueeTextView extends TextView {

    /** Scroll speed in dp per second. */
    private static final int SPEED_DP = 60;

    private Scroller scroller;
    private boolean paused = true;
    /** Scroll position the next resumeScroll starts from. */
    private int pausedX;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(null);
        setHorizontallyScrolling(true);
    }

    public boolean isPaused() {
        return paused;
    }

    /** Starts the text again from just beyond the right edge. */
    public void startScroll() {
        pausedX = -getWidth();
        paused = true;
        resumeScroll();
    }

    /** Goes on from where stopScroll left the text. */
    public void resumeScroll() {
        if (!paused) {
            return;
        }
        paused = false;
        if (scroller == null) {
            scroller = new Scroller(getContext(), new LinearInterpolator());
        }
        int textWidth = (int) getPaint().measureText(getText().toString());
        int distance = textWidth - pausedX;
        float pxPerSecond = SPEED_DP * getResources().getDisplayMetrics().density;
        scroller.startScroll(pausedX, 0, distance, 0, (int) (distance * 1000 / pxPerSecond));
        invalidate();
    }

    /** Stops the text where it is; isPaused() is then true. */
    public void stopScroll() {
        if (scroller == null || paused) {
            return;
        }
        paused = true;
        pausedX = scroller.getCurrX();
        scroller.abortAnimation();
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        if (scroller == null || paused) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        } else {
            // One run is over: the text has left on the left, so it comes in again on the right.
            startScroll();
        }
    }
}
