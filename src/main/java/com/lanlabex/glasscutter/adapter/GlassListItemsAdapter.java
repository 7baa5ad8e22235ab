/*
 * Adapter for the screen that lists glass requirement lists. It fills the DataAdapter item
 * collection from the database, and on first run it seeds two sample lists instead, each with one
 * type row and several glass rows. The operate field picks which of the rename, edit, delete or
 * copy icons each row shows. getView reads it when a row is bound, so rows already on screen keep
 * the old icons until they are bound again. Row click handlers write through the DBHelper.global
 * tables and keep the in-memory items in step, calling notifyDataSetChanged after rename, delete
 * and copy.
 */
package com.lanlabex.glasscutter.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.dbtablehelper.DBWhereClause;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.config.Configs;
import com.lanlabex.glasscutter.database.DBHelper;
import com.lanlabex.glasscutter.database.GlassDepot;
import com.lanlabex.glasscutter.database.GlassItem;
import com.lanlabex.glasscutter.database.GlassListItem;
import com.lanlabex.glasscutter.database.GlassTypeItem;
import com.lanlabex.glasscutter.ui.activity.GlassRequireListEditActivity;
import com.lanlabex.glasscutter.ui.databinding.DataAdapter;
import com.lanlabex.glasscutter.ui.dialog.GlassListRenameDialog;

import java.util.Comparator;

/**
 * 清单列表适配器
 */
public class GlassListItemsAdapter extends DataAdapter<GlassListItem> {
    /**
     * 操作枚举值，代表清单中不同按钮的状态
     */
    public enum Operate {
        Rename,
        Edit,
        Delete,
        Copy,
        None
    }

    /**
     * None hides all four action icons; any other value shows only the icon that matches it.
     */
    private Operate operate = Operate.None;

    public Operate getOperate() {
        return operate;
    }

    public void setOperate(Operate operate) {
        this.operate = operate;
    }

    /**
     * 构造函数，用于初始化清单列表适配器
     *
     * @param context 上下文
     */
    public GlassListItemsAdapter(Context context) {
        super(context, R.layout.glasses_list, null);
        // Seeding happens only while the config flag is false. Setting and saving it at the end
        // sends later constructions to the else branch.
        if (!Configs.global.app.isRequireInit()) {
            GlassListItem requireList = GlassListItem.require("测试清单 1");
            requireList.setSelected(true);
            // Each parent is inserted before its id is read for its children: the list before its
            // type item, and the type item before its glass rows, so the children point at the
            // stored parent.
            requireList.insert();
            GlassTypeItem typeItem = new GlassTypeItem(requireList.getId(), 1, true);
            typeItem.insert();
            new GlassItem(780, 430, 1, 1, typeItem.getId()).insert();
            new GlassItem(770, 430, 1, 1, typeItem.getId()).insert();
            new GlassItem(420, 270, 1, 1, typeItem.getId()).insert();
            new GlassItem(1390, 520, 2, 1, typeItem.getId()).insert();
            new GlassItem(1035, 430, 1, 1, typeItem.getId()).insert();
            new GlassItem(970, 520, 1, 1, typeItem.getId()).insert();
            new GlassItem(1300, 460, 1, 1, typeItem.getId()).insert();
            new GlassItem(650, 510, 2, 1, typeItem.getId()).insert();

            add(requireList);
            GlassListItem glassListItem1 = GlassListItem.require("测试清单 2");
            glassListItem1.setSelected(true);
            glassListItem1.insert();
            GlassTypeItem typeItem1 = new GlassTypeItem(glassListItem1.getId(), 1, true);
            typeItem1.insert();
            new GlassItem(1300, 510, 2, 1, typeItem1.getId()).insert();
            new GlassItem(700, 520, 1, 1, typeItem1.getId()).insert();
            new GlassItem(600, 520, 1, 1, typeItem1.getId()).insert();
            new GlassItem(1290, 890, 1, 1, typeItem1.getId()).insert();
            add(glassListItem1);
            // Only the seeded path sorts; the else branch keeps the order that
            // getAllGlassListItems returns.
            sort();
            Configs.global.app.setRequireInit(true);
            Configs.global.app.saveConfig();
        } else {
            addAll(GlassDepot.require().getAllGlassListItems());
        }
    }

    /**
     * 排序方法，用于按照清单ID逆序排序清单列表
     */
    public void sort() {
        // Largest id comes first. Example: ids 3, 7 and 5 end up in the order 7, 5, 3.
        super.items.sort(Comparator.comparingLong(GlassListItem::getId).reversed());
    }

