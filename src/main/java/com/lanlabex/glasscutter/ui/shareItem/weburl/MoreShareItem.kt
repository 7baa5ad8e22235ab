/*
 * Builds the "more" entry of the web share list. It sends the same three-line text as the
 * copy-link item through a plain-text ACTION_SEND intent, so the system resolves which app
 * receives it.
 */
package com.lanlabex.glasscutter.ui.shareItem.weburl

import android.content.Context
import android.content.Intent
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.ui.bean.ShareItem
import com.lanlabex.glasscutter.ui.dialog.SharePopup

class MoreShareItem(context: Context,shareContent: SharePopup.ShareContent) : ShareItem(
	R.drawable.share_more, "更多",
	{
		val intent = Intent()
		intent.action = "android.intent.action.SEND"
		intent.putExtra(
			Intent.EXTRA_TEXT,
			shareContent.title+"\n"+
					shareContent.description+"\n"+
					shareContent.url
		)
		intent.type = "text/plain" //分享发送的数据类型
		context.startActivity(intent)
	}
)
