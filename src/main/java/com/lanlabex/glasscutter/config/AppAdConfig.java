/*
 * Persists a single integer version number for the home header JPG ad through the reflective
 * SharedPreferences base class.
 */
package com.lanlabex.glasscutter.config;

import android.content.Context;

public class AppAdConfig extends SharedPreferencesConfig {
    /**
     * The 0 initializer is the fallback loadConfig returns until a value has been saved.
     */
    @SharedPreferencesField
    private int homeHeaderJpgAdVersion = 0;

    public AppAdConfig(Context context) {
        super(context);
    }

    public int getHomeHeaderJpgAdVersion() {
        return homeHeaderJpgAdVersion;
    }

    public void setHomeHeaderJpgAdVersion(int homeHeaderJpgAdVersion) {
        this.homeHeaderJpgAdVersion = homeHeaderJpgAdVersion;
    }
}
