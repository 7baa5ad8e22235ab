/*
 * Builds the WeChat chat entry of the image share list. It matches the Moments image item except
 * for icon, label and the WXSceneSession scene, which targets a conversation rather than the
 * timeline.
 */
package com.lanlabex.glasscutter.ui.shareItem.image

import android.content.Context
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.config.GLConfigs
import com.lanlabex.glasscutter.ui.bean.ShareItem
import com.lanlabex.glasscutter.ui.dialog.InvitePopup
import com.lanlabex.glasscutter.ui.utils.toByteArray
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage

class WxShareImageItem(context: Context, inviteContent: InvitePopup.InviteContent) : ShareItem(
	R.drawable.share_wechat, "微信",
	{
		val imageObject = WXImageObject(inviteContent.bitmap)

		val msg = WXMediaMessage()
		msg.mediaObject = imageObject
		msg.title = inviteContent.title
		msg.description = inviteContent.description

		val req = SendMessageToWX.Req()
		/**
		 * A millisecond timestamp is the transaction id, so two requests sent in the same
		 * millisecond carry equal ids.
		 */
		req.transaction = System.currentTimeMillis().toString()
		req.message = msg
		msg.thumbData = inviteContent.thumb?.toByteArray()
		req.scene = SendMessageToWX.Req.WXSceneSession

		GLConfigs.wxApi.sendReq(req)
	}
)
