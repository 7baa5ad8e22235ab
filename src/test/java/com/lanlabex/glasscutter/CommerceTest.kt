package com.lanlabex.glasscutter

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.netservice.NetService
import com.lanlabex.glasscutter.netservice.bean.PayInfo
import com.lanlabex.glasscutter.netservice.bean.UserAccount
import com.lanlabex.glasscutter.ui.account.PriceItem
import com.lanlabex.glasscutter.ui.account.TopUpCoinActivity
import com.lanlabex.glasscutter.viewModel.MainViewModel
import com.lanlabex.glasscutter.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelpay.PayResp
import glassserver.GlassServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowApplication
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Membership purchase, the WeChat pay result and the forced update, through the app's own screens. */
@RunWith(RobolectricTestRunner::class)
class CommerceTest {
    private val phone = "13900001111"

    /** The message of the newest dialog, or null. */
    private fun message(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Main screen, logged in with a server token, then the advert line opens the membership plans. */
    private fun openPlans(): TopUpCoinActivity {
        val main = AppStart.launch()
        Configs.global.userAccount.userToken = GlassServer.createAccount(phone)
        Configs.global.userAccount.isLogin = true
        MainViewModel.loginStatus.value = true
        assertTrue(AppStart.waitFor { UserAccount.global?.phoneNumber == phone })
        main.binding.AdText.performClick()
        return AppStart.follow(main)!!.get() as TopUpCoinActivity
    }

    @Test
    fun plansComeFromTheServerAndAnAlipayOrderStaysUnpaid() {
        val plans = openPlans()
        val grid = plans.findViewById<GridView>(R.id.priceGridView)
        assertTrue(AppStart.waitFor { grid.adapter.count > 0 && (grid.adapter.getItem(0) as PriceItem).isSelected })
        assertEquals("(" + UserAccount.global!!.coins + " 金币)", plans.findViewById<TextView>(R.id.coins).text.toString())

        plans.findViewById<View>(R.id.topUp).performClick()
        val pay = ShadowApplication.getInstance().latestPopupWindow
        pay.contentView.findViewById<View>(R.id.pay).performClick()
        // No Alipay app here: the real SDK ends without "9000", so the order is not confirmed.
        assertTrue(AppStart.waitFor(30000) { message() == "支付宝-支付失败" })
    }

    /** The intent WeChat sends back after a payment, built by the WeChat SDK itself. */
    private fun wxPayResult(errCode: Int): WXPayEntryActivity {
        val app = ApplicationProvider.getApplicationContext<CutterApp>()
        val bundle = Bundle()
        PayResp().also { it.errCode = errCode }.toBundle(bundle)
        MMessageActV2.send(app, MMessageActV2.Args().also {
            it.targetPkgName = app.packageName
            it.targetClassName = WXPayEntryActivity::class.java.name
            it.token = "com.tencent.mm.openapi.token"
            it.content = "weixin://sendresp?appid=wx-stand-in"
            it.bundle = bundle
        })
        val intent: Intent = shadowOf(app).nextStartedActivity
        return Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup().get()
    }

    @Test
    fun weChatResultIsCheckedWithTheServer() {
        val plans = openPlans()
        val grid = plans.findViewById<GridView>(R.id.priceGridView)
        assertTrue(AppStart.waitFor { grid.adapter.count > 0 })
        // The order TopUpCoinActivity.wxPay asks for and hands to WeChat.
        val type = (grid.adapter.getItem(0) as PriceItem).tradeType
        PayInfo.outTradeNo = NetService.create().wxOrder(type).execute().body()!!.data!!.getString("out_trade_no")

        wxPayResult(0)
        assertTrue(AppStart.waitFor { message() == "微信-支付失败" })

        val coins = UserAccount.global!!.coins
        assertTrue(GlassServer.markOrderPaid(PayInfo.outTradeNo))
        wxPayResult(0)
        assertTrue(AppStart.waitFor { message() == "微信-支付成功" })
        assertTrue(AppStart.waitFor { UserAccount.global!!.coins > coins })
    }

    @Test
    fun newerVersionIsDownloadedAndHandedToTheInstaller() {
        AppStart.server()
        GlassServer.setUpdate(BuildConfig.VERSION_CODE + 1, "9.9.9", "修复若干问题")
        try {
            val welcome = Robolectric.buildActivity(WelcomeActivityKt::class.java).setup().get()
            assertTrue(AppStart.waitFor { ShadowDialog.getLatestDialog() != null })
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("修复若干问题", dialog.findViewById<TextView>(R.id.message).text.toString())
            dialog.findViewById<View>(R.id.upgrade).performClick()
            var install: Intent? = null
            assertTrue(AppStart.waitFor(30000) { shadowOf(welcome).nextStartedActivity?.also { install = it } != null })
            assertEquals("application/vnd.android.package-archive", install!!.type)
            val apk = File(welcome.cacheDir, "cache.apk")
            assertTrue(apk.length() > 0)
        } finally {
            GlassServer.reset()
        }
    }
}
