/*
 * Receives the result of a WeChat Pay request that the WeChat app sends back as an Intent, and
 * reports it in an alert whose button finishes the activity. onCreate and onNewIntent both pass
 * the Intent to the SDK, which dispatches it to onResp. A client-side success is checked against
 * the server by querying the stored trade number. Only a flagged reply refreshes the user account
 * through MainViewModel and shows success. Any other reply, a network failure or a nonzero error
 * code shows failure.
 */
package com.lanlabex.glasscutter.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.netservice.NetService;
import com.lanlabex.glasscutter.netservice.ResultData;
import com.lanlabex.glasscutter.netservice.bean.PayInfo;
import com.lanlabex.glasscutter.viewModel.MainViewModel;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    /**
     * Kept as a field because onNewIntent reuses the same handle for later Intents.
     */
    private IWXAPI api;
    MainViewModel mainViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wxpay_entry);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent so later getIntent calls return this result, not the launch
        // Intent.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onPayFinish, errCode = " + resp.errCode);

        // Responses of other types are ignored, and no dialog is shown, so the activity stays
        // open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Zero is the SDK success code. Any other value, for example a user cancel, goes
            // straight to the failure alert without asking the server.
            if (resp.errCode == 0) {
                // Confirm the payment with the server before reporting success
                NetService.create()
                        .wxQuery(PayInfo.getOutTradeNo())
                        .enqueue(new Callback<ResultData<JSONObject>>() {
                            @Override
                            public void onResponse(Call<ResultData<JSONObject>> call, Response<ResultData<JSONObject>> response) {
                                // With no body (an error page) the payment counts as not confirmed.
                                if (response.body() != null && response.body().getFlag()) {
                                    // Reloads account data so views observing the view model
                                    // reflect the confirmed payment before the success alert
                                    // appears.
                                    mainViewModel.fetchUserAccount();
                                    Utils.alertMessage("微信-支付成功",
                                            (dialogInterface, i) ->
                                                    WXPayEntryActivity.this.finish(),
                                            WXPayEntryActivity.this);
                                } else {
                                    Utils.alertMessage("微信-支付失败",
                                            (dialogInterface, i) ->
                                                    WXPayEntryActivity.this.finish(),
                                            WXPayEntryActivity.this);
                                }
                            }

                            @Override
                            public void onFailure(Call<ResultData<JSONObject>> call, Throwable t) {
                                // Network or parsing errors land here and are reported exactly
                                // like a payment the server rejects.
                                Utils.alertMessage("微信-支付失败",
                                        (dialogInterface, i) ->
                                                WXPayEntryActivity.this.finish(),
                                        WXPayEntryActivity.this);
                            }
                        });
            } else {
                // Posts the alert to the main thread, since dialogs must be shown from the UI
                // thread.
                runOnUiThread(
                        () -> Utils.alertMessage("微信-支付失败",
                                (dialogInterface, i) ->
                                        WXPayEntryActivity.this.finish(),
                                WXPayEntryActivity.this)
                );
            }
        }
    }

    /**
     * Requests from WeChat need no handling here, so they are ignored.
     */
    @Override
    public void onReq(BaseReq req) {}
}
