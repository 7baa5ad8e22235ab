/*
 * Lets the user view and change the phone number on the account. The change button opens
 * PhoneNumberInputDialog with a launcher, and the activity that launcher starts returns a token,
 * phone number and country code. The token goes to the server through updatePhoneNumber. On a
 * flagged success, the displayed number, the global account and the saved user token are all
 * updated. Separately, onActivityResult passes a picked country code back into the open dialog, so
 * the dialog field has to stay set while that dialog is shown.
 */
package com.lanlabex.glasscutter.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.lanlabex.commonlib.activity.BaseAppCompatActivity;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.config.Configs;
import com.lanlabex.glasscutter.databinding.ActivityEditPhoneNumberBinding;
import com.lanlabex.glasscutter.login.loginlib.PhoneNumberInputDialog;
import com.lanlabex.glasscutter.netservice.NetService;
import com.lanlabex.glasscutter.netservice.ResultData;
import com.lanlabex.glasscutter.netservice.bean.UserAccount;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditPhoneNumberActivity extends BaseAppCompatActivity {


    ActivityEditPhoneNumberBinding binding;
    private String userToken;
    /**
     * The request code PhoneNumberInputDialog.selectCountryCode starts CountryCodeActivity with.
     */
    private final static int countryCodeRequestCode = 301;
    /**
     * Holds the most recently opened dialog for onActivityResult to update; it stays null until
     * the change button is first pressed.
     */
    PhoneNumberInputDialog dialog;
    private ActivityResultLauncher<Intent> receiveVerifyCodeLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityEditPhoneNumberBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setToolBar(binding.toolbar.toolbar, getString(R.string.edit_phone_number));

        if(UserAccount.getGlobal() != null) {
            // The stored country code has no plus sign, so one is added here; for example, code 86
            // and number 5551234 show as (+86) 5551234.
            binding.phoneNumber.setText(String.format("(+%s) %s", UserAccount.getGlobal().getCountryCode(), UserAccount.getGlobal().getPhoneNumber()));
        }


        // Registered during onCreate, as the activity result API requires. A cancelled result or
        // missing data does nothing.
        receiveVerifyCodeLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            int resultCode = result.getResultCode();
            Intent data = result.getData();
            if (resultCode == RESULT_OK) {
                if (data != null) {

                    String token = data.getStringExtra("token");
                    String phoneNumber = data.getStringExtra("phoneNumber");
                    String countryCode = data.getStringExtra("countryCode");

                    NetService.create().updatePhoneNumber(token).enqueue(new Callback<ResultData<String>>() {
                        @Override
                        public void onResponse(Call<ResultData<String>> call, Response<ResultData<String>> response) {

                            if(response.body() == null || !response.body().getFlag())
                                return;

                            // Here the country code is shown as received, while the stored copy
                            // has every plus sign removed, so +86 is saved as 86.
                            binding.phoneNumber.setText(String.format("(%s) %s", countryCode, phoneNumber));
                            UserAccount.getGlobal().setPhoneNumber(phoneNumber);
                            UserAccount.getGlobal().setCountryCode(countryCode.replace("+", ""));
                            // The server's returned data string replaces the saved user token.
                            Configs.global.userAccount.setUserToken(response.body().getData());
                            Configs.global.userAccount.saveConfig();
                        }

                        @Override
                        public void onFailure(Call<ResultData<String>> call, Throwable t) {

                        }
                    });


                }

            }
        });

        binding.changePhoneNumber.setOnClickListener(view->{
            dialog = new PhoneNumberInputDialog(this, receiveVerifyCodeLauncher);
            dialog.show();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog's country picker answers here; the code goes back into the open dialog.
        if (requestCode == countryCodeRequestCode && resultCode == RESULT_OK && data != null && dialog != null) {
            dialog.setCountryCode(data.getStringExtra("countryCode"));
        }
    }
}
