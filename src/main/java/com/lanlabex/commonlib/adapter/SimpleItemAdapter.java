/*
 * Binds ListItem rows to the list_item layout: an icon, a title, content, a detail image and a
 * recommend badge. The one-argument constructor supplies an operator that caches the row's views
 * in fields during onGetData and reads them in onSetData. This relies on ItemAdapter calling the
 * two back to back for the same view. The constructor that takes a layout passes no operator, so
 * its rows stay unbound.
 */
package com.lanlabex.commonlib.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlabex.commonlib.R;

public class SimpleItemAdapter extends ItemAdapter<ListItem> {

  private int fontSize = 14;

  public SimpleItemAdapter(Context context,
                           int itemLayout) {
    super(context, itemLayout);
  }

  public SimpleItemAdapter(Context context) {
    super(context,
      R.layout.list_item,
      new IItemAdapterLayoutOperator<ListItem>() {

        TextView title;
        ImageView icon;
        TextView content;
        ImageView detail;
        ImageView recommend;

        @Override
        public void onGetData(View adapterView, int position) {
          title = adapterView.findViewById(R.id.title);
          icon = adapterView.findViewById(R.id.icon);
          content = adapterView.findViewById(R.id.content);
          detail = adapterView.findViewById(R.id.detail);
          recommend = adapterView.findViewById(R.id.recommend);
        }

        @Override
        public void onSetData(int position,
                              ListItem listItem,
                              View view,
                              ItemAdapter<ListItem> itemAdapter) {

          // Rows are recycled, so each branch resets both the icon visibility and the title
          // margin. A row with an icon gets a left margin of 10 pixels, and a row without one gets
          // 0.
          if (listItem.getIcon() != -1) {
            icon.setImageResource(listItem.getIcon());
            icon.setVisibility(View.VISIBLE);

            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) title.getLayoutParams();
            layoutParams.leftMargin = 10;
            title.setLayoutParams(layoutParams);
          } else {
            icon.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) title.getLayoutParams();
            layoutParams.leftMargin = 0;
            title.setLayoutParams(layoutParams);
          }

          title.setText(listItem.getTitle());
          content.setText(listItem.getContent());

          // The detail image shows only for clickable rows, but its drawable is set either way.
          if (listItem.getClickListener() != null) {
            detail.setVisibility(View.VISIBLE);
          } else {
            detail.setVisibility(View.GONE);
          }

          if (listItem.getDetailIcon() != -1) {
            detail.setImageResource(listItem.getDetailIcon());
          } else {
            detail.setImageResource(R.drawable.ic_expand_black_24dp);
          }

          if (listItem.isRecommend()) {
            recommend.setVisibility(View.VISIBLE);
          } else {
            // INVISIBLE rather than GONE keeps the badge's space in the layout.
            recommend.setVisibility(View.INVISIBLE);
          }

          // Setting null here clears any listener left on a recycled view.
          view.setOnClickListener(listItem.getClickListener());
        }
      });
  }

  public int getFontSize() {
    return fontSize;
  }

  public void setFontSize(int fontSize) {
    this.fontSize = fontSize;
  }

}
