package com.lanlabex.commonlib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * System actions started from the app's screens.
 */
public class SystemUtils {
    /**
     * Opens the dialer with the number filled in (ACTION_DIAL needs no CALL_PHONE permission); the
     * user places the call.
     */
    public static void callPhoneNumber(Context context, String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        // NEW_TASK lets this start from a non-activity context, such as an application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
