package com.lanlabex.glasscutter.ui.account;

import android.os.Bundle;
import android.view.Gravity;

/**
 * The text editor for several lines (公司简介): same extras and result as EditTextSettingActivity.
 */
public class MultiEditTextSettingActivity extends EditTextSettingActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super builds the single-line editor first; these lines then make it multi-line, at least
        // 6 lines high, with text starting at the top-left.
        super.onCreate(savedInstanceState);
        binding.input.setSingleLine(false);
        binding.input.setMinLines(6);
        binding.input.setGravity(Gravity.TOP | Gravity.START);
    }
}
