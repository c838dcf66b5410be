/*
 * Callback asking for more items, given a single isLoading flag.
 */
package com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter;

public interface OnLoadMoreListener {
    void onLoadMore(boolean isLoading);
}
