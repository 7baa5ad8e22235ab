/*
 * Settings list adapter that binds each SettingItem to a setting_item row through an
 * IDataAdapterLayoutOperator. onGetData looks up the row's four views and keeps them in the
 * operator's fields. onSetData fills them from the item: the name and content text, a detail arrow
 * only for clickable items, and an optional icon.
 */
package com.lanlabex.glasscutter.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.beans.SettingItem;
import com.lanlabex.glasscutter.ui.databinding.DataAdapter;
import com.lanlabex.glasscutter.ui.databinding.IDataAdapterLayoutOperator;

/**
 * 设置列表适配器
 */
public class SettingItemAdapter extends DataAdapter<SettingItem> {
    /**
     * 构造函数，用于初始化设置列表适配器
     *
     * @param context 上下文
     */
    public SettingItemAdapter(Context context) {
        super(context, R.layout.setting_item, new IDataAdapterLayoutOperator<SettingItem>() {
            // These fields hold the views from the last onGetData call, so onSetData writes to
            // whichever row was looked up most recently.
            TextView name, content;
            ImageView detail, icon;

            /**
             * 当获取数据时调用，用于初始化视图
             *
             * @param view 获取的视图
             * @param idx  索引
             */
            @Override
            public void onGetData(View view, int idx) {
                name = view.findViewById(R.id.setting_item);
                content = view.findViewById(R.id.content);
                detail = view.findViewById(R.id.detail);
                icon = view.findViewById(R.id.icon);
            }

            /**
             * 当设置数据时调用，用于设置数据到视图
             *
             * @param idx    索引
             * @param item   设置项
             * @param view   设置列表的项视图
             * @param parent 父类数据适配器
             */
            @Override
            public void onSetData(int idx, SettingItem item, View view, DataAdapter<SettingItem> parent) {
                name.setText(item.getName());
                content.setText(item.getContent());
                // Items with no click listener keep the arrow's space but hide it (INVISIBLE), so
                // text stays aligned with clickable rows.
                if (item.getClickListener() == null) {
                    detail.setVisibility(View.INVISIBLE);
                } else {
                    detail.setVisibility(View.VISIBLE);
                }
                // An icon value of -1 means no icon, and GONE removes its space. Any other value
                // is used as a drawable resource id.
                if (item.getIcon() != -1) {
                    icon.setImageResource(item.getIcon());
                    icon.setVisibility(View.VISIBLE);
                } else {
                    icon.setVisibility(View.GONE);
                }
            }
        });
    }
}
