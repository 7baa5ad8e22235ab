/*
 * Shows a contact-support screen that lists three channels (WeChat, QQ and phone) as SettingItem
 * rows. Tapping a row runs that item's own click lambda. Each lambda first shows an XPopup
 * confirmation dialog, and only on confirm hands off to an outside app. onCreate must inflate and
 * set the binding before the toolbar and list are touched. callPhone places a call directly after
 * checking the CALL_PHONE permission.
 */
package com.lanlabex.glasscutter.ui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import androidx.core.app.ActivityCompat
import com.lxj.xpopup.XPopup
import com.lanlabex.commonlib.activity.BaseAppCompatActivity
import com.lanlabex.commonlib.utils.SystemUtils
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.adapter.SettingItemAdapter
import com.lanlabex.glasscutter.beans.SettingItem
import com.lanlabex.glasscutter.databinding.ActivityFeedbackBinding
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/*
    描述：反馈activity
*/
class FeedbackActivity : BaseAppCompatActivity() {
    private lateinit var binding: ActivityFeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
        setToolBar(binding.toolbar.toolbar, "联系客服")
        val adapter = SettingItemAdapter(this)
        binding.listView.adapter = adapter
        // The lambda is stored in the item as its click listener; the adapter does not call it,
        // the list's item click handler set below does.
        adapter.add(SettingItem(R.drawable.ic_weixin, "微信","切割大师－客服") { v ->
            XPopup.Builder(this).asConfirm("提示",
                "将跳转到微信，进行客服沟通"
            ) {
                val api: IWXAPI = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID")
                // 微信版本需支持客服会话
                if (api.wxAppSupportAPI >= Build.SUPPORT_OPEN_CUSTOMER_SERVICE_CHAT) {
                    val req = WXOpenCustomerServiceChat.Req()
                    req.corpId = "YOUR_CORP_ID" // 企业ID
                    req.url =
                        "https://work.weixin.qq.com/kfid/YOUR_KF_ID"
                    // sendReq hands the corpId and url to WeChat, which opens that customer
                    // service chat.
                    api.sendReq(req)
                }

            }.show()

        })
        adapter.add(SettingItem(R.drawable.ic_qq, "QQ", "QQ客服") { v ->
            try {
                XPopup.Builder(this).asConfirm("提示","将跳转到QQ，进行客服沟通"){
                    // ACTION_VIEW on this mqqwpa URI lets the system pick the app registered for
                    // that scheme.
                    val url = "mqqwpa://im/chat?chat_type=wpa&uin=123456789"
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                }.show()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        adapter.add(SettingItem(R.drawable.ic_tel, "电话客服", "(+86) 0000-0000000") { v ->
            XPopup.Builder(this).asConfirm("提示","将跳转到拨打电话界面"){
                // This path goes through SystemUtils, not callPhone below, so it does not use this
                // class's CALL_PHONE check.
                SystemUtils.callPhoneNumber(this, "0000-0000000")
            }.show()
        })
        // Taps are routed by position to the item's clickListener; the safe call skips any item
        // that has no listener.
        binding.listView.setOnItemClickListener { parent, view, position, id ->
            val item = adapter.getItem(position)
            item.clickListener?.onClick(view)
        }

    }

    //调用拨打电话的外部程序方法
    @SuppressLint("MissingPermission")
    fun callPhone(phoneNum: String) {
        val lacksPermission = ActivityCompat.checkSelfPermission(this,Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED
        if(lacksPermission){
            // After requesting the permission the method just returns, so no call is made now;
            // callPhone must be invoked again once the permission is granted.
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), 112)
            return;
        }
        // ACTION_CALL places the call at once rather than only opening the dialer, which is why
        // CALL_PHONE is checked first.
        val intent = Intent(Intent.ACTION_CALL)
        //url:统一资源定位符
        //uri:统一资源标示符（更广）
        intent.data = Uri.parse("tel:$phoneNum")
        //开启系统拨号器
        startActivity(intent)
    }
}
