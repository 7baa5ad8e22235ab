package com.lanlabex.glasscutter.ui.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

object AppUtils {
    fun launchAppDetail(context: Context, appPkg: String, marketPkg: String? = null) {
        try {
            if (TextUtils.isEmpty(appPkg)) return
            val uri = Uri.parse("market://details?id=$appPkg")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg)
            }
            // The new-task flag is needed because the context may not be an Activity, and starting
            // an activity from a non-Activity context requires it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
