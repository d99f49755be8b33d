/*
 * Stands in for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served; 2.x moved packages):
 * what a refresh listener is handed.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setNoMoreData(boolean noMoreData);
}
