// Stand-in for SmartRefreshLayout 1.x (not served in this build's registries): the refresh layout
// as its listeners, headers and footers see it. Written from the app's calls.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    /** Ends a running refresh now. */
    void finishRefresh();

    /** Ends a running refresh after the given number of milliseconds. */
    void finishRefresh(int delayed);

    /** Ends a running load-more now. */
    void finishLoadMore();

    /** Ends a running load-more after the given number of milliseconds. */
    void finishLoadMore(int delayed);

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);
}
