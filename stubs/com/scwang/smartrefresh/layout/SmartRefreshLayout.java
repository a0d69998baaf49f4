// Stand-in for SmartRefreshLayout 1.x (not served in this build's registries): a container for
// one content view, written from the app's calls. Dragging down while the content under the
// finger is at its top starts a refresh; dragging up while it can't scroll further down starts a
// load-more (when enabled). The listener is called and the header or footer stays shown until
// finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Moves the content by half the finger's travel, and a pull that goes far enough starts a refresh
 * or a load-more that lasts until the matching finish call. Unlike the library, nothing here is
 * animated: releasing, finishing or a short pull puts the content back to rest at once, where the
 * library animates the rebound.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int IDLE = 0;
    private static final int PULLING_DOWN = 1;
    private static final int PULLING_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;
    private static final int FINISHING = 5;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    /** Pull needed to start, used while the header or footer has no height yet. */
    private final int defaultTrigger;

    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshLoadMoreListener listener;
    private int[] primaryColors;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private int state = IDLE;
    private float downX;
    private float downY;
    private int offset;

    private final Runnable finishRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            finishRefresh();
        }
    };

    private final Runnable finishLoadMoreRunnable = new Runnable() {
        @Override
        public void run() {
            finishLoadMore();
        }
    };

    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            state = IDLE;
            moveTo(0);
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultTrigger = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
    }

    @Override
    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    /**
     * The app passes false everywhere: loading more starts from the pull-up gesture only, so
     * there is nothing to switch.
     */
    public void setEnableAutoLoadMore(boolean enabled) {
    }

    public void setRefreshHeader(RefreshHeader refreshHeader) {
        if (header != null) {
            removeView(header.getView());
        }
        header = refreshHeader;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        applyColors(header.getView());
        moveTo(offset);
    }

    public void setRefreshFooter(RefreshFooter refreshFooter) {
        if (footer != null) {
            removeView(footer.getView());
        }
        footer = refreshFooter;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        applyColors(footer.getView());
        moveTo(offset);
    }

    /**
     * The first colour is the background of the header and footer, the second the colour of a
     * header's or footer's text when it is a TextView.
     */
    public void setPrimaryColors(int... colors) {
        primaryColors = colors;
        if (header != null) {
            applyColors(header.getView());
        }
        if (footer != null) {
            applyColors(footer.getView());
        }
    }

    private void applyColors(View view) {
        if (primaryColors == null) {
            return;
        }
        if (primaryColors.length > 0) {
            view.setBackgroundColor(primaryColors[0]);
        }
        if (primaryColors.length > 1 && view instanceof TextView) {
            ((TextView) view).setTextColor(primaryColors[1]);
        }
    }

    @Override
    public void finishRefresh() {
        handler.removeCallbacks(finishRefreshRunnable);
        if (state != REFRESHING) {
            return;
        }
        int delay = header != null ? header.onFinish(this, true) : 0;
        hideAfter(delay);
    }

    @Override
    public void finishRefresh(int delayed) {
        handler.removeCallbacks(finishRefreshRunnable);
        handler.postDelayed(finishRefreshRunnable, delayed);
    }

    @Override
    public void finishLoadMore() {
        handler.removeCallbacks(finishLoadMoreRunnable);
        if (state != LOADING) {
            return;
        }
        int delay = footer != null ? footer.onFinish(this, true) : 0;
        hideAfter(delay);
    }

    @Override
    public void finishLoadMore(int delayed) {
        handler.removeCallbacks(finishLoadMoreRunnable);
        handler.postDelayed(finishLoadMoreRunnable, delayed);
    }

    private void hideAfter(int delay) {
        if (delay > 0) {
            state = FINISHING;
            handler.postDelayed(hideRunnable, delay);
        } else {
            hideRunnable.run();
        }
    }

    private void startRefresh() {
        state = REFRESHING;
        moveTo(triggerOf(header == null ? null : header.getView()));
        if (header != null) {
            header.onStartRefresh(this);
        }
        if (listener != null) {
            listener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        state = LOADING;
        moveTo(-triggerOf(footer == null ? null : footer.getView()));
        if (footer != null) {
            footer.onStartLoad(this);
        }
        if (listener != null) {
            listener.onLoadMore(this);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Taken so that the rest of the gesture arrives when no child takes it.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    startDrag(ev);
                } else if (state == PULLING_DOWN) {
                    moveTo(Math.max(0, (int) ((ev.getY() - downY) / 2)));
                } else if (state == PULLING_UP) {
                    moveTo(Math.min(0, (int) ((ev.getY() - downY) / 2)));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == PULLING_DOWN) {
                    if (offset >= triggerOf(header == null ? null : header.getView())) {
                        startRefresh();
                    } else {
                        hideRunnable.run();
                    }
                } else if (state == PULLING_UP) {
                    if (-offset >= triggerOf(footer == null ? null : footer.getView())) {
                        startLoadMore();
                    } else {
                        hideRunnable.run();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    /** Starts a pull when the finger has moved mostly vertically past the touch slop. */
    private boolean startDrag(MotionEvent ev) {
        if (state != IDLE) {
            return false;
        }
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        if (Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(dx)) {
            return false;
        }
        View content = getContent();
        if (dy > 0 && enableRefresh && !canScroll(content, downX, downY, -1)) {
            state = PULLING_DOWN;
            downY += touchSlop;
            return true;
        }
        if (dy < 0 && enableLoadMore && !canScroll(content, downX, downY, 1)) {
            state = PULLING_UP;
            downY -= touchSlop;
            return true;
        }
        return false;
    }

    /**
     * Whether the view at (x, y) of this layout, or one of its parents up to the content, can
     * still scroll in the direction (-1 up, 1 down).
     */
    private boolean canScroll(View view, float x, float y, int direction) {
        if (view == null || view.getVisibility() != VISIBLE) {
            return false;
        }
        float localX = x - view.getLeft() - view.getTranslationX();
        float localY = y - view.getTop() - view.getTranslationY();
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            float innerX = localX + group.getScrollX();
            float innerY = localY + group.getScrollY();
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = innerX - child.getLeft() - child.getTranslationX();
                float cy = innerY - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    return canScroll(child, innerX, innerY, direction);
                }
            }
        }
        return false;
    }

    /** The content: the child that is neither the header nor the footer. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((header == null || child != header.getView()) && (footer == null || child != footer.getView())) {
                return child;
            }
        }
        return null;
    }

    private int triggerOf(View view) {
        return view != null && view.getHeight() > 0 ? view.getHeight() : defaultTrigger;
    }

    /** Shifts the content by y (down when positive) and shows the header or footer in the gap. */
    private void moveTo(int y) {
        offset = y;
        View content = getContent();
        if (content != null) {
            content.setTranslationY(y);
        }
        if (header != null) {
            View view = header.getView();
            view.setVisibility(y > 0 ? VISIBLE : INVISIBLE);
            view.setTranslationY(y - view.getHeight());
        }
        if (footer != null) {
            View view = footer.getView();
            view.setVisibility(y < 0 ? VISIBLE : INVISIBLE);
            view.setTranslationY(view.getHeight() + y);
        }
    }
}
