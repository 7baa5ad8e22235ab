/*
 * Drives paid flows on Robolectric against the local server. openPlans logs in by placing a
 * server-issued token in Configs, then opens the plan screen from the advert line. pay picks a row
 * in the pay popup. The Alipay and WeChat tests check that a paid result counts only once the
 * server has the order marked paid. Two update tests follow the welcome screen's version dialog
 * through download, either to the installer or to a failure toast. The last test runs ACRA's
 * scheduled sender job and checks that the report reaches the server.
 */
package com.lanlabex.glasscutter

import android.Manifest
import android.app.Activity
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Process
import android.view.View
import android.widget.GridView
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.config.GLConfigs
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
import org.acra.ACRA
import org.acra.sender.JobSenderService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Membership purchase, the WeChat pay result, the forced update and crash reports, through the app's own screens. */
@RunWith(RobolectricTestRunner::class)
class CommerceTest {
    /** The message of the newest dialog, or null. */
    private fun message(): String? =
        ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /** Main screen, logged in with a server token; the advert line opens the plans, listed from the server. */
    private fun openPlans(phone: String): TopUpCoinActivity {
        val main = AppStart.launch()
        // Skips the login screens: the token from createAccount is stored and the login flags are
        // set directly.
        Configs.global.userAccount.userToken = GlassServer.createAccount(phone)
        Configs.global.userAccount.isLogin = true
        MainViewModel.loginStatus.value = true
        // The wait confirms the app has loaded the account for that token.
        assertTrue(AppStart.waitFor { UserAccount.global?.phoneNumber == phone })
        main.binding.AdText.performClick()
        val plans = AppStart.follow(main)!!.get() as TopUpCoinActivity
        val grid = plans.findViewById<GridView>(R.id.priceGridView)
        // Three plans are loaded, and the first is preselected.
        assertTrue(AppStart.waitFor { grid.adapter.count == 3 && (grid.adapter.getItem(0) as PriceItem).isSelected })
        assertEquals("月度会员", (grid.adapter.getItem(0) as PriceItem).vipType)
        return plans
    }

    /** The pay popup of the top-up button, with its two rows; [row] chosen, then paid. */
    private fun pay(plans: TopUpCoinActivity, row: Int) {
        plans.findViewById<View>(R.id.topUp).performClick()
        // The popup is taken from the application's shadow, which records the most recent
        // PopupWindow.
        val pop = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        assertEquals("30.00 元", pop.findViewById<TextView>(R.id.money).text.toString())
        val list = pop.findViewById<ListView>(R.id.payMethodsListView)
        assertEquals(2, list.adapter.count)
        // Builds the row view from the adapter directly; row 0 is Alipay and row 1 is WeChat.
        val rowView = list.adapter.getView(row, null, list)
        assertEquals(if (row == 0) "支付宝支付" else "微信支付", rowView.findViewById<TextView>(R.id.title).text.toString())
        rowView.performClick()
        pop.findViewById<View>(R.id.pay).performClick()
    }

    @Test
    fun membershipBoughtWithAlipayCountsOnlyOnceTheServerHasThePayment() {
        val plans = openPlans("13955501111")
        // A new account starts with no coins.
        assertEquals("(0 金币)", plans.findViewById<TextView>(R.id.coins).text.toString())
        pay(plans, 0)
        // No Alipay app here: the real SDK ends without "9000", so the order is not confirmed.
        assertTrue(AppStart.waitFor(30000) { message() == "支付宝-支付失败" })

        // Only the Alipay app answers "9000"; it is played here by handing its result to the screen's handler.
        assertTrue(GlassServer.markOrderPaid(null))
        // mHandler is private, so reflection is used to post the result the Alipay SDK would
        // deliver.
        val handler = TopUpCoinActivity::class.java.getDeclaredField("mHandler").also { it.isAccessible = true }.get(plans) as Handler
        handler.obtainMessage(0, mapOf("resultStatus" to "9000")).sendToTarget()
        assertTrue(AppStart.waitFor { message() == "支付宝-支付成功" })
        assertTrue(AppStart.waitFor { plans.findViewById<TextView>(R.id.memberTypeName).text.toString() == "月度会员" })
        // The paid plan adds 100 coins.
        assertEquals("(100 金币)", plans.findViewById<TextView>(R.id.coins).text.toString())
    }

    /** The intent WeChat sends back after a payment, built by the WeChat SDK itself. */
    private fun wxPayResult(errCode: Int) {
        val app = RuntimeEnvironment.getApplication()
        val bundle = Bundle()
        // Writes the response fields in the SDK's own bundle format.
        PayResp().also { it.errCode = errCode }.toBundle(bundle)
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token") // WeChat's own mark on its answers
        // The SDK sends the response as an activity start aimed at WXPayEntryActivity.
        MMessageActV2.send(app, MMessageActV2.Args().also {
            it.targetPkgName = app.packageName
            it.targetClassName = WXPayEntryActivity::class.java.name
            it.token = "com.tencent.mm.openapi.token"
            it.content = "weixin://sendresp?appid=wx-stand-in"
            it.bundle = bundle
        })
        val intent: Intent = shadowOf(app).nextStartedActivity
        // Creating the activity with that intent makes it handle the response.
        Robolectric.buildActivity(WXPayEntryActivity::class.java, intent).setup()
    }

