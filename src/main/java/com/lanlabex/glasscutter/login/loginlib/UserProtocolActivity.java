package com.lanlabex.glasscutter.login.loginlib;

import android.os.Bundle;

import com.lanlabex.commonlib.activity.BaseAppCompatActivity;
import com.lanlabex.glasscutter.databinding.ActivityUserProtocolBinding;

/**
 * 用户协议与隐私政策: shows the page at the "url" extra (the asset HTML files the settings name)
 * under the "title" extra.
 */
public class UserProtocolActivity extends BaseAppCompatActivity {
    ActivityUserProtocolBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUserProtocolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The toolbar title comes from the caller's "title" extra.
        setToolBar(binding.toolbar.toolbar, getIntent().getStringExtra("title"));
        // The "url" extra is loaded exactly as given, so the caller passes a complete URL.
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
