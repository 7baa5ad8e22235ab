package com.lanlabex.glasscutter.ui.activity;

import android.os.Bundle;

import com.hjq.toast.ToastUtils;
import com.lanlabex.commonlib.activity.BaseAppCompatActivity;
import com.lanlabex.glasscutter.config.Configs;
import com.lanlabex.glasscutter.databinding.ActivityRubbishSizeSettingBinding;

/**
 * Edits the global scrap size, stored through getError and setError, and saves it.
 */
public class RubbishSizeSettingActivity extends BaseAppCompatActivity {

    ActivityRubbishSizeSettingBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRubbishSizeSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar(binding.toolbar.toolbar, "设置废料尺寸", -1);
        binding.input.setText(Integer.toString(Configs.global.glassGlobalConfig.getError()));
        binding.save.setOnClickListener(view -> {
            // The input must parse as an integer; save persists the config and closes the screen.
            // An empty or unreadable input is refused and the screen stays open.
            try {
                Configs.global.glassGlobalConfig.setError(Integer.parseInt(binding.input.getText().toString()));
            } catch (NumberFormatException e) {
                ToastUtils.show("请输入正确的废料尺寸");
                return;
            }
            Configs.global.glassGlobalConfig.saveConfig();
            finish();
        });
    }
}
