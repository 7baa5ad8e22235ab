/*
 * Shows the account deletion notice, read from a bundled text asset, and asks the server to delete
 * the current account when the user confirms. Only a response with a body whose flag is true
 * clears the local session. That means the global account object, the saved login flag and token,
 * the cached avatar file and the main screen's login status. It then shows an alert whose button
 * closes this screen.
 */
package com.lanlabex.glasscutter.ui.activity;

import android.os.Bundle;

import com.lanlabex.commonlib.activity.BaseAppCompatActivity;
import com.lanlabex.commonlib.utils.FileUtils;
import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.glasscutter.config.Configs;
import com.lanlabex.glasscutter.databinding.ActivityDeleteAccountBinding;
import com.lanlabex.glasscutter.netservice.NetService;
import com.lanlabex.glasscutter.netservice.ResultData;
import com.lanlabex.glasscutter.netservice.bean.UserAccount;
import com.lanlabex.glasscutter.viewModel.MainViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteAccountActivity extends BaseAppCompatActivity {

    private ActivityDeleteAccountBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDeleteAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolBar(binding.toolbar.toolbar, "注销账号");

        binding.textInfo.setText(Utils.getFromAssets(this, "text/account_delete.txt"));
        binding.ok.setOnClickListener(view -> {

            NetService.create().deleteUserAccount().enqueue(new Callback<ResultData<Boolean>>() {
                @Override
                public void onResponse(Call<ResultData<Boolean>> call, Response<ResultData<Boolean>> response) {
                    // A missing body or a false flag ends here with all local state unchanged and
                    // no message. Retrofit leaves body() null for a non-2xx response.
                    if(response.body() == null || !response.body().getFlag())
                        return;

                    UserAccount.setGlobal(null);
                    Configs.global.userAccount.setLogin(false);
                    Configs.global.userAccount.setUserToken("");
                    // saveConfig persists the cleared login flag and empty token, not just the
                    // in-memory values.
                    Configs.global.userAccount.saveConfig();
                    FileUtils.deleteDiskBitmap(DeleteAccountActivity.this, "avatar.jpg");
                    // The main screen's header goes back to logged out.
                    MainViewModel.getLoginStatus().setValue(false);
                    // The confirmation alert is posted through runOnUiThread; tapping its button
                    // finishes this activity.
                    DeleteAccountActivity.this.runOnUiThread(()->{
                        Utils.alertMessage("您的帐号已注销", (di, i) -> {
                            DeleteAccountActivity.this.finish();
                        }, DeleteAccountActivity.this);
                    });
                }

                @Override
                public void onFailure(Call<ResultData<Boolean>> call, Throwable t) {

                }
            });

        });

    }
}
