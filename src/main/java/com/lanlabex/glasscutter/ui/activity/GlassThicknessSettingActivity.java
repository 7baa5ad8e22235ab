/*
 * Shows glass thickness groups, each with its thickness items, in an expandable list read from the
 * database, and lets the user add, edit or delete them through dialogs. updateListView is the
 * single refresh path: it reloads every group and its items, hands them to the nested adapter and
 * expands all groups. Every dialog and delete callback calls it after changing the database. When
 * started with the selectThickness extra, tapping an item ends the screen and returns that item's
 * id. Back and the toolbar arrow return whatever id thicknessItemID holds.
 */
package com.lanlabex.glasscutter.ui.activity;

import static com.lanlabex.dbtablehelper.DBWhereClause.where;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.dbtablehelper.DBWhereClause;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.database.DBHelper;
import com.lanlabex.glasscutter.database.GlassThickness;
import com.lanlabex.glasscutter.database.GlassThicknessItem;
import com.lanlabex.glasscutter.databinding.ActivityGlassThicknessBinding;
import com.lanlabex.glasscutter.ui.dialog.ConfirmDialog;
import com.lanlabex.glasscutter.ui.dialog.GlassThicknessAddDialog;
import com.lanlabex.glasscutter.ui.dialog.GlassThicknessClassEditDialog;
import com.lanlabex.glasscutter.ui.dialog.GlassThicknessEditDialog;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class GlassThicknessSettingActivity extends AppCompatActivity {
    ActivityGlassThicknessBinding binding;
    DBHelper dbHelper;

    /**
     * Set from the selectThickness extra; only when true does a child tap pick an item and close
     * the screen.
     */
    boolean isSelectThickness = false;
    /**
     * Starts as the id passed in (0 if absent), so leaving without picking returns the caller's id
     * unchanged.
     */
    private long thicknessItemID = 0;

    /**
     * Child rows come from each group's own item list, so groups must have their items attached
     * before they are handed to this adapter. Edit and delete icons are shown by flag, and icon
     * clicks go to the IOnItemOperate callback, which may be null.
     */
    static class MyExpandableListAdapter extends BaseExpandableListAdapter {
        public interface IOnItemOperate{
            void onChildDelete(GlassThicknessItem glassThicknessItem);
            void onGroupDelete(GlassThickness glassThickness);
            void onChildEdit(GlassThicknessItem glassThicknessItem);
            void onGroupEdit(GlassThickness glassThickness);
        }

        public boolean isShowEdit() {
            return isShowEdit;
        }

        /**
         * Each flag setter calls notifyDataSetChanged so visible rows rebind and show or hide
         * their icons at once.
         */
        public void setShowEdit(boolean showEdit) {
            isShowEdit = showEdit;
            notifyDataSetChanged();
        }

        private boolean isShowEdit;

        public boolean isShowDelete() {
            return isShowDelete;
        }

        public void setShowDelete(boolean showDelete) {
            isShowDelete = showDelete;
            notifyDataSetChanged();
        }

        private boolean isShowDelete;
        private final Context context;
        private List<GlassThickness> glassThicknesses;
        private final  IOnItemOperate onItemOperate;

        public MyExpandableListAdapter(Context context, IOnItemOperate onItemOperate){
            this(context, new ArrayList<>(), onItemOperate);
        }

        public MyExpandableListAdapter(Context context, List<GlassThickness> glassThicknesses, IOnItemOperate onItemOperate) {
            this.context = context;
            this.glassThicknesses = glassThicknesses;
            this.onItemOperate = onItemOperate;
        }

        /**
         * Replaces the list reference and redraws; group and child counts are read from this list
         * on every bind.
         */
        public void setGlassThicknesses(List<GlassThickness> glassThicknesses) {
            this.glassThicknesses = glassThicknesses;
            notifyDataSetChanged();
        }

        @Override
        public int getGroupCount() {
            return glassThicknesses.size();
        }

        @SuppressLint("DefaultLocale")
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Rows are recycled: a view is inflated only when none is passed in, and every text
            // and listener below is reset on each bind, so a reused row never keeps the previous
            // group's text or click target.
            if (convertView == null){
                convertView = LayoutInflater.from(context).inflate(R.layout.simple_group_item, null);
            }
            
            TextView itemText = convertView.findViewById(R.id.item);
            GlassThickness glassThickness = (GlassThickness) getGroup(groupPosition);

            itemText.setText(glassThickness.getName());
            TextView countView = convertView.findViewById(R.id.count);
            // Shows the number of items in the group, e.g. a group with 3 items shows 共 3 种.
            countView.setText(String.format("共 %d 种", glassThickness.getGlassThicknessItemList().size()));

            ImageView delete = convertView.findViewById(R.id.delete);
            delete.setVisibility(isShowDelete() ? View.VISIBLE : View.GONE);
            // The lambda captures the group bound on this call, so the callback receives this
            // row's current group.
            delete.setOnClickListener(view -> {
                if (onItemOperate != null){
                    onItemOperate.onGroupDelete(glassThickness);
                }
            });

            ImageView edit = convertView.findViewById(R.id.edit);
            edit.setVisibility(isShowEdit() ? View.VISIBLE : View.GONE);
            edit.setOnClickListener(view -> {
                if (onItemOperate != null){
                    onItemOperate.onGroupEdit(glassThickness);
                }
            });

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return glassThicknesses.get(groupPosition).getGlassThicknessItemList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return glassThicknesses.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return glassThicknesses.get(groupPosition).getGlassThicknessItem(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null){
                convertView = LayoutInflater.from(context).inflate(R.layout.simple_child_item, null);
            }

            TextView item = convertView.findViewById(R.id.item);
            TextView thicknessText = convertView.findViewById(R.id.thickness);
            TextView maxSize = convertView.findViewById(R.id.maxSize);

            GlassThicknessItem glassThicknessItem = (GlassThicknessItem) getChild(groupPosition, childPosition);

            thicknessText.setText(glassThicknessItem.getThickness() + " mm");
            // Whole thicknesses are shown without the trailing ".0"
            @SuppressLint("DefaultLocale") String temp = Float.toString(glassThicknessItem.getThickness());
            if (temp.endsWith(".0")) temp = temp.substring(0, temp.length() - 2);
            thicknessText.setText(String.format("%s mm", temp));

            // Limited items show width x height, e.g. 1200 x 800; otherwise a fixed "unlimited"
            // label is shown.
            if (glassThicknessItem.isLimitMaxSize()) maxSize.setText(String.format("%d x %d",
                    glassThicknessItem.getMaxWidth(), glassThicknessItem.getMaxHeight()));
            else maxSize.setText("无限制");

            ImageView delete = convertView.findViewById(R.id.delete);
            delete.setVisibility(isShowDelete() ? View.VISIBLE : View.GONE);
            delete.setOnClickListener(v -> {
                if (onItemOperate != null){
                    onItemOperate.onChildDelete(glassThicknessItem);
                }
            });

            ImageView edit = convertView.findViewById(R.id.edit);
            edit.setVisibility(isShowEdit() ? View.VISIBLE : View.GONE);
            edit.setOnClickListener(v -> {
                if (onItemOperate != null){
                    onItemOperate.onChildEdit(glassThicknessItem);
                }
            });

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }

    private MyExpandableListAdapter thicknessAdapter = null;

    /**
     * Shared exit path: reuses the launching intent, adds thicknessItemID and finishes with
     * RESULT_OK, so the caller gets an id even when nothing was chosen.
     */
    private void backToActivity(){
        Intent intent = getIntent();
        intent.putExtra("thicknessItemID", thicknessItemID);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Back goes through the result path instead of a plain finish, so the caller always gets
     * RESULT_OK with an id.
     */
    @Override
    public void onBackPressed() {
        backToActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGlassThicknessBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());

        Intent intent = getIntent();
        isSelectThickness = intent.getBooleanExtra("selectThickness", false);
        thicknessItemID = intent.getLongExtra("thicknessItemID", 0);

        Utils.setAndroidNativeLightStatusBar(this, true);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        binding.toolbar.setNavigationOnClickListener((v) -> backToActivity());

        binding.toolbar.setNavigationIcon(R.drawable.ic_back);

        // Created before the adapter and the first updateListView, both of which read from it.
        dbHelper = new DBHelper(this);

        // Leaves edit mode by hiding both icon kinds and the finish button itself;
        // thicknessAdapter is read at click time, after it has been assigned below.
        binding.finish.setOnClickListener(view -> {
            thicknessAdapter.setShowDelete(false);
            thicknessAdapter.setShowEdit(false);
            binding.finish.setVisibility(View.GONE);
        });

        thicknessAdapter = new MyExpandableListAdapter(this, new MyExpandableListAdapter.IOnItemOperate() {
            @Override
            public void onChildDelete(GlassThicknessItem item) {
                // The parent group is looked up only to name it in the confirmation; once
                // confirmed, the item is deleted by its own id.
                GlassThickness glassThickness = dbHelper.glassThickness.get(item.getThicknessID());
                String question = String.format("确定要删除 %s (%s) 吗?", glassThickness.getName(), item.getName());

                ConfirmDialog.onDelete(GlassThicknessSettingActivity.this, question, (dialogInterface, i) -> {
                    dbHelper.glassThicknessItem.delete(item.getId());
                    updateListView();
                });
            }

            @Override
            public void onGroupDelete(GlassThickness glassThickness) {
                String question = String.format("确定要删除 %s 吗?", glassThickness.getName());

                ConfirmDialog.onDelete(GlassThicknessSettingActivity.this, question, (dialogInterface, i) -> {
                    // Deletes the group, then every item whose thicknessID matches it, so no items
                    // are left pointing at a removed group; the id is narrowed to int for both
                    // calls.
                    DBHelper.global.glassThickness.delete(glassThickness.getId().intValue());
                    DBHelper.global.glassThicknessItem.delete(where().equal("thicknessID", glassThickness.getId().intValue()).finish());
                    updateListView();
                });
            }

            @Override
            public void onChildEdit(GlassThicknessItem glassThicknessItem) {
                // Edit dialogs get a callback that reloads the whole list after saving.
                new GlassThicknessEditDialog(GlassThicknessSettingActivity.this, glassThicknessItem, (glassThicknessItem1 -> {
                    updateListView();
                })).show();
            }

            @Override
            public void onGroupEdit(GlassThickness glassThickness) {
                new GlassThicknessClassEditDialog(GlassThicknessSettingActivity.this, glassThickness, (glassThickness1 -> {
                    updateListView();
                })).show();
            }
        });
        binding.listView.setAdapter(thicknessAdapter);
        binding.listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Outside selection mode the tap does nothing here; returning false leaves the
                // list's default click handling in place.
                if (isSelectThickness){
                    GlassThicknessItem item = (GlassThicknessItem) thicknessAdapter.getChild(groupPosition, childPosition);
                    thicknessItemID = item.getId();
                    backToActivity();
                }
                return false;
            }
        });
        // First fill of the list, done after the adapter is attached so the group expansion inside
        // updateListView applies to this view.
        updateListView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.propery_operation_menu, menu);
        // Returning true makes the menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        int item = menuItem.getItemId();
        if (item ==  R.id.add){
            // The add dialog calls updateListView when it finishes adding.
            GlassThicknessAddDialog dialog = new GlassThicknessAddDialog(this, this::updateListView);
            dialog.show();
        }
        else if (item == R.id.edit){
            // Menu edit mode shows the edit icons only; delete icons stay hidden, and the finish
            // button leaves this mode.
            thicknessAdapter.setShowEdit(true);
            thicknessAdapter.setShowDelete(false);
            binding.finish.setVisibility(View.VISIBLE);
        }
        // Every menu item is reported as handled.
        return true;
    }

    /**
     * Runs one query for the groups plus one per group for its items, so the number of queries
     * grows with the number of groups.
     */
    private void updateListView(){
        List<GlassThickness> glassThicknesses = dbHelper.glassThickness.getAll();

        for (GlassThickness glassThickness:glassThicknesses){
            DBWhereClause clause = where().equal("thicknessID", glassThickness.getId().intValue()).finish();
            List<GlassThicknessItem> glassThicknessItemList = dbHelper.glassThicknessItem.getAll(clause);
            // Items are sorted ascending by thickness, e.g. 10, 5 and 8 mm become 5, 8, 10.
            glassThicknessItemList.sort(Comparator.comparingDouble(GlassThicknessItem::getThickness));
            glassThickness.setGlassThicknessItemList(glassThicknessItemList);
        }
        thicknessAdapter.setGlassThicknesses(glassThicknesses);

        // Expanding after the adapter has the new list keeps every group open; indexes run from 0
        // to size-1, matching the groups just set.
        for (int i = 0; i < glassThicknesses.size(); i ++){
            binding.listView.expandGroup(i);
        }
    }
}
