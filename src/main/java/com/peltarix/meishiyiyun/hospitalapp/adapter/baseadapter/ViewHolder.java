/*
 * Caches the child views of one row by id, so getView can be called on every bind without a new
 * findViewById each time.
 */
package com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

/**
 * 列表行的 ViewHolder，按 id 查过的控件缓存起来。
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // SparseArray returns null both for a missing key and for a cached null, so an id that is
        // not found is looked up again on every call.
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast. Asking for the wrong view type fails with ClassCastException where the
        // caller assigns the result.
        return (V) view;
    }
}
