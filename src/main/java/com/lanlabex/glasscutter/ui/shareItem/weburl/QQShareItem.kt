/*
 * Builds the QQ entry of the web share list. When QQ sharing is supported, it sends a bundle with
 * title, summary, target URL, remote image URL and app name through the shared Tencent instance.
 * Otherwise it only shows a toast.
 */
package com.lanlabex.glasscutter.ui.shareItem.weburl

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.hjq.toast.ToastUtils
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.config.GLConfigs
import com.lanlabex.glasscutter.ui.bean.ShareItem
import com.lanlabex.glasscutter.ui.dialog.SharePopup
import com.tencent.tauth.Tencent

class QQShareItem(context: Context,shareContent: SharePopup.ShareContent) : ShareItem(
	R.drawable.share_qq, "QQ",
	{
		if (Tencent.isSupportShareToQQ(context)){
			val bundle= Bundle().also {
				// req_type 1: web page share
				it.putInt("req_type", 1)
				it.putString("title", shareContent.title)
				it.putString("summary", shareContent.description)
				it.putString("targetUrl", shareContent.url)
				it.putString("imageUrl", shareContent.imageUrl)
				it.putString("appName", context.getString(R.string.app_name))
			}

			// The context must be an Activity, otherwise this cast throws.
			GLConfigs.tencent.shareToQQ(context as Activity, bundle,SharePopup.ShareUiListener())
		}else{
			ToastUtils.show("不支持分享到QQ")
		}
	}
)
