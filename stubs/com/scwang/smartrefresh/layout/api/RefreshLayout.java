/* Stand-in for SmartRefreshLayout 1.x's RefreshLayout (JitPack only): what its listeners are handed. */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();

    RefreshLayout setEnableLoadMore(boolean enabled);
}
