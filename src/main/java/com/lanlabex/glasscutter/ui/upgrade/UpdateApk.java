/*
 * Talks to the update server over a GcFetcher connection, sending named commands whose responses
 * go to a listener. connect must be called first, because fetcher is only assigned there, and
 * getUpdateInfo, getUpdateApk and close all use it.
 */
package com.lanlabex.glasscutter.ui.upgrade;

import com.lanlabex.distrisystem.DSCommandResponseListener;
import com.lanlabex.distrisystem.DSConfigerCommand;
import com.lanlabex.glasscutter.config.Configs;
import com.lanlabex.glasscutter.net.GcFetcher;

import java.io.IOException;

public class UpdateApk {
    private GcFetcher fetcher;
    private Config config;

    /**
     * Server address. The no-argument constructor reads host and port from the global app settings
     * when it runs.
     */
    public static class Config{
        private String host;
        private int port;

        public String getHost() {
            return host;
        }

        public void setHost(String host) {
            this.host = host;
        }

        public int getPort() {
            return port;
        }

        public void setPort(int port) {
            this.port = port;
        }

        public Config(String host, int port) {
            this.host = host;
            this.port = port;
        }

        public Config() {
            host = Configs.global.appSetting.getServerHost();
            port = Configs.global.appSetting.getServerPort();
        }

        public static Config defaultConfig(){
            return new Config();
        }
    }

    public void connect() throws IOException{
        connect(Config.defaultConfig());
    }

    /**
     * Each call creates and connects a new GcFetcher, replacing any earlier one without closing
     * it.
     */
    public void connect(Config config) throws IOException{
        fetcher = new GcFetcher(config.getHost(), config.getPort(), 2000);
        fetcher.connect();
    }

    /**
     * Sends the "getUpdateInfo" command and delivers the response to listener.
     */
    public void getUpdateInfo(DSCommandResponseListener listener) throws Exception{
        DSConfigerCommand command = new DSConfigerCommand("getUpdateInfo");
        fetcher.execCommand(command, listener);
    }

    /**
     * Sends "getUpdateApk" with start as its "start" parameter.
     */
    public void getUpdateApk(int start, DSCommandResponseListener listener)throws Exception{
        DSConfigerCommand command = new DSConfigerCommand("getUpdateApk");
        command.addParam("start", start);
        fetcher.execCommand(command, listener);
    }

    public void close(){
        fetcher.close();
    }
}
