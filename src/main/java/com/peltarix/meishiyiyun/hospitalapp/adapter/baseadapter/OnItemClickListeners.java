/*
 * Callback for a tapped row that receives its holder, its item and its position.
 */
package com.peltarix.meishiyiyun.hospitalapp.adapter.baseadapter;

public interface OnItemClickListeners<T> {

    void onItemClick(ViewHolder holder, T data, int position);

}
