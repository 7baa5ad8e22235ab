/*
 * Lets a logged-in user choose a membership plan and pay for it through Alipay or WeChat Pay.
 * onCreate loads the plan list from the server into a grid, selects the first plan by default, and
 * updates currentPriceItem on each tap; the top-up button opens a payment popup for that plan. On
 * the Alipay path, aliPay fetches an order string, runs the SDK payment on a worker thread, and
 * posts the result to mHandler. The handler then asks the server to confirm the payment and
 * refreshes the account. On the WeChat path, wxPay fetches signed order fields and sends them to
 * the WeChat app. The shown account details follow the shared user-account LiveData.
 */
package com.lanlabex.glasscutter.ui.account;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.lanlabex.commonlib.activity.BaseAppCompatActivity;
import com.lanlabex.commonlib.popwindow.PayPopWindow;
import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.glasscutter.R;
import com.lanlabex.glasscutter.aliapi.AliPayResult;
import com.lanlabex.glasscutter.config.Configs;
import com.lanlabex.glasscutter.databinding.ActivityTopUpCoinBinding;
import com.lanlabex.glasscutter.netservice.NetService;
import com.lanlabex.glasscutter.netservice.ResultData;
import com.lanlabex.glasscutter.netservice.bean.MemberType;
import com.lanlabex.glasscutter.netservice.bean.PayInfo;
import com.lanlabex.glasscutter.ui.databinding.DataAdapter;
import com.lanlabex.glasscutter.ui.databinding.IDataAdapterLayoutOperator;
import com.lanlabex.glasscutter.viewModel.MainViewModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TopUpCoinActivity extends BaseAppCompatActivity {
    ActivityTopUpCoinBinding binding;
    MainViewModel mainViewModel;
    /**
     * The plan to be paid for. It is null until the plan list arrives, is set to the first plan
     * after loading and to the tapped plan on each grid click, and is read by aliPay and wxPay to
     * pick the trade type.
     */
    PriceItem currentPriceItem;

    /**
     * Value used in Message.what to mark an Alipay payment result, checked by mHandler's switch.
     */
    private static final int SDK_PAY_FLAG = 0;
    private static final int SDK_AUTH_FLAG = 1;

    @SuppressWarnings("deprecation")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //noinspection SwitchIntDef
            switch (msg.what) {
                // msg.obj carries the raw result map returned by the Alipay SDK's payV2 call in
                // aliPay.
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    AliPayResult payResult = new AliPayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // A client-side success status alone does not credit the account; the
                        // server is asked to confirm the payment, and only a true flag in its
                        // reply shows success and refetches the user account so the displayed
                        // coins and expiry update.
                        NetService.create().aliQuery().enqueue(new retrofit2.Callback<>() {
                            @Override
                            public void onResponse(@NonNull Call<ResultData<JSONObject>> call, @NonNull Response<ResultData<JSONObject>> response) {
                                ResultData<JSONObject> data = response.body();
                                if(data != null) {
                                    if(data.getFlag()) {
                                        Utils.alertMessage("支付宝-支付成功", TopUpCoinActivity.this);
                                        mainViewModel.fetchUserAccount();
                                    }
                                    else
                                        Utils.alertMessage("支付宝-支付失败", TopUpCoinActivity.this);
                                }
                            }

                            @Override
                            public void onFailure(@NonNull Call<ResultData<JSONObject>> call, @NonNull Throwable t) {
                            }
                        });
                    } else {
                        Utils.alertMessage("支付宝-支付失败", TopUpCoinActivity.this);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTopUpCoinBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);

        setToolBar(binding.toolbar.toolbar, "会员套餐");

        setStatusBarColor(getColor(R.color.gray_light));

        // 检查是否登录，未登录则提示并关闭页面
        if(!Configs.global.userAccount.isLogin())
            Utils.alertMessage("请您先登录!", (dialog, which) -> finish(), TopUpCoinActivity.this);

        // Observes the shared account data, so any later fetchUserAccount, including the one after
        // a confirmed payment, refreshes expiry, member type and coin count here. For example, 120
        // coins is shown as "(120 金币)".
        MainViewModel.getUserAccount().observe(this, userAccount -> {
            if(userAccount == null)
                return;
            binding.expireTime.setText(userAccount.getExpireTimeText());
            binding.memberTypeName.setText(userAccount.getUserTypeName());
            String temp = "(" + userAccount.getCoins() + " 金币)";
            binding.coins.setText(temp);
        });

        // As in the sign-in page, onGetData caches the row's views in the binder's fields and
        // onSetData fills whichever views were looked up last.
        DataAdapter<PriceItem> priceItemDataAdapter = new DataAdapter<>(this, R.layout.member_type_item, new IDataAdapterLayoutOperator<>() {
            ConstraintLayout layout;
            TextView price, priceLittle, description, vipType, stockLimitCount,
                    requireLimitCount, expireTime, stockLimitTypes, requireLimitTypes, setName, rmb1, price1, priceLittle1;
            @Override
            public void onGetData(View view, int position) {
                layout = view.findViewById(R.id.background);
                price = view.findViewById(R.id.price);
                priceLittle = view.findViewById(R.id.priceLittle);
                description = view.findViewById(R.id.description);
                vipType = view.findViewById(R.id.vipType);
                stockLimitCount = view.findViewById(R.id.stockLimitCount);
                requireLimitCount = view.findViewById(R.id.requireLimitCount);
                expireTime = view.findViewById(R.id.expireTime);
                stockLimitTypes = view.findViewById(R.id.stockLimitTypes);
                requireLimitTypes = view.findViewById(R.id.requireLimitTypes);
                setName = view.findViewById(R.id.setName);
                rmb1 = view.findViewById(R.id.rmb1);
                price1 = view.findViewById(R.id.price1);
                priceLittle1 = view.findViewById(R.id.priceLittle1);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onSetData(int position, PriceItem data, View view, DataAdapter<PriceItem> dataAdapter) {
                price.setText(data.getPrice());
                priceLittle.setText(data.getPriceLittle());
                description.setText(data.getDescription());
                vipType.setText(data.getVipType());
                price1.setText(data.getPrimePrice());
                // The original price and its currency and decimal parts are drawn struck through,
                // so they read as the pre-discount price beside the current one.
                rmb1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                price1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                priceLittle1.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
                stockLimitCount.setText(String.format("库存块数最多%d块", data.getStockLimitCount()));
                requireLimitCount.setText(String.format("需求块数最多%d块", data.getRequireLimitCount()));
                expireTime.setText(String.format("会员期限%d个月", data.getExpireTime()));
                stockLimitTypes.setText(String.format("库存种类最多%d种", data.getStockLimitTypes()));
                requireLimitTypes.setText(String.format("需求种类最多%d种", data.getRequireLimitTypes()));
                setName.setText(data.getSetName());

                // The selected flag only chooses which bordered background is drawn; the click
                // listener and the default selection after loading are what set it.
                if(data.isSelected()) {
                    layout.setBackground(getDrawable(R.drawable.shape_corner_big_gold_border_selected));
                }
                else {
                    layout.setBackground(getDrawable(R.drawable.shape_corner_big_gold_border));
                }
            }
        });

        binding.priceGridView.setAdapter(priceItemDataAdapter);

        // Each MemberType from the server becomes one PriceItem, added in server order. A missing
        // body or a null list leaves the grid empty, and a network failure is ignored.
        NetService.create().fetchMemberTypeList().enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<ResultData<List<MemberType>>> call, @NonNull Response<ResultData<List<MemberType>>> response) {
                if(response.body() != null) {
                    List<MemberType> memberTypeList = response.body().getData();
                    if(memberTypeList == null)
                        return;
                    for(int i = 0; i < memberTypeList.size(); i++) {
                        MemberType memberType = memberTypeList.get(i);
                        PriceItem priceItem = new PriceItem();
                        // The price is kept as a whole-number string with ".00" as a separate
                        // fraction part; for example, money 98 becomes price "98" and priceLittle
                        // ".00".
                        priceItem.setPrice(Integer.toString(memberType.getMoney()));
                        priceItem.setPriceLittle(".00");
                        priceItem.setTradeType(memberType.getType());
                        priceItem.setPrimePrice(Integer.toString(memberType.getPrimeCost()));
                        priceItem.setDescription(String.format("送%d金币", memberType.getCoins()));
                        priceItem.setVipType(memberType.getName());
                        priceItem.setSelected(false);
                        priceItem.setStockLimitCount(memberType.getStockLimitCount());
                        priceItem.setRequireLimitCount(memberType.getRequireLimitCount());
                        priceItem.setExpireTime(memberType.getDays());
                        priceItem.setRequireLimitTypes(memberType.getRequireLimitTypes());
                        priceItem.setStockLimitTypes(memberType.getStockLimitTypes());
                        priceItem.setSetName(memberType.getSetName());
                        priceItemDataAdapter.add(priceItem);
                    }
                    // The first plan becomes the selected one after loading, so the top-up button
                    // works even if the user never taps a plan.
                    runOnUiThread(() -> {
                        currentPriceItem = priceItemDataAdapter.getItem(0);
                        currentPriceItem.setSelected(true);
                        priceItemDataAdapter.notifyDataSetChanged();
                    });
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResultData<List<MemberType>>> call, @NonNull Throwable t) {

            }
        });



        // All items are cleared before the tapped one is marked, which keeps exactly one plan
        // highlighted and in step with currentPriceItem.
        binding.priceGridView.setOnItemClickListener((parent, view, position, id) -> {
            priceItemDataAdapter.getAllItems().forEach(priceItem -> priceItem.setSelected(false));
            priceItemDataAdapter.getItem(position).setSelected(true);
            priceItemDataAdapter.notifyDataSetChanged();
            currentPriceItem = priceItemDataAdapter.getItem(position);
        });

        binding.topUp.setOnClickListener(v -> {
            // Until the plan list has loaded, currentPriceItem is null and the button does
            // nothing.
            if(currentPriceItem != null) {
                // For a price of "98", the popup shows "98.00 元" and receives the amount 98.0
                // parsed from the whole-number string. Only the WeChat and Alipay choices lead to
                // a payment; the other two methods do nothing.
                PayPopWindow payPopWindow = new PayPopWindow(this, String.format("%s%s 元", currentPriceItem.getPrice(), currentPriceItem.getPriceLittle()), Float.parseFloat(currentPriceItem.getPrice()),
                        new PayPopWindow.IPayMethodListener() {
                            @Override
                            public void wxPay() {
                                TopUpCoinActivity.this.wxPay();
                            }

                            @Override
                            public void aliPay() {
                                TopUpCoinActivity.this.aliPay();
                            }

                            @Override
                            public void cloudFlashPay() {

                            }

                            @Override
                            public void payPalPay() {

                            }
                        });

                payPopWindow.showAtBottom(binding.getRoot());
            }
        });

    }

    private void aliPay() {
        // The server builds the Alipay order for the selected plan's trade type and returns the
        // signed order string. A missing body or a false flag stops the flow silently, as does a
        // network failure.
        NetService.create().aliOrder(currentPriceItem.getTradeType()).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<ResultData<String>> call, @NonNull Response<ResultData<String>> response) {
                if(response.body() == null || !response.body().getFlag())
                    return;
                String orderInfo = response.body().getData();

                // payV2 blocks until the user finishes or leaves the Alipay screen, so it runs on
                // a new thread instead of the main thread.
                Runnable payRunnable = () -> {
                    PayTask alipay = new PayTask(TopUpCoinActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);

                    // The result map is handed back through mHandler tagged with SDK_PAY_FLAG, so
                    // result handling and UI alerts run on the main thread.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onFailure(@NonNull Call<ResultData<String>> call, @NonNull Throwable t) {

            }
        });
    }

    private void wxPay() {
        // The server returns a JSON object holding the signed WeChat prepay fields for the
        // selected plan's trade type. A missing body, a false flag or null data ends the flow
        // without a message.
        NetService.create().wxOrder(currentPriceItem.getTradeType()).enqueue(new Callback<>() {
            @Override
            public void onResponse(@NonNull Call<ResultData<JSONObject>> call, @NonNull Response<ResultData<JSONObject>> response) {
                if(response.body() == null || !response.body().getFlag())
                    return;
                JSONObject jsonObject = response.body().getData();
                if(jsonObject == null)
                    return;

                // The API object is created and registered with the appid supplied by the server,
                // so the same appid must also go into the PayReq below.
                IWXAPI iwxapi = WXAPIFactory.createWXAPI(TopUpCoinActivity.this, jsonObject.getString("appid"), false);
                iwxapi.registerApp(jsonObject.getString("appid"));
                if (!iwxapi.isWXAppInstalled()) {
                    Utils.alertMessage("未安装微信", TopUpCoinActivity.this);
                    return;
                }
                // 微信版本需支持支付接口
                if (iwxapi.getWXAppSupportAPI() < 570425345) {
                    // The payment request is only sent when the installed WeChat reports an API
                    // level at least as high as the value checked above; otherwise the user is
                    // asked to install or upgrade.
                    Utils.alertMessage("您未安装最新版本微信，不支持微信支付，请安装或升级微信版本", TopUpCoinActivity.this);
                    return;
                }
                // The server's out_trade_no is stored through PayInfo before the request is sent,
                // since this method does not handle the payment outcome itself.
                PayInfo.setOutTradeNo(jsonObject.getString("out_trade_no"));
                // Each PayReq field is copied as is from the server's JSON under the key shown,
                // including the signature, so the server's key names and this mapping must stay in
                // step.
                PayReq request = new PayReq();
                request.appId = jsonObject.getString("appid");
                request.partnerId = jsonObject.getString("partnerId");   //商户号
                request.prepayId = jsonObject.getString("prepayId");   //预支付订单号
                request.packageValue = jsonObject.getString("package");
                request.nonceStr = jsonObject.getString("nonceStr"); //随机字符串
                request.timeStamp = jsonObject.getString("timestamp"); //时间戳
                request.sign = jsonObject.getString("sign"); //签名
                iwxapi.sendReq(request);
            }

            @Override
            public void onFailure(@NonNull Call<ResultData<JSONObject>> call, @NonNull Throwable t) {

            }
        });
    }

}
