package com.lanlabex.glasscutter.ui.account;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.snackbar.Snackbar;
import com.lanlabex.commonlib.activity.BaseAppCompatActivity;
import com.lanlabex.glasscutter.databinding.ActivityEditTextSettingBinding;

/**
 * Edits one line of the profile (昵称, 公司名称): "title" names the screen, "hint" is the current
 * value; "保存" refuses an empty text, else returns the starting intent (so its "index" too) with the text in "value".
 */
public class EditTextSettingActivity extends BaseAppCompatActivity {
    /**
     * The binding is protected so MultiEditTextSettingActivity can reshape the input.
     */
    protected ActivityEditTextSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditTextSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar(binding.toolbar.toolbar, getIntent().getStringExtra("title"));
        // The current value is shown only as a hint, so the field starts empty and saving needs
        // new text.
        binding.input.setHint(getIntent().getStringExtra("hint"));
        binding.save.setOnClickListener(v -> {
            // The check uses the trimmed text, but "value" carries the text as typed, including
            // its spaces.
            if (binding.input.getText().toString().trim().isEmpty()) {
                Snackbar.make(v, "输入不能为空", Snackbar.LENGTH_LONG).show();
                return;
            }
            Intent data = getIntent();
            data.putExtra("value", binding.input.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
