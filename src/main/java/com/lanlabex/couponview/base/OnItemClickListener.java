/*
 * Callback that BaseRecyclerViewAdapter calls with a clicked item's data and current position.
 */
package com.lanlabex.couponview.base;

public interface OnItemClickListener<T> {
    void onClick(T data, int position);
}
