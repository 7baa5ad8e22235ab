/*
 * Binds GlassList items into rows of the glasses_list layout. onGetData looks up the title, count
 * and date views and stores them in fields of the operator. onSetData then writes the item's
 * title, its count as decimal text, and its date into those cached views.
 */
package com.lanlabex.glasscutter.ui.glass;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.ui.databinding.DataAdapter;
import com.lanlabex.glasscutter.ui.databinding.IDataAdapterLayoutOperator;

public class GlassListAdapter extends DataAdapter<GlassList> {
    public GlassListAdapter(Context context, IGlassListManager manager) {
        super(context, R.layout.glasses_list, new IDataAdapterLayoutOperator<GlassList>() {
            TextView title;
            TextView count;
            TextView date;
            TextView edit;
            ImageView operation;
            @Override
            public void onGetData(View view, int index) {
                // These cached lookups are shared by every row, so onGetData must run for a row's
                // view before onSetData fills that same view.
                title = view.findViewById(R.id.title);
                count = view.findViewById(R.id.count);
                date = view.findViewById(R.id.date);
            }

            @Override
            public void onSetData(int index, GlassList data, View view, DataAdapter adapter) {
                title.setText(data.getTitle());
                // The count is converted to a string because TextView.setText(int) would treat the
                // number as a string resource id.
                count.setText(Integer.toString(data.getCount()));
                date.setText(data.getDate());
            }
        });
        this.manager = manager;
    }

    IGlassListManager manager;
}
