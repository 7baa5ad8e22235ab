/*
 * Shows a read-only list of saved glass sizes, each row giving width and height as plain integers.
 * The rows are read once in onCreate through a DBHelper opened just for that read. They are not
 * reloaded while the screen stays open.
 */
package com.lanlabex.glasscutter.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.database.DBHelper;
import com.lanlabex.glasscutter.database.GlassSizeItem;
import com.lanlabex.glasscutter.databinding.ActivityGlassSizeSettingBinding;
import com.lanlabex.glasscutter.ui.databinding.DataAdapter;
import com.lanlabex.glasscutter.ui.databinding.IDataAdapterLayoutOperator;

public class GlassSizeSettingActivity extends AppCompatActivity {

    ActivityGlassSizeSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityGlassSizeSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Utils.setAndroidNativeLightStatusBar(this, true);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // The toolbar's back arrow only finishes this screen.
        binding.toolbar.setNavigationOnClickListener(view -> finish());
        binding.toolbar.setNavigationIcon(R.drawable.ic_back);
        DataAdapter<GlassSizeItem> adapter = new DataAdapter<>(this, R.layout.glass_size_item,
                new IDataAdapterLayoutOperator<GlassSizeItem>() {
                    // Shared by all rows; onSetData fills whichever views the latest onGetData
                    // found, so the two must run in that order for each row.
                    TextView width, height;
                    @Override
                    public void onGetData(View itemView, int position) {
                        width = itemView.findViewById(R.id.width);
                        height = itemView.findViewById(R.id.height);
                    }

                    @Override
                    public void onSetData(int position, GlassSizeItem data, View itemView, DataAdapter<GlassSizeItem> adapter) {
                        // Numbers are shown without units or formatting; a width of 1200 shows as
                        // 1200.
                        width.setText(Integer.toString(data.getWidth()));
                        height.setText(Integer.toString(data.getHeight()));
                    }
                });

        // A local helper is opened for this single read and closed right after, unlike the shared
        // DBHelper.global used by the color screen.
        DBHelper dbHelper = new DBHelper(this);
        adapter.addAll(dbHelper.glassSizeItem.getAll());
        dbHelper.close();
        binding.listView.setAdapter(adapter);
    }
}
