package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

// Stand-in for SmartRefreshLayout's newer load-more listener (served by no registry here).
public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
