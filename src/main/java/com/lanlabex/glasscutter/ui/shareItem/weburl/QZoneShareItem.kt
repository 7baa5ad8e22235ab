/*
 * Builds the Qzone entry of the web share list. It sends title, summary, target URL and image URL
 * to shareToQzone with no prior support check.
 */
package com.lanlabex.glasscutter.ui.shareItem.weburl

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.config.GLConfigs
import com.lanlabex.glasscutter.ui.bean.ShareItem
import com.lanlabex.glasscutter.ui.dialog.SharePopup

class QZoneShareItem(context: Context,shareContent: SharePopup.ShareContent) : ShareItem(
	R.drawable.share_qzone, "QQ空间",
	{
		val bundle =Bundle().also {
			it.putInt("req_type", 1)
			it.putString("title", shareContent.title)
			it.putString("summary", shareContent.description)
			it.putString("targetUrl", shareContent.url)
			// Qzone reads imageUrl as a list, so the single image URL is wrapped in a one-element
			// list.
			it.putStringArrayList(
				"imageUrl",
				arrayListOf(shareContent.imageUrl)
			)
		}
		GLConfigs.tencent.shareToQzone(context as Activity, bundle,SharePopup.ShareUiListener())
	}
)
