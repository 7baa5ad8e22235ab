/*
 * Package helpers that check whether an app is installed by looking up its package, and open its
 * store page.
 */
package com.lanlabex.commonlib.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

public class AppPackageUtils {
    /**
     * 判断手机是否存在指定的应用包
     * @param context      上下文信息
     * @param packageName  包名
     */
    public static boolean isAppInstalled(Context context, String packageName){
        PackageInfo packageInfo;
        try{
            // An uninstalled package makes getPackageInfo throw, which is caught, so the method
            // returns false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if(packageInfo != null)
                return true;
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }
    /**
     * 从应用市场下载程序
     *
     * @param context     上下文信息
     * @param packageName 包名
     */
    public static void downLoadAppFromMarket(Context context, String packageName) {
        // Opens the market: details page for the package. Any failure to start it, such as no app
        // handling the scheme, is swallowed with no result or log.
        Uri uri = Uri.parse("market://details?id=" + packageName);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
