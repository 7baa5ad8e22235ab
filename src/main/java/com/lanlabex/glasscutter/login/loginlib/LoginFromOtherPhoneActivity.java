/*
 * Runs a phone-number login screen: the user picks a country code, types a number that is spaced
 * as it is typed, accepts the agreements and is sent to ReceiveSMSActivity. The token that screen
 * returns is exchanged through NetService.loginOrRegister for a user token. That token is stored
 * in Configs, the shared login status is set, and the activity finishes with RESULT_OK. Every
 * launcher and listener is wired in onCreate. The agreement links in the protocol text are turned
 * into in-app clicks by setTextViewHTML and makeLinkClickable.
 */
package com.lanlabex.glasscutter.login.loginlib;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.orhanobut.logger.Logger;
import com.lanlabex.commonlib.activity.BaseAppCompatActivity;
import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.config.Configs;
import com.lanlabex.glasscutter.databinding.ActivityLoginBinding;
import com.lanlabex.glasscutter.netservice.NetService;
import com.lanlabex.glasscutter.netservice.ResultData;
import com.lanlabex.glasscutter.viewModel.MainViewModel;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginFromOtherPhoneActivity extends BaseAppCompatActivity {
    ActivityLoginBinding binding;
    private MainViewModel mainViewModel;
    /**
     * All three launchers are registered inside onCreate because the Activity Result API only
     * accepts registration before the activity is started.
     */
    private ActivityResultLauncher<Intent> getCountryCodeLauncher;
    private ActivityResultLauncher<Intent> receiveVerifyCodeLauncher;
    ActivityResultLauncher<Intent> otherNumLauncher;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setToolBar(binding.toolbar.toolbar);

        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        // Handles the return from CountryCodeActivity; a cancelled result or a missing data intent
        // leaves the shown code unchanged.
        getCountryCodeLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        if (result.getData() != null) {
                            String countryCode = result.getData().getStringExtra("countryCode");
                            // The '+' is kept in the view text, so the countryCode extra sent to
                            // ReceiveSMSActivity later includes it.
                            binding.countryCode.setText("+" + countryCode);
                        }
                    }
                });
        binding.clear.setOnClickListener(v -> binding.username.setText(""));
        binding.countryCode.setOnClickListener(v -> {
            getCountryCodeLauncher.launch(new Intent(this, CountryCodeActivity.class));
        });
        binding.rightAngle.setOnClickListener(v -> {
            getCountryCodeLauncher.launch(new Intent(this, CountryCodeActivity.class));
        });
        binding.username.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s == null || s.length() == 0) {
                    return;
                }
                // count > 0 means characters were inserted (typed or pasted); count == 0 with a
                // non-empty string means characters were only deleted.
                if (count > 0) {
                    // Format as "xxx xxxx xxxx"
                    String str = binding.username.getText().toString().replaceAll(" ", "");
                    if (str.length() >= 7) {
                        // The split after 7 is done first because 7 counts bare digits; splitting
                        // after 3 first would shift that position. Example: "13812345678" becomes
                        // "1381234 5678", then "138 1234 5678". Exactly 7 digits give "138 1234 "
                        // with a trailing space.
                        str = String.format("%s %s", str.substring(0, 7), str.substring(7));
                    }
                    if (str.length() >= 3) {
                        str = String.format("%s %s", str.substring(0, 3), str.substring(3));
                    }
                    // setText re-enters this watcher; on the second pass the reformatted string
                    // equals s, so this check ends the recursion. The cursor is then moved to the
                    // end.
                    if (!s.toString().equals(str)) {
                        binding.username.setText(str);
                        binding.username.setSelection(str.length());
                    }
                }
                else
                {
                    // On deletion the spaces are not rebuilt, only trimmed, so deleting the '1'
                    // from "138 1" leaves "138 " and then becomes "138".
                    String str = s.toString().trim();
                    if (!str.equals(s.toString())) {
                        binding.username.setText(str);
                        binding.username.setSelection(str.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled at exactly 11 digits, not counting spaces; any other
                // length also resets the tip to the gray auto-create prompt, clearing an earlier
                // red error.
                if (s.toString().replaceAll(" ", "").length()==11) {
                    binding.login.setEnabled(true);
                    binding.login.setBackground(getDrawable(R.drawable.shape_corner_blue));
                }
                else
                {
                    binding.login.setEnabled(false);
                    binding.login.setBackground(getDrawable(R.drawable.shape_corner_gray));
                    binding.tipText.setText(getString(R.string.prompt_auto_create_account));
                    binding.tipText.setTextColor(Color.GRAY);
                }
                if (s.toString().length() > 0) {
                    binding.clear.setVisibility(View.VISIBLE);
                }
                else
                {
                    binding.clear.setVisibility(View.INVISIBLE);
                }

            }
        });
        // The hrefs "user" and "private " are the keys that makeLinkClickable uses to choose which
        // document to open.
        setTextViewHTML(binding.userProtocol, "我已阅读并同意<a href=\"user\">《用户协议》</a>和<a href=\"private \">《隐私政策》</a>。");
        receiveVerifyCodeLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // ReceiveSMSActivity is expected to return a "token" extra; it is sent to
                    // loginOrRegister, whose ResultData carries the user token.
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data == null) {return;}
                        String token = data.getStringExtra("token");
                        NetService
                                .create()
                                .loginOrRegister(token)
                                .enqueue(new Callback<ResultData<String>>() {
                                    @Override
                                    public void onResponse(Call<ResultData<String>> call, Response<ResultData<String>> response) {
                                        ResultData<String> r = response.body();
                                        // A null body or a false flag returns silently, and
                                        // onFailure is empty, so on any failure the screen stays
                                        // open with no message.
                                        if (r == null || !r.getFlag()) return;
                                        Logger.d("login success");
                                        // The token is stored and saved before the login status is
                                        // set; LiveData.setValue notifies observers synchronously,
                                        // so they already find the new token.
                                        Configs.global.userAccount.setUserToken(r.getData());
                                        Configs.global.userAccount.saveConfig();
                                        MainViewModel.getLoginStatus().setValue(true);
                                        // Passes on the intent returned by ReceiveSMSActivity, so
                                        // the caller also receives its token extra.
                                        setResult(RESULT_OK, data);
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(Call<ResultData<String>> call, Throwable t) {

                                    }
                                });
                    }
                });
        binding.login.setOnClickListener(v -> {
            Utils.closeSoftInputMethod(binding.getRoot());
            String p = binding.username.getText().toString().replaceAll(" ", "");
            // Validation runs on the digits without spaces, while the length check in
            // afterTextChanged only decides whether the button is enabled.
            if (!isPhoneNumber(p))
            {
                binding.tipText.setText("电话号码格式不正确");
                binding.tipText.setTextColor(Color.RED);
                return;
            }
            // Unchecked agreements block the request: tipRead is shown and animated, and the tip
            // text keeps its current state.
            if (!binding.allowProtocol.isChecked())
            {
                binding.tipRead.setVisibility(View.VISIBLE);
                binding.tipRead.startAnimation(AnimationUtils.loadAnimation(this, R.anim.alpha));
                return;
            }
            Intent intent = new Intent(this, ReceiveSMSActivity.class);
            // Sends the displayed text, spaces included (e.g. "138 1234 5678"), not the stripped
            // digits checked above.
            intent.putExtra("phoneNumber", binding.username.getText().toString());
            intent.putExtra("countryCode", binding.countryCode.getText().toString());
            receiveVerifyCodeLauncher.launch(intent);
        });
        binding.allowProtocol.setOnClickListener(v -> {
            // Only checking the box resets the tip to the gray prompt; unchecking leaves it as it
            // is.
            if (binding.allowProtocol.isChecked())
            {
                binding.tipText.setText(getString(R.string.prompt_auto_create_account));
                binding.tipText.setTextColor(Color.GRAY);
            }
        });
        binding.username.requestFocus();
        // Forwards any OK result and its data intent straight to this activity's caller and
        // finishes.
        otherNumLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        setResult(RESULT_OK, result.getData());
                        finish();
                    }
                });
    }
    /**
     * Replaces one URLSpan with a ClickableSpan over the same range and with the same flags. The
     * link then opens UserProtocolActivity with a title and a URL from Configs instead of being
     * handled as a web URL.
     */
    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span)
    {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                Log.i("Url",span.getURL());
                Intent intent = new Intent(LoginFromOtherPhoneActivity.this, UserProtocolActivity.class);
                // Only the href "user" opens the user agreement; every other href, including
                // "private ", opens the privacy policy.
                if (span.getURL().equals("user")) {
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("url", Configs.global.app.getUserProtocolUrl());
                }
                else {
                    intent.putExtra("title", "隐私政策");
                    intent.putExtra("url", Configs.global.app.getUserPrivateUrl());
                }
                startActivity(intent);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        // The URLSpan is removed so that only the ClickableSpan handles the tap on that range.
        strBuilder.removeSpan(span);
    }

    protected void setTextViewHTML(TextView text, String html)
    {
        CharSequence sequence = Html.fromHtml(html);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // Collects every anchor that Html.fromHtml turned into a URLSpan; each one is replaced in
        // place on the mutable builder.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for(URLSpan span : urls) {
            makeLinkClickable(strBuilder, span);
        }
        text.setText(strBuilder);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        text.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public boolean isPhoneNumber(String str)
    {
        // Accepts exactly 11 digits: a '1', then a digit from 3 to 9, then nine more.
        // "13812345678" matches; "12812345678" and any input containing spaces do not.
        Pattern p = Pattern.compile("^[1]([3-9][0-9])[0-9]{8}$");
        Matcher m = p.matcher(str);
        return m.find();
    }

    public void otherLoginMethod(View view) {

    }
}
