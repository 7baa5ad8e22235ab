/*
 * Shows the about screen. It inflates the view binding, installs the toolbar, and builds the
 * version line from the localized version label, one space and the build version name. The
 * description text comes from the global app configuration.
 */
package com.lanlabex.glasscutter.ui.activity;

import android.os.Bundle;

import com.lanlabex.commonlib.activity.BaseAppCompatActivity;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.config.Configs;
import com.lanlabex.glasscutter.databinding.ActivityAboutAppBinding;
import com.lanlabex.glasscutter.ui.utils.BuildUtils;

/**
 * AboutAppActivity-
 * 关于界面
 */
public class AboutAppActivity extends BaseAppCompatActivity {

    private ActivityAboutAppBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityAboutAppBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolBar(binding.toolbar.toolbar);

        binding.version.setText(getString(R.string.version) + " " + BuildUtils.getVersionName());

        binding.appDescription.setText(Configs.global.app.getAppDescription());
    }
}
