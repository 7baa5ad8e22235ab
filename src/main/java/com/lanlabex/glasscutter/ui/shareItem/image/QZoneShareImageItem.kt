/*
 * Builds the Qzone entry of the image share list. It saves the invite bitmap to disk and sends
 * that path, with title and summary, to shareToQzone. Unlike the QQ item, it runs no support check
 * first.
 */
package com.lanlabex.glasscutter.ui.shareItem.image

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.lanlabex.commonlib.utils.FileUtils
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.config.GLConfigs
import com.lanlabex.glasscutter.ui.bean.ShareItem
import com.lanlabex.glasscutter.ui.dialog.InvitePopup

class QZoneShareImageItem(context: Context,inviteContent: InvitePopup.InviteContent) : ShareItem(
	R.drawable.share_qzone, "QQ空间",
	{
		val bundle =Bundle().also {
			it.putInt("req_type", 3)
			it.putString("title", inviteContent.title)
			it.putString("summary", inviteContent.description)
			val imgPath= FileUtils.saveDiskBitmap(context, inviteContent.bitmap, "invite.jpg").absolutePath
			// Qzone takes the image as a one-element list of local paths.
			it.putStringArrayList("imageUrl", arrayListOf(imgPath))
		}
		GLConfigs.tencent.shareToQzone(context as Activity, bundle,InvitePopup.ShareUiListener())
	}
)
