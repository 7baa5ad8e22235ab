/*
 * Builds the WeChat chat entry of the web share list. It is identical to the Moments item except
 * for icon, label and the WXSceneSession scene, which targets a conversation instead of the
 * timeline.
 */
package com.lanlabex.glasscutter.ui.shareItem.weburl

import android.content.Context
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.config.GLConfigs
import com.lanlabex.glasscutter.ui.bean.ShareItem
import com.lanlabex.glasscutter.ui.dialog.SharePopup
import com.lanlabex.glasscutter.ui.utils.toByteArray
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

class WxShareItem(context: Context,shareContent: SharePopup.ShareContent) : ShareItem(
	R.drawable.share_wechat, "微信",
	{
		val webpageObject = WXWebpageObject().also {
			it.webpageUrl=shareContent.url
		}
		val msg = WXMediaMessage(webpageObject)
		msg.title = shareContent.title
		msg.description = shareContent.description
		val req = SendMessageToWX.Req()
		/**
		 * A millisecond timestamp is the transaction id, so requests sent in the same millisecond
		 * carry equal ids.
		 */
		req.transaction = System.currentTimeMillis().toString()
		req.message = msg
		msg.thumbData = shareContent.thumb?.toByteArray()
		req.scene = SendMessageToWX.Req.WXSceneSession
		GLConfigs.wxApi.sendReq(req)

	}
)
