package com.lanlabex.glasscutter.ui.account;

import android.content.Intent;
import android.os.Bundle;

import com.lanlabex.commonlib.activity.BaseAppCompatActivity;
import com.lanlabex.glasscutter.databinding.ActivityEditTextSettingBinding;

/**
 * Edits one line of the profile (昵称, 公司名称): "title" names the screen, "hint" is the current
 * value; "保存" returns the starting intent (so its "index" too) with the text in "value".
 */
public class EditTextSettingActivity extends BaseAppCompatActivity {
    protected ActivityEditTextSettingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEditTextSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar(binding.toolbar.toolbar, getIntent().getStringExtra("title"));
        binding.input.setHint(getIntent().getStringExtra("hint"));
        binding.save.setOnClickListener(v -> {
            Intent data = getIntent();
            data.putExtra("value", binding.input.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
