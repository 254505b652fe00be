package com.scwang.smartrefresh.layout.api;

// Stand-in for SmartRefreshLayout's older load-more listener (served by no registry here).
public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