    /**
     * 获取每个item布局的视图
     *
     * @param position    请求项在适配器数据中的位置
     * @param convertView 可重用的View
     * @param parent      这个视图在它的父容器
     * @return 视图
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused, so every field, visibility and listener below is set again
            // on each bind to match the item at position.
            convertView = LayoutInflater.from(context).inflate(viewLayout, null);
        }

        final ImageView rename = convertView.findViewById(R.id.rename);
        final ImageView edit = convertView.findViewById(R.id.edit);
        final ImageView delete = convertView.findViewById(R.id.delete);
        final ImageView copy = convertView.findViewById(R.id.copy);
        final CheckBox isSelected = convertView.findViewById(R.id.isSelected);
        final GlassListItem glassListItem = getItem(position);

        TextView name = convertView.findViewById(R.id.title);
        TextView count = convertView.findViewById(R.id.count);
        TextView date = convertView.findViewById(R.id.date);

        rename.setVisibility(operate == Operate.Rename ? View.VISIBLE : View.GONE);
        edit.setVisibility(operate == Operate.Edit ? View.VISIBLE : View.GONE);
        delete.setVisibility(operate == Operate.Delete ? View.VISIBLE : View.GONE);
        copy.setVisibility(operate == Operate.Copy ? View.VISIBLE : View.GONE);
        name.setText(glassListItem.getName());
        count.setText(Integer.toString(glassListItem.getGlassCount()));
        date.setText(Utils.formatTime(glassListItem.getAddTime(), false));
        // setChecked is called only when the recycled box differs from the item's stored
        // selection.
        if (isSelected.isChecked() != glassListItem.isSelected()) {
            isSelected.setChecked(glassListItem.isSelected());
        }

        edit.setOnClickListener(view -> {
            Intent intent = new Intent(view.getContext(), GlassRequireListEditActivity.class);
            intent.putExtra("name", glassListItem.getName());
            intent.putExtra("listID", glassListItem.getId());
            view.getContext().startActivity(intent);
        });

        isSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click has already toggled the box, so flipping the model flag keeps it in
                // step. The whole item is then written back under its id.
                glassListItem.setSelected(!glassListItem.isSelected());
                DBHelper.global.glassListItem.update(glassListItem.getId(), glassListItem);
            }
        });

        rename.setOnClickListener(view -> {
            GlassListRenameDialog renamedDlg = new GlassListRenameDialog(context, context.getString(R.string.rename), "", glassListItem);
            renamedDlg.setOkOnClickListener(view1 -> {
                String newName = renamedDlg.getNewName();
                // An empty name shows a Snackbar and leaves the dialog open; only a non-empty name
                // is saved and the dialog closed.
                if (newName.isEmpty()) {
                    Snackbar.make(view1, "输入不能为空", Snackbar.LENGTH_LONG).show();
                } else {
                    glassListItem.setName(newName);
                    DBHelper.global.glassListItem.update(glassListItem.getId(), glassListItem);
                    notifyDataSetChanged();
                    renamedDlg.cancel();
                }
            });
            renamedDlg.show();
        });

        delete.setOnClickListener(view -> {
            AlertDialog deleteDlg = new AlertDialog.Builder(context)
                    .setMessage(String.format("确定要删除 %s 吗?", glassListItem.getName()))
                    .setPositiveButton("确定", (dialog, which) -> {
                        // Deletes from the bottom up: first the glass rows of each type in this
                        // list, then the types, then the list row. This way no glass or type row
                        // is left pointing at a removed parent.
                        DBHelper.global.glassTypeItem.
                                getAll(DBWhereClause.where().equal("glassListID", glassListItem.getId())).
                                forEach(item -> DBHelper.global.glassItems.delete(DBWhereClause.where().equal("glassTypeID", item.getId())));
                        DBHelper.global.glassTypeItem.delete(DBWhereClause.where().equal("glassListID", glassListItem.getId()));

                        DBHelper.global.glassListItem.delete(glassListItem.getId());
                        // Takes the item out of the in-memory collection as well, so the row
                        // disappears on the notifyDataSetChanged that follows.
                        delete(glassListItem);
                        notifyDataSetChanged();
                    })
                    .setNeutralButton("取消", null)
                    .setTitle(context.getString(R.string.delete))
                    .setIcon(R.drawable.delete)
                    .create();
            deleteDlg.show();
        });

        copy.setOnClickListener(view -> {
            GlassListRenameDialog renamedDlg =
                    new GlassListRenameDialog(context, context.getString(R.string.copy),
                            context.getString(R.string.duplicate), glassListItem);
            renamedDlg.setOkOnClickListener(view1 -> {
                String newName = renamedDlg.getNewName();
                if (newName.isEmpty()) {
                    Snackbar.make(view1, "输入不能为空", Snackbar.LENGTH_LONG).show();
                } else {
                    GlassListItem newListItem = GlassListItem.require(newName);
                    // The id that insert returns is stored on the new item, because the copied
                    // type rows below take it as their glassListID.
                    newListItem.setId(DBHelper.global.glassListItem.insert(newListItem));
                    DBHelper.global.glassTypeItem.
                            getAll(DBWhereClause.where().equal("glassListID", glassListItem.getId())).
                            forEach(typeItem -> {
                                // Each source type row is re-pointed at the new list and inserted.
                                // Its glass rows are then looked up by typeItem.getId() and
                                // inserted again under id, the id returned for the copied type.
                                typeItem.setGlassListID(newListItem.getId());
                                long id = DBHelper.global.glassTypeItem.insert(typeItem);
                                DBHelper.global.glassItems.
                                        getAll(DBWhereClause.where().equal("glassTypeID", typeItem.getId())).
                                        forEach(glassItem -> {
                                            glassItem.setGlassTypeID(id);
                                            DBHelper.global.glassItems.insert(glassItem);
                                        });
                            });

                    // The copy goes to the top of the list, and the view scrolls there. This needs
                    // parent to be a ListView, or the cast throws ClassCastException.
                    add(0, newListItem);
                    notifyDataSetChanged();
                    ((ListView) parent).smoothScrollToPosition(0);
                    renamedDlg.cancel();
                }
            });

            Drawable drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.ic_copy);
            if (drawable != null) {
                // The icon is tinted only when the drawable loads; if it is null, the dialog shows
                // without one.
                drawable.setTint(Color.BLACK);
                renamedDlg.setIcon(drawable);
            }

            renamedDlg.show();
        });

        return convertView;
    }
}
