/*
 * Builds the account and security menu as a list of setting items, each carrying its own click
 * listener. The list's single item click handler forwards each tap to that row's listener, so a
 * new row needs only a label and a listener.
 */
package com.lanlabex.glasscutter.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanlabex.commonlib.activity.BaseAppCompatActivity;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.adapter.SettingItemAdapter;
import com.lanlabex.glasscutter.beans.SettingItem;
import com.lanlabex.glasscutter.databinding.ActivityAcountBinding;

public class AccountAndSafeActivity extends BaseAppCompatActivity {

    ActivityAcountBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAcountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolBar(binding.toolbar.toolbar, getString(R.string.account_safe));

        SettingItemAdapter settingItemAdapter = new SettingItemAdapter(this);
        binding.listView.setAdapter(settingItemAdapter);

        // Rows don't handle clicks themselves; this looks up the item at the clicked position and
        // calls its listener with the row view.
        binding.listView.setOnItemClickListener((parent, view, position, id) -> {
           settingItemAdapter.getItem(position).getClickListener().onClick(view);
        });


        settingItemAdapter.add(new SettingItem(getString(R.string.edit_phone_number), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(AccountAndSafeActivity.this, EditPhoneNumberActivity.class));
            }
        }));
        // This row finishes the menu after starting the delete screen, so backing out of that
        // screen skips this menu.
        settingItemAdapter.add(new SettingItem("注销账号", view ->{
            startActivity(new Intent(this, DeleteAccountActivity.class));
            finish();
        }));


    }
}
