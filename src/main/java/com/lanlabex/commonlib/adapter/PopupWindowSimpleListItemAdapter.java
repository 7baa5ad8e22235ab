/*
 * Lists ListItem titles in the popup item layout. The operator finds the text view in onGetData
 * and stores it in a field, and onSetData then fills that field with the title of the row at that
 * position.
 */
package com.lanlabex.commonlib.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanlabex.commonlib.R;

public class PopupWindowSimpleListItemAdapter extends ItemAdapter<ListItem> {

  public PopupWindowSimpleListItemAdapter(Context context) {
    super(context,
      R.layout.popup_window_simple_item,
      new IItemAdapterLayoutOperator<ListItem>() {

        TextView text;

        @Override
        public void onGetData(View adapterView, int position) {
          text = adapterView.findViewById(R.id.text);

        }

        @Override
        public void onSetData(int position, ListItem listItem, View view, ItemAdapter<ListItem> itemAdapter) {
          text.setText(listItem.getTitle());
        }
      });
  }
}
