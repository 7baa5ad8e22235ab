/*
 * Builds the settings screen from three lists (account, settings, about), each filled with
 * SettingItem entries that carry their own click action. The account entries and the logout button
 * appear only when the user is logged in. Logout clears the saved login and pushes false into the
 * shared login status. An observer on that status then finishes the screen with isLogin=false in
 * its result.
 */
package com.lanlabex.glasscutter.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lanlabex.commonlib.activity.BaseAppCompatActivity;
import com.lanlabex.glasscutter.adapter.SettingItemAdapter;
import com.lanlabex.glasscutter.beans.SettingItem;
import com.lanlabex.glasscutter.config.Configs;
import com.lanlabex.glasscutter.databinding.ActivitySettingBinding;
import com.lanlabex.glasscutter.login.loginlib.UserProtocolActivity;
import com.lanlabex.glasscutter.ui.account.HistoryRecordActivity;
import com.lanlabex.glasscutter.ui.dialog.ConfirmDialog;
import com.lanlabex.glasscutter.ui.utils.BuildUtils;
import com.lanlabex.glasscutter.viewModel.MainViewModel;

public class SettingActivity extends BaseAppCompatActivity {

    ActivitySettingBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySettingBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        setToolBar( binding.toolbar.toolbar, "设置");

        SettingItemAdapter accountItemAdapter = new SettingItemAdapter(this);
        SettingItemAdapter settingItemAdapter = new SettingItemAdapter(this);
        SettingItemAdapter aboutAdapter = new SettingItemAdapter(this);

        binding.accountListView.setAdapter(accountItemAdapter);
        // Each list forwards a row click to the listener stored in that row's SettingItem, so rows
        // need no position-based switch.
        binding.accountListView.setOnItemClickListener((adapterView, view, i, l) -> accountItemAdapter.getItem(i).getClickListener().onClick(view));

        binding.settingListView.setAdapter(settingItemAdapter);
        binding.settingListView.setOnItemClickListener((adapterView, view, i, l) -> settingItemAdapter.getItem(i).getClickListener().onClick(view));

        binding.aboutListView.setAdapter(aboutAdapter);
        binding.aboutListView.setOnItemClickListener((adapterView, view, i, l) -> aboutAdapter.getItem(i).getClickListener().onClick(view));

        // Account entries are added only when logged in, so the account list stays empty
        // otherwise.
        if (Configs.global.userAccount.isLogin()) {
            accountItemAdapter.add(new SettingItem("帐号与安全", view -> {
                Intent intent = new Intent(this, AccountAndSafeActivity.class);
                startActivity(intent);
            }));

            accountItemAdapter.add(new SettingItem("历史记录", view -> {
                Intent intent = new Intent(this, HistoryRecordActivity.class);
                startActivity(intent);
            }));
        }

        settingItemAdapter.add(new SettingItem("设置厚度与种类", view -> {
            Intent intent = new Intent(this, GlassThicknessSettingActivity.class);

            startActivity(intent);
        }));
        settingItemAdapter.add(new SettingItem("设置颜色", view -> {
            Intent intent = new Intent(this, GlassColorSettingActivity.class);

            startActivity(intent);
        }));
        settingItemAdapter.add(new SettingItem("设置废料尺寸", view -> {
            Intent intent = new Intent(this, RubbishSizeSettingActivity.class);

            startActivity(intent);
        }));
        aboutAdapter.add(new SettingItem("联系客服", view -> {
            startActivity(new Intent(this, FeedbackActivity.class));
        }));
        // The agreement and privacy entries open the same activity, which receives a title extra
        // and a url extra taken from the app config.
        aboutAdapter.add(new SettingItem("用户协议", view -> {
            Intent intent = new Intent(this, UserProtocolActivity.class);
            intent.putExtra("title", "用户协议");
            intent.putExtra("url", Configs.global.app.getUserProtocolUrl());
            startActivity(intent);
        }));
        aboutAdapter.add(new SettingItem("隐私政策", view -> {
            Intent intent = new Intent(this, UserProtocolActivity.class);
            intent.putExtra("title", "隐私政策");
            intent.putExtra("url", Configs.global.app.getUserPrivateUrl());
            startActivity(intent);
        }));
        // This entry carries a second text, the app's version name, along with its click action.
        aboutAdapter.add(new SettingItem("关于", BuildUtils.getVersionName(),
                (view) -> {
            startActivity(new Intent(this, AboutAppActivity.class));
        }));

        // INVISIBLE hides the logout button while keeping its layout space.
        binding.quit.setVisibility(Configs.global.userAccount.isLogin() ? View.VISIBLE : View.INVISIBLE);

        binding.quit.setOnClickListener(view -> {
            // Once confirmed, the login flag and token are cleared and saved before the status
            // change is published, so observers see a saved logged-out state.
            ConfirmDialog.onQuestion(this, "确定要退出登录吗?", (dialogInterface, i) -> {
                Configs.global.userAccount.setLogin(false);
                Configs.global.userAccount.setUserToken("");
                Configs.global.userAccount.saveConfig();
                MainViewModel.getLoginStatus().setValue(false);
            });
        });

        binding.quit.setVisibility(Configs.global.userAccount.isLogin() ? View.VISIBLE : View.INVISIBLE);

        // The screen closes only when the status is false and MainViewModel.getLastLoginState()
        // returns true; a false status alone does not close it.
        MainViewModel.getLoginStatus().observe(this, (loginStatus) -> {
            if (!loginStatus && MainViewModel.getLastLoginState()) {
                Intent intent = getIntent();
                intent.putExtra("isLogin", false);
                setResult(RESULT_OK, intent);
                finish();
            }
        });

    }
}
