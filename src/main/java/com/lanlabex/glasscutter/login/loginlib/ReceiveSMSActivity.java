/*
 * Runs a two-step phone verification: on open it asks the server to send an SMS code and stores
 * the returned session string, then the ok button sends that session with the typed code for
 * checking. Both requests are Retrofit calls whose callbacks write their outcome into tipText
 * through showTip, grey for progress and red for errors. Only a successful check ends the screen,
 * handing the server's data back as the result.
 */
package com.lanlabex.glasscutter.login.loginlib;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.lanlabex.commonlib.activity.BaseAppCompatActivity;
import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.netservice.NetService;
import com.lanlabex.glasscutter.netservice.ResultData;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 输入短信验证码: asks userAccount/getCode for the number in the "phoneNumber"/"countryCode" extras,
 * checks the typed code with userAccount/checkCode and finishes with RESULT_OK and the verified
 * "token" added to the starting intent (the number and country code stay in it).
 */
public class ReceiveSMSActivity extends BaseAppCompatActivity {
    /**
     * Both come from the starting intent and are null when the extras are absent; they are sent
     * unchanged with each request.
     */
    private String phoneNumber, countryCode;
    /** The SMS session returned by getCode; checkCode needs it. */
    private String smsToken;
    private TextView tipText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_receive_sms);
        setToolBar(findViewById(R.id.toolbar), "输入验证码");
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        countryCode = getIntent().getStringExtra("countryCode");
        tipText = findViewById(R.id.tipText);
        EditText code = findViewById(R.id.code);
        // Resend repeats the request; a successful answer overwrites smsToken, so later checks use
        // the newest session.
        findViewById(R.id.resend).setOnClickListener(v -> requestCode());
        findViewById(R.id.ok).setOnClickListener(v -> {
            Utils.closeSoftInputMethod(v);
            checkCode(code.getText().toString().trim());
        });
        requestCode();
    }

    private void requestCode() {
        NetService.create().getCode(countryCode, phoneNumber).enqueue(new Callback<ResultData<String>>() {
            @Override
            public void onResponse(Call<ResultData<String>> call, Response<ResultData<String>> response) {
                ResultData<String> r = response.body();
                // A null body covers non-2xx replies and empty bodies; a body with flag false
                // shows the server's own msg instead.
                if (r != null && r.getFlag()) {
                    smsToken = r.getData();
                    showTip("验证码已发送至 " + countryCode + " " + phoneNumber, Color.GRAY);
                } else {
                    showTip(r == null ? "验证码发送失败" : r.getMsg(), Color.RED);
                }
            }

            @Override
            public void onFailure(Call<ResultData<String>> call, Throwable t) {
                showTip("网络连接失败，请重试", Color.RED);
            }
        });
    }

    private void checkCode(String code) {
        // Without a session from getCode, or with a blank code after trimming, the tap does
        // nothing and shows no tip.
        if (smsToken == null || code.isEmpty()) return;
        NetService.create().checkCode(smsToken, countryCode, phoneNumber, code).enqueue(new Callback<ResultData<String>>() {
            @Override
            public void onResponse(Call<ResultData<String>> call, Response<ResultData<String>> response) {
                ResultData<String> r = response.body();
                if (r == null || !r.getFlag()) {
                    showTip(r == null ? "验证码错误" : r.getMsg(), Color.RED);
                    return;
                }
                Intent data = getIntent();
                data.putExtra("token", r.getData());
                // setResult before finish is what delivers RESULT_OK; failing replies return early
                // above and keep the screen open for another try.
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onFailure(Call<ResultData<String>> call, Throwable t) {
                showTip("网络连接失败，请重试", Color.RED);
            }
        });
    }

    private void showTip(String text, int color) {
        tipText.setText(text);
        tipText.setTextColor(color);
    }
}
