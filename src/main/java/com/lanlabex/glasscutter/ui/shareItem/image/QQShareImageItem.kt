/*
 * Builds the QQ entry of the image share list. If QQ sharing is supported, it saves the invite
 * bitmap and sends QQ a bundle with the file path, title, summary and app name. Otherwise it only
 * shows a toast.
 */
package com.lanlabex.glasscutter.ui.shareItem.image

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.hjq.toast.ToastUtils
import com.lanlabex.commonlib.utils.FileUtils
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.config.GLConfigs
import com.lanlabex.glasscutter.ui.bean.ShareItem
import com.lanlabex.glasscutter.ui.dialog.InvitePopup
import com.tencent.tauth.Tencent

class QQShareImageItem(context: Context, inviteContent: InvitePopup.InviteContent) : ShareItem(
	R.drawable.share_qq, "QQ",
	{
		if (Tencent.isSupportShareToQQ(context)){
			val bundle= Bundle().also {
				// req_type 5: local image share
				it.putInt("req_type", 5)
				it.putString("title", inviteContent.title)
				it.putString("summary", inviteContent.description)
				// QQ receives a local file path, so the bitmap must be written to disk before the
				// bundle is sent.
				val filePath = FileUtils.saveDiskBitmap(context, inviteContent.bitmap, "invite.jpg").absolutePath
				it.putString("imageLocalUrl", filePath)
				it.putString("appName", context.getString(R.string.app_name))
			}
			GLConfigs.tencent.shareToQQ(context as Activity, bundle,InvitePopup.ShareUiListener())
		}else{
			ToastUtils.show("不支持分享到QQ")
		}
	}
)
