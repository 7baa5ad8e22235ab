/*
 * Builds the Weibo entry of the web share list. A webpage object carrying title, description,
 * optional thumbnail bytes, a fixed default text and the URL as its action URL is wrapped in a
 * multi-message and passed to the shared wbApi.
 */
package com.lanlabex.glasscutter.ui.shareItem.weburl

import android.app.Activity
import android.content.Context
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.config.GLConfigs
import com.lanlabex.glasscutter.ui.bean.ShareItem
import com.lanlabex.glasscutter.ui.dialog.SharePopup
import com.lanlabex.glasscutter.ui.utils.toByteArray
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage

class WbShareItem(context: Context,shareContent: SharePopup.ShareContent):ShareItem(
	R.drawable.share_weibo,context.getString(R.string.weibo),
	{
		val message =WeiboMultiMessage()
		val webpageObject =WebpageObject().also {
			it.title=shareContent.title
			it.description=shareContent.description
			it.thumbData=shareContent.thumb?.toByteArray()
			it.defaultText="我的分享"
			it.actionUrl=shareContent.url
		}
		message.mediaObject=webpageObject
		/**
		 * The context must be an Activity for this cast to succeed.
		 */
		GLConfigs.wbApi.shareMessage(context as Activity,message,false)
	}
)
