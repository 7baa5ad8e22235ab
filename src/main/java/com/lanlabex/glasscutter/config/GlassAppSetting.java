/*
 * Holds server, timing, first-run and initialization flags plus legal-page settings, persisted per
 * field in the preferences file "GlassAppSetting". The constructor fills defaults, and a later
 * loadConfig call replaces each annotated field with its stored value when one exists. Setters
 * change memory only, so saveConfig must be called to keep a change. Fields without the annotation
 * are recomputed on every construction.
 */
package com.lanlabex.glasscutter.config;

import android.content.Context;
import android.os.Build;

import com.lanlabex.glasscutter.R;

public class GlassAppSetting extends SharedPreferencesConfig {
    @SharedPreferencesField
    private String appDescription;

    @SharedPreferencesField
    private String serverHost;

    @SharedPreferencesField
    private int serverPort;

    @SharedPreferencesField
    private int fetchSolutionPeriod;

    @SharedPreferencesField
    private int timeOut;

    @SharedPreferencesField
    private boolean isFirstRun;
    @SharedPreferencesField
    private boolean isExistInit;

    @SharedPreferencesField
    private boolean isRequireInit;

    @SharedPreferencesField
    private boolean isSolutionInit;

    /**
     * Not annotated: appName and both URL fields below are set from resources and the device brand
     * each time and never stored, so their setters last only for this instance.
     */
    private String appName;

    private String userPrivateUrl;

    private String userProtocolUrl;

    /**
     * Holds a drawable resource ID; like the other annotated fields, a saved value overrides the
     * one chosen in the constructor.
     */
    @SharedPreferencesField
    private int homePageIntro1;

    @SharedPreferencesField
    private long verifyCodeStartTime;

    public long getVerifyCodeStartTime() {
        return verifyCodeStartTime;
    }

    public void setVerifyCodeStartTime(long verifyCodeStartTime) {
        this.verifyCodeStartTime = verifyCodeStartTime;
    }

    public int getHomePageIntro1() {
        return homePageIntro1;
    }

    public void setHomePageIntro1(int homePageIntro1) {
        this.homePageIntro1 = homePageIntro1;
    }

    public String getUserProtocolUrl() {
        return userProtocolUrl;
    }

    public void setUserProtocolUrl(String userProtocolUrl) {
        this.userProtocolUrl = userProtocolUrl;
    }

    public String getUserPrivateUrl() {
        return userPrivateUrl;
    }

    public void setUserPrivateUrl(String userPrivateUrl) {
        this.userPrivateUrl = userPrivateUrl;
    }

    public boolean isSolutionInit() {
        return isSolutionInit;
    }

    public void setSolutionInit(boolean solutionInit) {
        isSolutionInit = solutionInit;
    }

    public boolean isExistInit() {
        return isExistInit;
    }

    public void setExistInit(boolean existInit) {
        isExistInit = existInit;
    }

    public boolean isRequireInit() {
        return isRequireInit;
    }

    public void setRequireInit(boolean requireInit) {
        isRequireInit = requireInit;
    }

    public boolean isFirstRun() {
        return isFirstRun;
    }

    public void setFirstRun(boolean firstRun) {
        isFirstRun = firstRun;
    }

    /**
     * Defaults must be assigned here, before loadConfig, because loadConfig passes each field's
     * current value as the fallback for a missing key; for example serverPort stays 8900 on a
     * fresh install.
     */
    public GlassAppSetting(Context context) {
        super(context);

        // The resource text is only the fallback; once a value is saved, the stored string is
        // returned even if the resource changes.
        appDescription = context.getString(R.string.app_description);
        serverHost = "server.example";
        serverPort = 8900;
        fetchSolutionPeriod = 2000;

        timeOut = 5000;
        isFirstRun = true;
        isExistInit = false;
        isRequireInit = false;
        isSolutionInit = false;
        verifyCodeStartTime = 0;

        appName = context.getString(R.string.app_name);

        // The brand string is trimmed and matched case-sensitively against "vivo", so "VIVO" takes
        // the else branch and gets the general privacy and protocol pages.
        if (Build.BRAND.trim().equals("vivo")) {
            userPrivateUrl = "file:///android_asset/html/userPrivacyVIVO.html";
            userProtocolUrl = "file:///android_asset/html/userProtocolVIVO.html";
            homePageIntro1 = R.drawable.home_page_intro_1_2;
        } else {
            userPrivateUrl = "file:///android_asset/html/userPrivacy.html";
            userProtocolUrl = "file:///android_asset/html/userProtocol.html";
            homePageIntro1 = R.drawable.home_page_intro_1_2;
        }
    }

    public int getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getServerHost() {
        return serverHost;
    }

    public void setServerHost(String serverHost) {
        this.serverHost = serverHost;
    }

    public int getServerPort() {
        return serverPort;
    }

    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }

    public String getAppDescription() {
        return appDescription;
    }

    public void setAppDescription(String appDescription) {
        this.appDescription = appDescription;
    }

    public int getFetchSolutionPeriod() {
        return fetchSolutionPeriod;
    }

    public void setFetchSolutionPeriod(int fetchSolutionPeriod) {
        this.fetchSolutionPeriod = fetchSolutionPeriod;
    }

}
