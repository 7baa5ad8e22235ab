/*
 * Binds GlassListOperationItem entries to list rows through DataAdapter. Each row shows the item's
 * name, and its enable flag chooses the icon and the text color.
 */
package com.lanlabex.glasscutter.ui.glass;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.ui.databinding.DataAdapter;
import com.lanlabex.glasscutter.ui.databinding.IDataAdapterLayoutOperator;

public class GlassListOperationAdapter extends DataAdapter<GlassListOperationItem> {
    public GlassListOperationAdapter(Context context, int layout) {
        super(context, layout, new IDataAdapterLayoutOperator<GlassListOperationItem>() {
            // One operator instance shares these fields across rows: onGetData looks them up in
            // the current row view, and onSetData relies on that lookup having run for the same
            // view first.
            TextView name;
            ImageView icon;


            @Override
            public void onGetData(@NonNull View view, int position) {
                name = view.findViewById(R.id.name);
                icon = view.findViewById(R.id.icon);
            }

            @Override
            public void onSetData(int position, @NonNull GlassListOperationItem data, @NonNull View view, @NonNull DataAdapter<GlassListOperationItem> adapter) {
                name.setText(data.name);
                // Disabled items show disableIcon and gray text; enabled items show icon and black
                // text.
                icon.setImageResource(data.enable?data.icon:data.disableIcon);
                name.setTextColor(data.enable ? Color.BLACK : Color.GRAY);
            }
        });
    }


    /**
     * Uses the default operation-item row layout.
     */
    public GlassListOperationAdapter(Context context) {
        this(context, R.layout.glass_list_operation_item);
    }
}
