/*
 * Builds the WeChat Moments entry of the image share list. The invite bitmap goes into an image
 * message with title, description and optional thumbnail, which is sent to the Timeline scene
 * through the shared wxApi.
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

class WxCircleShareImageItem(context: Context,inviteContent: InvitePopup.InviteContent) : ShareItem(
	R.drawable.share_wxcircle, context.getString(R.string.wx_scene),
	{
		val imageObject = WXImageObject(inviteContent.bitmap)

		val msg = WXMediaMessage()
		msg.mediaObject = imageObject
		msg.title = inviteContent.title
		msg.description = inviteContent.description

		val req = SendMessageToWX.Req()
		req.transaction = System.currentTimeMillis().toString()
		req.message = msg
		/**
		 * Assigning this after msg joined req still takes effect, because req refers to the same
		 * msg. A null thumb leaves thumbData null.
		 */
		msg.thumbData = inviteContent.thumb?.toByteArray()
		req.scene = SendMessageToWX.Req.WXSceneTimeline
		GLConfigs.wxApi.sendReq(req)
	}
)
