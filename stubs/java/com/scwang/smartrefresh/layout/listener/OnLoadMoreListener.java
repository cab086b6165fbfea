// Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener.
package com.scwang.smartrefresh.layout.listener;

import unnamed.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
