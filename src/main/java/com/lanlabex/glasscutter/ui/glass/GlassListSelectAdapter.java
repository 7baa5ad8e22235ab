/*
 * Serves GlassList items with the require_glass_list_item layout. Neither callback reads or writes
 * the views, so each row shows its layout as inflated.
 */
package com.lanlabex.glasscutter.ui.glass;

import android.content.Context;
import android.view.View;

import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.ui.databinding.DataAdapter;
import com.lanlabex.glasscutter.ui.databinding.IDataAdapterLayoutOperator;

public class GlassListSelectAdapter extends DataAdapter<GlassList> {
    public GlassListSelectAdapter(Context context) {
        // Because the operator is empty, the rows do not change when the item data changes.
        super(context, R.layout.require_glass_list_item, new IDataAdapterLayoutOperator<GlassList>() {

            @Override
            public void onGetData(View view, int index) {

            }

            @Override
            public void onSetData(int index, GlassList data, View view, DataAdapter<GlassList> adapter) {

            }
        });
    }
}
