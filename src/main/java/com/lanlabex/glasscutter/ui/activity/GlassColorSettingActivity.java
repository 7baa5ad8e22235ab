/*
 * Lists saved glass colors in a grid, each row with a preview bitmap, a name and edit and delete
 * buttons that start hidden. The grid follows the database: updateGridView reloads all rows from
 * DBHelper.global after any add, edit or delete. The isShowEdit and isShowDelete flags control
 * button visibility, and a change only shows once notifyDataSetChanged rebinds the rows. The edit
 * menu item and the finish button toggle these flags. When started with the selectColor extra,
 * tapping a color returns its id to the caller and closes the screen.
 */
package com.lanlabex.glasscutter.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.database.DBHelper;
import com.lanlabex.glasscutter.database.GlassColorItem;
import com.lanlabex.glasscutter.databinding.ActivityGlassColorSettingBinding;
import com.lanlabex.glasscutter.ui.databinding.DataAdapter;
import com.lanlabex.glasscutter.ui.databinding.IDataAdapterLayoutOperator;
import com.lanlabex.glasscutter.ui.dialog.ConfirmDialog;
import com.lanlabex.glasscutter.ui.dialog.GlassColorAddDialog;
import com.lanlabex.glasscutter.ui.dialog.GlassColorEditDialog;
import com.lanlabex.glasscutter.ui.glass.Glass;

public class GlassColorSettingActivity extends AppCompatActivity {

    ActivityGlassColorSettingBinding binding;
    DataAdapter<GlassColorItem> adapter;
    /**
     * isSelectColor comes from the launching intent; both show flags start false, so rows first
     * appear without edit or delete buttons.
     */
    boolean isShowDelete = false, isShowEdit = false, isSelectColor = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityGlassColorSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        isSelectColor = getIntent().getBooleanExtra("selectColor", false);

        Utils.setAndroidNativeLightStatusBar(this, true);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        // Leaves edit mode by resetting both flags and rebinding so the buttons hide, then hides
        // the finish button itself.
        binding.finish.setOnClickListener(view -> {
            isShowEdit = isShowDelete = false;
            adapter.notifyDataSetChanged();
            binding.finish.setVisibility(View.GONE);
        });

        adapter = new DataAdapter<>(this, R.layout.glass_color_item,
                new IDataAdapterLayoutOperator<GlassColorItem>() {
                    // These fields are shared by all rows and hold the views found by the last
                    // onGetData call. So onSetData relies on running right after onGetData for the
                    // same row.
                    ImageView imageView, delete, edit;
                    TextView name;

                    @Override
                    public void onGetData(View itemView, int position) {
                        imageView = itemView.findViewById(R.id.colorView);
                        name = itemView.findViewById(R.id.name);
                        delete = itemView.findViewById(R.id.delete);
                        edit = itemView.findViewById(R.id.edit);
                    }

                    @Override
                    public void onSetData(int position, GlassColorItem data, View itemView, DataAdapter<GlassColorItem> adapter) {
                        // Each bind draws a fresh 100 by 100 preview of this item's color.
                        Glass g = new Glass(100, 100);
                        imageView.setImageBitmap(
                                g.toBitmap(100, 100, data.getColor(), itemView.getContext())
                        );
                        name.setText(data.getName());
                        // Listeners are set again on every bind and capture this row's item, so a
                        // rebind replaces them with ones for the current item.
                        delete.setOnClickListener(view -> {
                            ConfirmDialog.onDelete(GlassColorSettingActivity.this, String.format("确定要删除 %s 吗?", data.getName()), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // After confirmation, deletes by id and reloads the whole grid
                                    // so the removed row disappears.
                                    DBHelper.global.glassColorItem.delete(data.getId());
                                    updateGridView();
                                }
                            });
                        });

                        edit.setOnClickListener(view ->{
                            GlassColorEditDialog glassColorEditDialog = new GlassColorEditDialog(GlassColorSettingActivity.this, data, new GlassColorEditDialog.IOnColorEdited() {
                                @Override
                                public void onColorEdited(GlassColorItem item) {
                                    updateGridView();
                                }
                            });
                            glassColorEditDialog.show();
                        });

                        // Visibility is applied on every bind, so a flag change shows only after
                        // notifyDataSetChanged.
                        edit.setVisibility(isShowEdit? View.VISIBLE : View.GONE);
                        delete.setVisibility(isShowDelete? View.VISIBLE : View.GONE);
                    }
                });

        binding.gridView.setAdapter(adapter);

        updateGridView();

        // A tap matters only in select mode, where the launching intent is reused to carry colorID
        // back as an OK result before finishing.
        binding.gridView.setOnItemClickListener(((parent, view, position, id) -> {

            if(isSelectColor){
                GlassColorItem item = adapter.getItem(position);

                Intent intent = getIntent();
                intent.putExtra("colorID", item.getId());
                setResult(RESULT_OK, intent);

                finish();
            }

        }));
    }

    /**
     * Clears before refilling from the database, so each reload shows exactly the current rows.
     */
    private void updateGridView(){
        adapter.clear();
        adapter.addAll(DBHelper.global.glassColorItem.getAll());
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.propery_operation_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        switch (id){
            // Edit mode shows only the edit buttons and reveals the finish button that leaves it.
            case R.id.edit:
                isShowDelete = false;
                isShowEdit = true;
                adapter.notifyDataSetChanged();
                binding.finish.setVisibility(View.VISIBLE);
                break;
            case R.id.add:

                // The add dialog calls back once a color is added, and the grid is then reloaded
                // to include it.
                GlassColorAddDialog dialog = new GlassColorAddDialog(this, new GlassColorAddDialog.IOnColorAdded() {
                    @Override
                    public void onColorAdded(GlassColorItem item) {
                        updateGridView();
                    }
                });
                dialog.show();

                break;
            default:
                break;
        }

        // Every item, including unmatched ids, is reported as handled.
        return true;
    }
}
