package com.pelnemex.user.notold.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * The pull-down refresh header: one line of text telling the refresh state. setTextColor() turns
 * that text white for headers drawn on a dark background.
 */
public class JdSmartHead extends FrameLayout implements RefreshHeader {

    private static final int FINISH_DELAY = 500;
    private static final String TEXT_PULL = "下拉刷新";

    private final TextView tvState;

    public JdSmartHead(Context context) {
        this(context, null);
    }

    public JdSmartHead(Context context, AttributeSet attrs) {
        super(context, attrs);
        tvState = new TextView(context);
        tvState.setTextColor(Color.parseColor("#666666"));
        tvState.setText(TEXT_PULL);
        addView(tvState, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setMinimumHeight((int) (60 * getResources().getDisplayMetrics().density));
    }

    public void setTextColor() {
        tvState.setTextColor(Color.WHITE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartRefresh(RefreshLayout layout) {
        tvState.setText("正在刷新...");
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        tvState.setText(success ? "刷新完成" : "刷新失败");
        // The layout hides the header after the returned delay; the idle text comes back then.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                tvState.setText(TEXT_PULL);
            }
        }, FINISH_DELAY);
        return FINISH_DELAY;
    }
}
