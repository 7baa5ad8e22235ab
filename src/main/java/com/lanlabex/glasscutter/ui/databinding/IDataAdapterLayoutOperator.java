package com.lanlabex.glasscutter.ui.databinding;

import android.view.View;

/**
 * Fills one row of a DataAdapter.
 */
public interface IDataAdapterLayoutOperator<T> {

    /**
     * Called first for each row, with the row's view, so the implementation can look up its child views.
     */
    void onGetData(View view, int position);

    /**
     * Called right after onGetData for the same view, with the row's item.
     */
    void onSetData(int position, T data, View view, DataAdapter<T> adapter);
}
