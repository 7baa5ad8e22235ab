/*
 * Lets the user pick a region and type a street address, then returns both to the caller. The
 * region text view opens a bottom popup built from the bundled province data, and the chosen
 * region's string replaces the view's text; save copies both fields into the result.
 */
package com.lanlabex.glasscutter.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlabex.commonlib.activity.BaseAppCompatActivity;
import com.lanlabex.commonlib.popwindow.AddressSelectorPopupWindow;
import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.glasscutter.R;

/**
 * Edits the company address: the region (省 市 区) from AddressSelectorPopupWindow over
 * assets/pca.json, and the detail address typed in. Takes "Address", "DetailAddress", "title";
 * returns the starting intent with "value" (the region) and "detailAddress".
 */
public class AddressSelectSettingActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_select_setting);
        setToolBar(findViewById(R.id.toolbar), getIntent().getStringExtra("title"));
        TextView address = findViewById(R.id.address);
        EditText detailAddress = findViewById(R.id.detailAddress);
        address.setText(getIntent().getStringExtra("Address"));
        detailAddress.setText(getIntent().getStringExtra("DetailAddress"));
        address.setOnClickListener(v -> {
            // A new popup is built on every tap and re-reads pca.json from assets each time.
            AddressSelectorPopupWindow popupWindow = new AddressSelectorPopupWindow(this,
                    Utils.getFromAssets(this, "pca.json"), pcaAddress -> address.setText(pcaAddress.toString()));
            // Shown against the root view so it sits at the bottom of the whole window.
            popupWindow.showAtBottom(address.getRootView());
            popupWindow.setBackgroundDark();
        });
        findViewById(R.id.save).setOnClickListener(v -> {
            Intent data = getIntent();
            // Saved as shown, with no check for empty text, unlike the single-line text editor.
            data.putExtra("value", address.getText().toString());
            data.putExtra("detailAddress", detailAddress.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
