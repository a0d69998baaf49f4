// Stand-in for SmartRefreshLayout 1.x (not served in this build's registries): the classic
// footer, a line of text that tells the load-more state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class ClassicsFooter extends TextView implements RefreshFooter {

    private static final int FINISH_DELAY = 500;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
        setText("上拉加载更多");
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStartLoad(RefreshLayout layout) {
        setText("正在加载...");
    }

    @Override
    public int onFinish(RefreshLayout layout, boolean success) {
        setText(success ? "加载完成" : "加载失败");
        // The layout hides the footer after the returned delay; the idle text comes back then.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setText("上拉加载更多");
            }
        }, FINISH_DELAY);
        return FINISH_DELAY;
    }
}
