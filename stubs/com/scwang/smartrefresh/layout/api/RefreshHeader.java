// Stand-in for SmartRefreshLayout 1.x (not served in this build's registries): the view shown
// above the content while it is pulled down and while a refresh runs.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {

    /** The view the layout places above its content. */
    View getView();

    /** The pull was released far enough: the refresh listener is being called. */
    void onStartRefresh(RefreshLayout layout);

    /**
     * The refresh ended. Returns how many milliseconds the header stays shown (for a "done"
     * text) before the layout hides it.
     */
    int onFinish(RefreshLayout layout, boolean success);
}
