/*
 * Stand-in for TwinklingRefreshLayout 1.0.x (com.lcodecore.tkrefreshlayout.RefreshListenerAdapter),
 * which no registry serves: the refresh / load-more callbacks, empty by default.
 */
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
