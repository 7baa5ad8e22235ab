package com.lanlabex.glasscutter.ui.utils;

import com.lanlabex.glasscutter.BuildConfig;

/**
 * The app's own version, as the build gives it.
 */
public class BuildUtils {
    /**
     * Both values are constants fixed when the app is built.
     */
    public static int getVersionCode() {
        return BuildConfig.VERSION_CODE;
    }

    public static String getVersionName() {
        return BuildConfig.VERSION_NAME;
    }
}
