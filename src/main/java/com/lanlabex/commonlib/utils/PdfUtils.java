/*
 * Sends a PDF Uri to the Mopria print plugin when it is installed; otherwise it opens an app
 * market so the plugin can be installed.
 */
package com.lanlabex.commonlib.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class PdfUtils {
    public static void toMopriaPrint(Context ctx, Uri uri) {
        String appName = "org.mopria.printplugin";
        if (AppPackageUtils.isAppInstalled(ctx, appName)) {
            Intent intent = new Intent("org.mopria.printplugin.DocumentRenderingActivity");
            intent.setPackage(appName);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // This replaces the action given to the constructor, so the intent is sent as
            // ACTION_SEND.
            intent.setAction(Intent.ACTION_SEND);
            intent.setDataAndType(uri, "application/pdf");
            // NEW_TASK is needed because ctx may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } else {
            AppPackageUtils.downLoadAppFromMarket(ctx, appName);
        }
    }
}
