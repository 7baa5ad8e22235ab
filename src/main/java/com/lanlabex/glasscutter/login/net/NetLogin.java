/*
 * Sends phone verification commands to the server, each over a new connection from
 * getConnectedFetcher, which writes a client socket header before any command goes out.
 * getVerifyCode works on its own thread and reports nothing back. Both checkVerifyCode variants
 * run on the calling thread and hand the reply to a callback; the second reduces the reply to a
 * boolean through isResponseOK. Failures are printed and not passed to the caller.
 */
package com.lanlabex.glasscutter.login.net;

import com.lanlabex.distrisystem.DSCommandResponse;
import com.lanlabex.distrisystem.DSCommandResponseListener;
import com.lanlabex.distrisystem.DSConfigerCommand;
import com.lanlabex.distrisystem.Fetcher;
import com.lanlabex.distrisystem.SocketHeader;

import java.io.IOException;

public class NetLogin {

    // 获取验证码
    public static void getVerifyCode(String countryCode, String phoneNumber){
        // The command runs on a separate thread, and no listener is given, so the caller learns
        // neither the server's answer nor any failure.
        new Thread(() -> {
            try {
                Fetcher fetcher = getConnectedFetcher();
                DSConfigerCommand verifyCommand = new DSConfigerCommand("getVerifyCode");
                verifyCommand.addParam("countryCode", countryCode);
                verifyCommand.addParam("phoneNumber", phoneNumber);
                fetcher.execCommand(verifyCommand);
                fetcher.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * The header is written before the fetcher is returned, so every caller gets a connection
     * already marked as a client at version 1.
     */
    private static Fetcher getConnectedFetcher() throws IOException {
        Fetcher fetcher = new Fetcher("gc-server.example", 8900);
        SocketHeader socketHeader = new SocketHeader();
        socketHeader.type = SocketHeader.ClientType;
        socketHeader.version = 1;
        fetcher.write(socketHeader.toBytes());
        return fetcher;
    }

    // 校验验证码
    public static void checkVerifyCode(String countryCode, String phoneNumber, String verifyCode, DSCommandResponseListener listener){
        // Runs on the caller's thread. The listener goes to execCommand, and the connection is
        // closed once that call returns.
        try {
            Fetcher fetcher = getConnectedFetcher();
            DSConfigerCommand verifyCommand = new DSConfigerCommand("checkVerifyCode");
            verifyCommand.addParam("countryCode", countryCode);
            verifyCommand.addParam("phoneNumber", phoneNumber);
            verifyCommand.addParam("verifyCode", verifyCode);
            fetcher.execCommand(verifyCommand, listener);
            fetcher.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public static void checkVerifyCode1(String countryCode, String phoneNumber, String verifyCode, ICheckVerifyCode checkVerifyCode){
        try {
            Fetcher fetcher = getConnectedFetcher();
            DSConfigerCommand verifyCommand = new DSConfigerCommand("checkVerifyCode");
            verifyCommand.addParam("countryCode", countryCode);
            verifyCommand.addParam("phoneNumber", phoneNumber);
            verifyCommand.addParam("verifyCode", verifyCode);
            fetcher.execCommand(verifyCommand, new DSCommandResponseListener() {
                @Override
                public void onResponse(DSCommandResponse response) throws Exception {
                    // A null callback is allowed; the reply is then ignored.
                    if(checkVerifyCode != null)
                        checkVerifyCode.onResponse(response.isResponseOK());
                }
            });
            fetcher.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    /**
     * Receives only the isResponseOK outcome of a check, not the full response.
     */
    public interface ICheckVerifyCode{
        void onResponse(boolean result);
    }
}
