/*
 * Asks the server for update information on its own thread. run opens a plain Fetcher to the host
 * and port from the app settings and writes a SocketHeader with type 2 and version 1 as raw bytes.
 * It then sends getUpdateInfo and parses the response body into UpdateInfo to read the server and
 * client version codes.
 */
package com.lanlabex.glasscutter.ui.service;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.lanlabex.distrisystem.DSCommandResponse;
import com.lanlabex.distrisystem.DSConfigerCommand;
import com.lanlabex.distrisystem.Fetcher;
import com.lanlabex.distrisystem.SocketHeader;
import com.lanlabex.glasscutter.config.Configs;
import com.lanlabex.glasscutter.ui.upgrade.UpdateInfo;
import com.lanlabex.glasscutter.ui.utils.BuildUtils;

import java.io.IOException;

public class UpdateTask implements Runnable {
    private CalcConfiguration calcConfiguration;
    private Fetcher fetcher;
    public UpdateTask(CalcConfiguration calcConfiguration)
    {
        this.calcConfiguration = calcConfiguration;
    }
    public void connectToCalcServer() throws IOException {
        fetcher = new Fetcher(Configs.global.appSetting.getServerHost(),Configs.global.appSetting.getServerPort());
        SocketHeader header = new SocketHeader();
        header.type = 2;
        header.version = 1;
        fetcher.write(header.toBytes());
    }

    public void getUpdateInfo() throws Exception {
        DSConfigerCommand getUpdateInfoCommand = new DSConfigerCommand("getUpdateInfo");
        fetcher.execCommand(getUpdateInfoCommand, (DSCommandResponse response)->{
            Log.i("getUpdateInfo",response.body());
            UpdateInfo updateInfo = JSONObject.parseObject(response.body(), UpdateInfo.class);
            int serverVersionCode = updateInfo.getVersionCode();
            int clientVersionCode = BuildUtils.getVersionCode();

        });
    }



    public void setCalcConfiguration(CalcConfiguration calcConfiguration) {
        this.calcConfiguration = calcConfiguration;
    }

    @Override
    public void run() {

        try {
            // connect has to come first, because getUpdateInfo uses the fetcher that it sets.
            this.connectToCalcServer();
            this.getUpdateInfo();

        } catch (Exception e) {
            // Failures are only printed; no broadcast or retry follows.
            e.printStackTrace();
        } finally {
            // fetcher stays null if the Fetcher constructor fails, which is why it is checked
            // before close.
            if (fetcher != null) fetcher.close();
        }

    }
}
