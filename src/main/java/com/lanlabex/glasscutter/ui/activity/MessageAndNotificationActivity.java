/*
 * A toolbar-only screen, set up through the base activity's setToolBar, with a fixed title meaning
 * messages and notifications; it loads no data.
 */
package com.lanlabex.glasscutter.ui.activity;

import android.os.Bundle;

import com.lanlabex.commonlib.activity.BaseAppCompatActivity;
import com.lanlabex.glasscutter.databinding.ActivityMessageAndNotificationBinding;

public class MessageAndNotificationActivity extends BaseAppCompatActivity {

    ActivityMessageAndNotificationBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMessageAndNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolBar( binding.toolbar.toolbar);
        binding.toolbar.title.setText("消息与通知");
    }
}
