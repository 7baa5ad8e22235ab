/*
 * Builds each app config object once and keeps them in the static global, loading every
 * preference-backed config right after construction so stored values replace constructor defaults.
 * Call initGlobal before reading global, which is null until then.
 */
package com.lanlabex.glasscutter.config;

import android.content.Context;

public class Configs {
    public static Configs global = null;
    public Configs url;
    public GlassGlobalConfig glassGlobalConfig;
    public AppAdConfig appAdConfig;
    public UserAccountConfig userAccount;
    public GlassAppSetting app;

    public AvatarConfig avatar;

    public static void initGlobal(Context context) {
        global = new Configs(context);
    }

    public Configs(Context context) {
        glassGlobalConfig = new GlassGlobalConfig(context);
        glassGlobalConfig.loadConfig();

        userAccount = new UserAccountConfig(context);
        userAccount.loadConfig();

        app = new GlassAppSetting(context);
        app.loadConfig();

        appAdConfig = new AppAdConfig(context);
        appAdConfig.loadConfig();

        // AvatarConfig keeps no preferences, so it has no load step and reads its file on each
        // load() call.
        avatar = new AvatarConfig(context);
    }

}
