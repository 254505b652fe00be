package com.scwang.smartrefresh.layout.api;

// Stand-in for SmartRefreshLayout's RefreshLayout (served by no registry here): what a load-more
// listener is handed to end the loading.
public interface RefreshLayout {
    /** Ends the loading after delayed milliseconds. */
    void finishLoadmore(int delayed);
}
