// Stand-in for the QQ Open SDK (com.tencent.tauth), not served by Maven Central: only the members this app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Plain stand-in for the QQ entry point: the QQ client can never be reached through it, so QQ
 * counts as not installed and every share reports that through the listener's onError.
 */
public class Tencent {
    private static final String NOT_INSTALLED = "QQ未安装";

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context, String authorities) {
        return new Tencent(appId);
    }

    /** The user's consent to the SDK's privacy terms; nothing here collects data, so it is not kept. */
    public static void setIsPermissionGranted(boolean granted, String model) {
    }

    public static boolean isSupportShareToQQ(Context context) {
        // Always false in this stub; the real SDK reports whether a QQ client able to share is
        // installed.
        return false;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        notInstalled(listener);
    }

    private void notInstalled(IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(NOT_INSTALLED + " (appId " + appId + ")"));
        }
    }
}