    @Test
    fun weChatResultIsCheckedWithTheServer() {
        val plans = openPlans("13955502222")
        pay(plans, 1)
        // With no WeChat app the flow stops before any order is recorded in PayInfo.
        assertTrue(AppStart.waitFor { message() == "未安装微信" })
        // The order TopUpCoinActivity.wxPay asks for and, with WeChat installed, notes before handing it over.
        PayInfo.outTradeNo = NetService.create().wxOrder(2).execute().body()!!.data!!.getString("out_trade_no")

        // errCode 0 alone is not enough while the server still shows the order unpaid.
        wxPayResult(0)
        assertTrue(AppStart.waitFor { message() == "微信-支付失败" })
        assertTrue(GlassServer.markOrderPaid(PayInfo.outTradeNo))
        wxPayResult(0)
        assertTrue(AppStart.waitFor { message() == "微信-支付成功" })
        assertTrue(AppStart.waitFor { UserAccount.global!!.coins == 100 })
        // The check cannot reach the server: that too ends in a dialog.
        GLConfigs.port = 1
        try {
            wxPayResult(0)
            assertTrue(AppStart.waitFor { message() == "微信-支付失败" })
        } finally {
            // Restored in finally so the later steps and other tests reach the server again.
            GLConfigs.port = GlassServer.API_PORT
        }
        // -2 is WeChat's user-cancel code, shown as a failure.
        wxPayResult(-2)
        assertTrue(AppStart.waitFor { message() == "微信-支付失败" })
    }

    @Test
    fun newerVersionIsDownloadedAndHandedToTheInstaller() {
        AppStart.server()
        // The server now announces a newer version with these release notes.
        GlassServer.setUpdate(215, "2.1.5", "修复若干问题")
        try {
            val welcome = Robolectric.buildActivity(WelcomeActivityKt::class.java).setup().get()
            assertTrue(AppStart.waitFor { ShadowDialog.getLatestDialog() != null })
            val dialog = ShadowDialog.getLatestDialog()
            assertEquals("修复若干问题", dialog.findViewById<TextView>(R.id.message).text.toString())
            dialog.findViewById<View>(R.id.upgrade).performClick()
            // The user allows all-files access at the system's prompt.
            val ask = shadowOf(welcome).nextStartedActivityForResult
            shadowOf(welcome.application).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            shadowOf(welcome).receiveResult(ask.intent, Activity.RESULT_OK, Intent())
            var install: Intent? = null
            // Download runs in the background, so the test waits for the view intent that opens
            // the installer.
            assertTrue(AppStart.waitFor(30000) { shadowOf(welcome).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.also { install = it } != null })
            assertEquals("application/vnd.android.package-archive", install!!.type)
            // The APK is passed as a content URI under the app's FileProvider authority.
            assertEquals(welcome.packageName + ".fileProvider", install!!.data!!.authority)
            val apk = File(welcome.cacheDir, "cache.apk")
            // The cached APK must match the server's file byte count.
            assertEquals(File("stubs/server/data/glasscutter.apk").length(), apk.length())
            assertTrue(AppStart.waitFor { dialog.findViewById<ProgressBar>(R.id.progressBar).progress == 100 })
            assertEquals("100%", dialog.findViewById<TextView>(R.id.progressText).text.toString())
            // After handing off to the installer, the app kills its own process.
            assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        } finally {
            // Resets the server so later tests see no pending update.
            GlassServer.reset()
        }
    }

    @Test
    fun failedUpdateDownloadIsReportedAndNothingInstalled() {
        AppStart.server()
        GlassServer.setUpdate(215, "2.1.5", "修复若干问题")
        // Granted up front so Upgrade goes straight to the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        try {
            // Nothing answers at the download address; then the server answers it with an error page.
            for (url in listOf("http://127.0.0.1:1/glasscutter.apk", "download/missing.apk")) {
                GlassServer.setApkUrl(url)
                // Remembers the previous dialog so the wait below can recognise the new one.
                val shown = ShadowDialog.getLatestDialog()
                // Toast count before this round, so the check below sees only a new toast.
                val toasts = ShadowToast.shownToastCount()
                val welcome = Robolectric.buildActivity(WelcomeActivityKt::class.java).setup().get()
                assertTrue(AppStart.waitFor { ShadowDialog.getLatestDialog().let { it != null && it !== shown } })
                ShadowDialog.getLatestDialog().findViewById<View>(R.id.upgrade).performClick()
                // Passing url as the assertion message shows which round failed.
                assertTrue(url, AppStart.waitFor(30000) {
                    ShadowToast.shownToastCount() > toasts && ShadowToast.getTextOfLatestToast() == "网络异常！请重新下载！"
                })
                // A failed download starts no installer.
                assertNull(shadowOf(welcome).nextStartedActivity)
            }
        } finally {
            GlassServer.reset()
        }
    }

    @Test
    fun crashReportReachesTheServer() {
        AppStart.server()
        // The feedback address is built from the local host and the server's port.
        assertEquals("http://127.0.0.1:8910/error/feedback", GLConfigs.errorFeedbackUrl())
        // Records a report without throwing, as a handled error would.
        ACRA.getErrorReporter().handleSilentException(IllegalStateException("commerce crash"))
        // The host's part: the job scheduler runs the sender job ACRA scheduled.
        val app = RuntimeEnvironment.getApplication()
        val scheduler = app.getSystemService(JobScheduler::class.java)
        assertTrue(AppStart.waitFor { scheduler.allPendingJobs.isNotEmpty() })
        val job = scheduler.allPendingJobs[0]
        val service = Robolectric.buildService(JobSenderService::class.java).create().get()
        // The test plays the scheduler's role: it builds job parameters carrying the pending job's
        // id and extras, and starts the sender itself.
        service.onStartJob(JobParameters(null, null, job.id, job.extras, null, null, 0, false, false, false, null, null, null))
        // The server has the report once its text contains the exception message.
        assertTrue(AppStart.waitFor(30000) { GlassServer.feedbackReports().any { it.contains("commerce crash") } })
    }
}
