/*
 * Builds the copy-link entry of the web share list. It puts title, description and URL, joined by
 * newlines, on the system clipboard as plain text and confirms with a toast.
 */
package com.lanlabex.glasscutter.ui.shareItem.weburl

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.hjq.toast.ToastUtils
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.ui.bean.ShareItem
import com.lanlabex.glasscutter.ui.dialog.SharePopup

class CopyLinkShareItem(context: Context,shareContent: SharePopup.ShareContent) : ShareItem(
	R.drawable.ic_links, "复制链接",
	{
		val clipboard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
		val clip: ClipData = ClipData.newPlainText(
			"Label", shareContent.title+"\n"+
					shareContent.description+"\n"+
					shareContent.url
		)
		clipboard.setPrimaryClip(clip)
		ToastUtils.show("已复制到粘贴板")
	}
)
