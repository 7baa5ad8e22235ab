/*
 * Fetcher subclass that marks every connection with a GcHeader and wraps each server command in a
 * static helper. The no-argument constructor reads the host, port and timeout from static fields,
 * so the setters affect only fetchers built afterwards. Commands go through singleCommand, which
 * needs no login, or tokenCommand, which adds the stored user token. Each of those opens a
 * connection on a new thread, runs one command and closes it. getUpdateApk is different: it runs
 * on the caller's thread and rethrows its failure.
 */
package com.lanlabex.glasscutter.net;

import android.graphics.Bitmap;
import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.lanlabex.commonlib.utils.Utils;
import com.lanlabex.distrisystem.DSCommandErrorListener;
import com.lanlabex.distrisystem.DSCommandResponse;
import com.lanlabex.distrisystem.DSCommandResponseListener;
import com.lanlabex.distrisystem.DSConfigerCommand;
import com.lanlabex.distrisystem.Fetcher;
import com.lanlabex.glasscutter.config.Configs;
import com.lanlabex.glasscutter.ui.utils.BuildUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class GcFetcher extends Fetcher {
    private static String host = "gc-server.example";
    private static int port = 8900;
    private static int timeout = 5000;

    /**
     * The header is set here, so it is in place before callers call connect().
     */
    public GcFetcher(String host, int port, int timeout) throws IOException {
        super(host, port, timeout);
        setHeader(new GcHeader());
    }


    /**
     * The static settings are read at construction time; later setter calls do not change fetchers
     * that already exist.
     */
    public GcFetcher() throws IOException {
        this(host, port, timeout);
    }

    public static String getHost() {
        return host;
    }

    public static void setHost(String host) {
        GcFetcher.host = host;
    }

    public static int getPort() {
        return port;
    }

    public static void setPort(int port) {
        GcFetcher.port = port;
    }

    public static int getTimeout() {
        return timeout;
    }

    public static void setTimeout(int timeout) {
        GcFetcher.timeout = timeout;
    }

    /**
     * Each call uses its own connection and thread. A failure reaches errorListener when one is
     * given and is otherwise only printed.
     */
    public static void singleCommand(DSConfigerCommand command, DSCommandResponseListener listener, DSCommandErrorListener errorListener) {
        new Thread(() -> {
            try {
                GcFetcher fetcher = new GcFetcher();
                fetcher.connect();
                fetcher.execCommand(command, listener);
                fetcher.close();
            } catch (Exception e) {
                e.printStackTrace();
                if(errorListener != null) errorListener.onError(e);
            }
        }).start();
    }

    /**
     * With no error listener, a failure is only printed and the response listener is never called.
     */
    public static void singleCommand(DSConfigerCommand command, DSCommandResponseListener listener){
        singleCommand(command, listener, null);
    }

    /**
     * Needs a stored user token. If the token is null or empty, the command is silently dropped
     * and the listener is never called. A failed command answers the listener with status false.
     */
    public static void tokenCommand(DSConfigerCommand command, DSCommandResponseListener listener){
        new Thread(() -> {
            GcFetcher fetcher = null;
            try {
                String userToken = Configs.global.userAccountConfig.getUserToken();
                if(userToken == null || userToken.equals("")) return;
                fetcher = new GcFetcher();
                fetcher.connect();
                command.addParam("userToken", userToken);
                fetcher.execCommand(command, listener);
                fetcher.close();
            } catch (Exception e) {
                e.printStackTrace();
                // The fetcher is still null if the constructor threw, hence the check before
                // closing.
                if (fetcher != null) fetcher.close();
                try {
                    // The synthetic reply lets listeners handle a transport failure the same way
                    // as a server refusal. Its own exceptions are caught here so that none escapes
                    // the thread.
                    if (listener != null) listener.onResponse(new DSCommandResponse("{\"status\":false}"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Splits the reply on its status field. For example, after a connection failure tokenCommand
     * delivers {"status":false}, getBoolean gives false, and onError receives that object.
     */
    public static void updateUserInfo(String key, String value, JsonResponseListener listener) {
        DSConfigerCommand command = new DSConfigerCommand("updateUserInfo");
        command.addParam("key", key);
        command.addParam("value", value);
        tokenCommand(command, response -> {
            JSONObject json = response.json();
            if(json.getBoolean("status")) {
                listener.onSuccess(response.json());
            }else{
                listener.onError(response.json());
            }
        });
    }

    public static void updateAddress(String address, String detailAddress, DSCommandResponseListener listener){
        DSConfigerCommand command = new DSConfigerCommand("updateAddress");
        command.addParam("address", address);
        command.addParam("detailAddress", detailAddress);
        tokenCommand(command, listener);
    }

    public static void deleteAccount(DSCommandResponseListener listener){
        DSConfigerCommand command = new DSConfigerCommand("deleteAccount");
        tokenCommand(command, listener);
    }

    public static void updateUserInfo(String userToken, String key, String value, DSCommandResponseListener listener){
        DSConfigerCommand command = new DSConfigerCommand("updateUserInfo");
        command.addParam("key", key);
        command.addParam("value", value);
        tokenCommand(command, listener);
    }

    public static void aliOrderQuery(DSCommandResponseListener listener){
        tokenCommand(new DSConfigerCommand("aliOrderQuery"), listener);
    }

    /**
     * topUpType is sent as an int; what each value buys is decided by the server.
     */
    public static void aliOrder(int topUpType, DSCommandResponseListener listener){
        DSConfigerCommand command = new DSConfigerCommand("aliOrder");
        command.addParam("topUpType", topUpType);
        tokenCommand(command, listener);
    }

    /**
     * The parameter key uses the server's out_trade_no spelling, not the Java name.
     */
    public static void wxOrderQuery(String outTradeNo, DSCommandResponseListener listener){
        DSConfigerCommand command = new DSConfigerCommand("wxOrderQuery");
        command.addParam("out_trade_no", outTradeNo);
        tokenCommand(command, listener);
    }

    public static void getMemberOrderList(DSCommandResponseListener listener){
        tokenCommand(new DSConfigerCommand("getMemberOrderList"), listener);
    }


    public static void getOrderTypeList(DSCommandResponseListener listener){
        tokenCommand(new DSConfigerCommand("getOrderTypeList"), listener);
    }

    public static void getOrderList(DSCommandResponseListener listener){
        tokenCommand(new DSConfigerCommand("getOrderList"), listener);
    }


    public static void wxOrder(int topUpType, DSCommandResponseListener listener){
        DSConfigerCommand command = new DSConfigerCommand("wxOrder");
        command.addParam("topUpType", topUpType);
        tokenCommand(command, listener);
    }

    public static void getMemberType(DSCommandResponseListener listener){
        tokenCommand(new DSConfigerCommand("getMemberType"), listener);
    }

    public static void updateUserName(String userName, DSCommandResponseListener listener){
        DSConfigerCommand command = new DSConfigerCommand("updateUserName");
        command.addParam("userName", userName);
        tokenCommand(command, listener);
    }
    /**
     * The bitmap is compressed to JPEG at quality 100 in memory, and the raw bytes are sent as the
     * avatar parameter. The size is logged first.
     */
    public static void updateAvatar(Bitmap avatar, DSCommandResponseListener listener) {
        DSConfigerCommand command = new DSConfigerCommand("updateAvatar");
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        avatar.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        Log.i("AvatarSize", Integer.toString(baos.toByteArray().length));
        command.addParam("avatar", baos.toByteArray());
        tokenCommand(command, listener);
    }

    public static void getAvatar(DSCommandResponseListener listener) {
        DSConfigerCommand command = new DSConfigerCommand("getAvatar");
        tokenCommand(command, listener);
    }

    public static void exchangeCode(String exchangeCode, DSCommandResponseListener listener){
        DSConfigerCommand command = new DSConfigerCommand("exchangeCode");
        command.addParam("exchangeCode", exchangeCode);
        tokenCommand(command, listener);
    }

    public static void getHomePageHeaderAdJPGs(DSCommandResponseListener listener) {
        DSConfigerCommand command = new DSConfigerCommand("getHomePageHeaderAdJPGs");
        // Sends the ad version currently held in the app's ad config together with the request.
        command.addParam("version", Configs.global.appAdConfig.getHomeHeaderJpgAdVersion());
        tokenCommand(command, listener);
    }

    public interface IResponseJPGImageListener{
        void onResponseJPGImage(Bitmap jpgImage);
        void onSuccess();
    }

    public static void getUserInfo(DSCommandResponseListener listener){
        DSConfigerCommand command = new DSConfigerCommand("getUserInfo");
        tokenCommand(command, listener);
    }

    // 获取验证码
    public static void getVerifyCode(String commandName, String countryCode, String phoneNumber){
        // The command name comes from the caller, so one helper serves every flow that sends a
        // code. No token is attached, and the reply is dropped because no listener is passed.
        DSConfigerCommand command = new DSConfigerCommand(commandName);
        command.addParam("countryCode", countryCode);
        command.addParam("phoneNumber", phoneNumber);
        singleCommand(command, null);
    }

    // 验证 phoneNumber=用户手机号
    public static void checkVerifyCode(String commandName, String countryCode,
                                          String newPhoneNumber, String verifyCode,
                                          DSCommandResponseListener listener){
        DSConfigerCommand command = new DSConfigerCommand(commandName);
        command.addParam("countryCode", countryCode);
        // The new number goes under the same phoneNumber key that other commands use for the
        // current number.
        command.addParam("phoneNumber", newPhoneNumber);
        command.addParam("verifyCode", verifyCode);
        singleCommand(command, listener);
    }

    // APP检查是否有更新包下载
    public static void getUpdateInfo(DSCommandResponseListener listener, DSCommandErrorListener errorListener) throws Exception {
        DSConfigerCommand command = new DSConfigerCommand("getUpdateInfo");
        // On the first run only the app version name and code are sent; on every later run
        // systemInfo is added as well.
        if(!Configs.global.appSetting.isFirstRun())
            command.addParam("systemInfo", Utils.getSystemInfo());
        command.addParam("appVersionName", BuildUtils.getVersionName() );
        command.addParam("appVersionCode", BuildUtils.getVersionCode() );
        singleCommand(command, listener, errorListener);
    }

    // 从start位置开始下载APP更新包
    public static void getUpdateApk(int start, DSCommandResponseListener listener) throws Exception {
        DSConfigerCommand command = new DSConfigerCommand("getUpdateApk");
        command.addParam("start", start);
        // Unlike the other helpers, this one starts no thread and rethrows the exception, so the
        // caller picks the thread and must handle the failure.
        try {
            GcFetcher fetcher = new GcFetcher();
            fetcher.connect();
            fetcher.execCommand(command, listener);
            fetcher.close();
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    // 换绑手机号 oriToken=原来的用户Token
    public static void changePhoneNumber(String oriToken, DSCommandResponseListener listener){
        DSConfigerCommand command = new DSConfigerCommand("changePhoneNumber");
        // The server receives both tokens: oriToken here and the stored userToken that
        // tokenCommand adds.
        command.addParam("oriToken", oriToken);
        tokenCommand(command, listener);
    }

    // 登录或者注册
    public static void loginOrRegister(DSCommandResponseListener listener){
        DSConfigerCommand command = new DSConfigerCommand("loginOrRegister");
        // Goes through tokenCommand, so a token must already be stored. Without one, the request
        // is dropped and the listener is never called.
        tokenCommand(command, listener);
    }

    /**
     * Used by the key/value updateUserInfo to split replies on their status field.
     */
    public interface JsonResponseListener {
        public void onSuccess(JSONObject json);
        public void onError(JSONObject json);
    }

}
