// Stand-in for SmartRefreshLayout 1.x (not served in this build's registries): the view shown
// below the content while it is pulled up and while a load-more runs.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {

    /** The view the layout places below its content. */
    View getView();

    /** The pull was released far enough: the load-more listener is being called. */
    void onStartLoad(RefreshLayout layout);

    /**
     * The load-more ended. Returns how many milliseconds the footer stays shown before the
     * layout hides it.
     */
    int onFinish(RefreshLayout layout, boolean success);
}
