/*
 * Builds the WeChat Moments entry of the web share list. The URL goes into a webpage object,
 * which, with title, description and optional thumbnail, forms the message sent to the Timeline
 * scene through the shared wxApi.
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

class WxCircleShareItem(context: Context,shareContent: SharePopup.ShareContent) : ShareItem(
	R.drawable.share_wxcircle, context.getString(R.string.wx_scene),
	{
		val webpageObject = WXWebpageObject().also {
			it.webpageUrl=shareContent.url
		}
		val msg = WXMediaMessage(webpageObject)
		msg.title = shareContent.title
		msg.description = shareContent.description
		val req = SendMessageToWX.Req()
		req.transaction = System.currentTimeMillis().toString()
		req.message = msg
		/**
		 * msg is already attached to req, so setting the thumbnail here still reaches the request.
		 * A null thumb leaves it null.
		 */
		msg.thumbData = shareContent.thumb?.toByteArray()
		req.scene =  SendMessageToWX.Req.WXSceneTimeline
		GLConfigs.wxApi.sendReq(req)
	}
)
