package com.lanlabex.glasscutter

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.hjq.permissions.Permission
import com.lanlabex.addressselector.AddressSelector
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.config.MemberType
import com.lanlabex.glasscutter.login.loginlib.PhoneNumberInputDialog
import com.lanlabex.glasscutter.login.loginlib.ReceiveSMSActivity
import com.lanlabex.glasscutter.login.loginlib.UserProtocolActivity
import com.lanlabex.glasscutter.netservice.NetService
import com.lanlabex.glasscutter.netservice.bean.UserAccount
import com.lanlabex.glasscutter.ui.account.AddressSelectSettingActivity
import com.lanlabex.glasscutter.ui.account.CouponListActivity
import com.lanlabex.glasscutter.ui.account.EditTextSettingActivity
import com.lanlabex.glasscutter.ui.account.TopUpCoinActivity
import com.lanlabex.glasscutter.ui.account.UserAccountHomeActivity
import com.lanlabex.glasscutter.ui.activity.AboutAppActivity
import com.lanlabex.glasscutter.ui.activity.AccountAndSafeActivity
import com.lanlabex.glasscutter.ui.activity.DeleteAccountActivity
import com.lanlabex.glasscutter.ui.activity.EditPhoneNumberActivity
import com.lanlabex.glasscutter.ui.activity.FeedbackActivity
import com.lanlabex.glasscutter.ui.activity.SettingActivity
import com.lanlabex.glasscutter.viewModel.MainViewModel
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.lanlabex.glasscutter.config.GLConfigs
import glassserver.GlassServer
import java.net.HttpURLConnection
import java.net.URL
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The account screens beyond login and sign-in, through the app's own screens, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /** A new process starts with no account loaded (the shared LiveData outlives one test here). */
    @Before
    fun freshProcess() {
        // All three are cleared, or an account left by an earlier test would already fill the
        // header.
        MainViewModel.userAccount.value = null
        MainViewModel.lastLoginState = false
        UserAccount.setGlobal(null)
    }

    /** Logs in through the server (a token as the login screen stores it) and waits for the header. */
    private fun loggedIn(phone: String, coins: Int = 0): MainActivity {
        val main = AppStart.launch()
        // Waiting for the logged-out header first means the wait after login sees a real change.
        assertTrue(AppStart.waitFor { main.binding.userName.text.toString() == main.getString(R.string.loginOrRegister) })
        // The server's token goes where the login screen would store it.
        Configs.global.userAccount.userToken = GlassServer.createAccount(phone)
        GlassServer.setCoins(phone, coins)
        // Setting loginStatus is what makes the app load the account with the stored token. The
        // wait checks both the loaded account and the header.
        MainViewModel.loginStatus.value = true
        assertTrue(AppStart.waitFor { UserAccount.global?.phoneNumber == phone && main.binding.userName.text.toString() == UserAccount.global!!.userName })
        return main
    }

    private fun openHome(main: MainActivity): UserAccountHomeActivity {
        // While logged in, tapping the header name opens the account home.
        main.binding.userName.performClick()
        return AppStart.follow(main)!!.get() as UserAccountHomeActivity
    }

    /** Taps row [i] of a list whose item click listener runs the row's action. */
    private fun tapRow(list: ListView, i: Int) {
        // Rows exist only after the looper has run the layout, so the wait comes before the tap.
        assertTrue(AppStart.waitFor { list.childCount > i })
        list.performItemClick(list.getChildAt(i), i, i.toLong())
    }

    /** Clicks row [i] of a list whose rows carry their own click listener. */
    private fun clickRow(list: ListView, i: Int) {
        assertTrue(AppStart.waitFor { list.childCount > i })
        list.getChildAt(i).performClick()
    }

    /**
     * Depth first, the root included. It returns the first view of that class.
     */
    private fun <T : View> find(root: View, cls: Class<T>): T? {
        if (cls.isInstance(root)) return cls.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), cls)?.let { return it }
        return null
    }

    @Test
    fun accountHomeShowsPhoneCoinsMembershipAndLimits() {
        val main = loggedIn("13800000001", coins = 37)
        val home = openHome(main)
        val b = home.binding
        // The coins set on the server show up as plain digits once the account loads.
        assertTrue(AppStart.waitFor { b.coins.text.toString() == "37" })
        assertEquals("ID: 13800000001", b.phoneNum.text.toString())
        // An account without membership shows the level 1 image and these default limits.
        assertEquals("未开通会员", b.memberExpireDate.text.toString())
        assertEquals(MemberType.getImageResource(1), shadowOf(b.memberLevelImage.drawable).createdFromResId)
        assertEquals("开通会员", b.upgrade.text.toString())
        assertEquals("块数最多 20 块", b.existedCountLabel.text.toString())
        assertEquals("种类最多 5 种", b.existedTypesLabel.text.toString())
        assertEquals("块数最多 50 块", b.requireCountLabel.text.toString())
        assertEquals("种类最多 20 种", b.requireTypesLabel.text.toString())
        b.charge.performClick(); assertTrue(AppStart.follow(home)!!.get() is TopUpCoinActivity)
    }

    @Test
    fun editingNicknameAndAddressPostsThemAndRefreshesTheAccount() {
        val main = loggedIn("13800000002")
        val home = openHome(main)
        fun rename(name: String) {
            clickRow(home.binding.listView, 0)
            // Peeked before follow, because follow takes the started intent off the queue.
            // receiveResult needs that same intent.
            val started = shadowOf(home).peekNextStartedActivity()
            val edit = AppStart.follow(home)!!.get() as EditTextSettingActivity
            edit.findViewById<EditText>(R.id.input).setText(name)
            edit.findViewById<View>(R.id.save).performClick()
            assertTrue(edit.isFinishing)
            // The activities here are built separately, so the edit screen's result is handed to
            // home by hand.
            shadowOf(home).receiveResult(started, Activity.RESULT_OK, shadowOf(edit).resultIntent)
            assertTrue(AppStart.waitFor { UserAccount.global!!.userName == name && main.binding.userName.text.toString() == name })
            // Row 0 of the account home holds the nickname.
            val row = home.binding.listView.getChildAt(0).findViewById<TextView>(com.lanlabex.commonlib.R.id.content)
            assertTrue(AppStart.waitFor { row.text.toString() == name })
        }
        rename("玻璃王")
        clickRow(home.binding.listView, 0) // an empty nickname is refused
        val empty = AppStart.follow(home)!!.get() as EditTextSettingActivity
        empty.findViewById<View>(R.id.save).performClick()
        // A refused save leaves the edit screen open.
        assertFalse(empty.isFinishing)

        // Row 2 opens the address setting.
        clickRow(home.binding.listView, 2)
        val started = shadowOf(home).peekNextStartedActivity()
        val address = AppStart.follow(home)!!.get() as AddressSelectSettingActivity
        address.findViewById<View>(R.id.address).performClick()
        // The region picker opens in a popup window.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val levels = find(popup.contentView, AddressSelector::class.java)!!
        val list = find(levels, ListView::class.java)!!
        // The same list is clicked three times, taking row 0 once for each level. That yields 北京市
        // and 东城区.
        repeat(3) { list.performItemClick(null, 0, 0) }
        val region = address.findViewById<TextView>(R.id.address).text.toString()
        assertTrue(region, region.contains("北京市") && region.contains("东城区"))
        address.findViewById<EditText>(R.id.detailAddress).setText("长安街1号")
        address.findViewById<View>(R.id.save).performClick()
        shadowOf(home).receiveResult(started, Activity.RESULT_OK, shadowOf(address).resultIntent)
        // Both the region text and the detail address must come back from the server into the
        // global account.
        assertTrue(AppStart.waitFor { UserAccount.global!!.address == region && UserAccount.global!!.detailAddress == "长安街1号" })
    }

    @Test
    fun avatarFromTheAlbumIsCroppedAndUploaded() {
        val main = loggedIn("13800000003")
        val home = openHome(main)
        // The result intent is empty because the cropped image is read from the file the crop
        // request named.
        shadowOf(home).receiveResult(cropRedSquare(home), Activity.RESULT_OK, Intent())

        // The path leaves the default once the upload has finished.
        assertTrue(AppStart.waitFor { UserAccount.global!!.avatarPath != "default_avatar.png" })
        val bytes = NetService.create().getAvatar().execute().body()!!.bytes()
        // The avatar fetched back must be the 64-pixel square written by cropRedSquare.
        assertEquals(64, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
    }

    /** The avatar popup, the album and the crop app on [home]: returns the crop request, its output (a red square) written. */
    private fun cropRedSquare(home: UserAccountHomeActivity): Intent {
        // The user has allowed storage access in the system settings.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.MANAGE_EXTERNAL_STORAGE)
        home.binding.avatar.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val choices = popup.contentView.findViewById<ListView>(com.lanlabex.commonlib.R.id.listView)
        choices.performItemClick(null, 1, 1) // 相册
        // The album request is taken off the queue here, so the next started activity is the crop
        // request.
        val pick = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The picked content URI is only passed on to the crop request, as the assertion below
        // checks.
        val picked = Uri.parse("content://media/external/images/media/7")
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked))

        val crop = shadowOf(home).nextStartedActivityForResult.intent
        assertEquals("com.android.camera.action.CROP", crop.action)
        assertEquals(picked, crop.data)
        // The crop app writes its square result to the file the request names.
        val output = crop.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        val square = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // The output URI is a file path here, so the image is written to it directly.
        File(output.path!!).outputStream().use { square.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Returned undelivered, so a caller can deliver the crop result later, under a different
        // server port.
        return crop
    }

    /** A server answering an error status (no body): the account home still opens, and a profile or avatar update asks to log in again. */
    @Test
    fun updatesAnsweredWithAnErrorStatusAskToLogInAgain() {
        val main = loggedIn("13800000006")
        fun asksToLogIn() = AppStart.waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
            ?.findViewById<TextView>(android.R.id.message)?.text.toString() == "请重新登录！" }
        GLConfigs.port = GlassServer.PROBE_PORT // answers 404 to every API path
        try {
            val home = openHome(main)
            // The avatar flow is prepared while the API answers 404, to show that the home screen
            // still opens.
            val crop = cropRedSquare(home)
            clickRow(home.binding.listView, 0)
            val started = shadowOf(home).peekNextStartedActivity()
            val edit = AppStart.follow(home)!!.get() as EditTextSettingActivity
            edit.findViewById<EditText>(R.id.input).setText("玻璃王")
            edit.findViewById<View>(R.id.save).performClick()
            shadowOf(home).receiveResult(started, Activity.RESULT_OK, shadowOf(edit).resultIntent)
            assertTrue(asksToLogIn())
            // asksToLogIn only matches a showing dialog. Dismissing this one lets the avatar check
            // find its own dialog.
            ShadowDialog.getLatestDialog().dismiss()
            shadowOf(home).receiveResult(crop, Activity.RESULT_OK, Intent())
            assertTrue(asksToLogIn())
        } finally {
            // Restored in finally so later tests reach the real API even when an assertion fails.
            GLConfigs.port = GlassServer.API_PORT
        }
    }

    @Test
    fun couponListIsShownAgainAfterARotation() {
        val coupons = Robolectric.buildActivity(CouponListActivity::class.java).setup()
        // recreate stands in for a rotation. The list must fill again with three rows.
        coupons.recreate()
        assertTrue(AppStart.waitFor { coupons.get().findViewById<ListView>(R.id.listView)?.childCount == 3 })
    }

    /** What the server answers for [token] (the app's own client always sends the stored token). */
    private fun serverAccount(token: String): JSONObject =
        (URL(GLConfigs.path("userAccount")).openConnection() as HttpURLConnection).run {
            setRequestProperty("token", token)
            JSON.parseObject(inputStream.bufferedReader().readText())
        }

    private fun accountAndSafe(main: MainActivity): AccountAndSafeActivity {
        main.binding.setting.performClick()
        val setting = AppStart.follow(main)!!.get() as SettingActivity
        // Row 0 of the account list opens the account and safety screen.
        tapRow(setting.findViewById(R.id.accountListView), 0) // 帐号与安全
        return AppStart.follow(setting)!!.get() as AccountAndSafeActivity
    }

    @Test
    fun changingThePhoneNumberVerifiesTheNewNumberAndStoresTheNewToken() {
        val main = loggedIn("13800000004")
        // Kept to check that the server no longer accepts it after the change.
        val oldToken = Configs.global.userAccount.userToken
        val safe = accountAndSafe(main)
        tapRow(safe.findViewById(R.id.listView), 0) // 修改手机号
        val edit = AppStart.follow(safe)!!.get() as EditPhoneNumberActivity
        assertEquals("(+86) 13800000004", edit.findViewById<TextView>(R.id.phoneNumber).text.toString())
        edit.findViewById<View>(R.id.changePhoneNumber).performClick()
        val dialog = ShadowDialog.getLatestDialog() as PhoneNumberInputDialog
        find(dialog.window!!.decorView, EditText::class.java)!!.setText("13912345678")
        // The dialog groups the eleven digits as 3, 4 and 4.
        assertEquals("139 1234 5678", dialog.phoneNumber)
        dialog.findViewById<Button>(R.id.ok).performClick()
        // Peeked before follow, so the SMS screen's result can be delivered to the edit screen by
        // hand.
        val started = shadowOf(edit).peekNextStartedActivity()
        val sms = AppStart.follow(edit)!!.get() as ReceiveSMSActivity
        // The code exists only after the app has asked the server to send it.
        assertTrue(AppStart.waitFor { GlassServer.lastSmsCode("13912345678") != null })
        sms.findViewById<EditText>(R.id.code).setText(GlassServer.lastSmsCode("13912345678"))
        sms.findViewById<View>(R.id.ok).performClick()
        assertTrue(AppStart.waitFor { sms.isFinishing })
        shadowOf(edit).receiveResult(started, Activity.RESULT_OK, shadowOf(sms).resultIntent)
        // A verified new number yields a new token, stored in place of the old one.
        assertTrue(AppStart.waitFor { Configs.global.userAccount.userToken != oldToken })
        assertEquals("(+86) 139 1234 5678", edit.findViewById<TextView>(R.id.phoneNumber).text.toString())
        val account = serverAccount(Configs.global.userAccount.userToken)
        assertEquals("13912345678", account.getJSONObject("data").getString("phoneNumber"))
        // The old token now gets flag false from the server.
        assertEquals(false, serverAccount(oldToken).getBooleanValue("flag"))
    }

    @Test
    fun deletingTheAccountLogsOut() {
        val main = loggedIn("13800000005")
        val safe = accountAndSafe(main)
        tapRow(safe.findViewById(R.id.listView), 1) // 注销账号
        val delete = AppStart.follow(safe)!!.get() as DeleteAccountActivity
        // The safety screen closes as the delete screen opens.
        assertTrue(safe.isFinishing)
        assertTrue(delete.findViewById<TextView>(R.id.textInfo).text.startsWith("注销帐号是不可恢复的操作"))
        val token = Configs.global.userAccount.userToken
        delete.findViewById<View>(R.id.ok).performClick()
        assertTrue(AppStart.waitFor { main.binding.userName.text.toString() == main.getString(R.string.loginOrRegister) })
        // Deleting also clears the stored token, and the server refuses the old one.
        assertEquals("", Configs.global.userAccount.userToken)
        assertEquals(false, serverAccount(token).getBooleanValue("flag"))
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        // The delete screen finishes only after this dialog is confirmed.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppStart.waitFor { delete.isFinishing })
    }

    @Test
    fun aboutCustomerServiceAndUserAgreementScreens() {
        // These screens do not need a login.
        val main = AppStart.launch()
        main.binding.setting.performClick()
        val setting = AppStart.follow(main)!!.get() as SettingActivity
        val about = setting.findViewById<ListView>(R.id.aboutListView)

        tapRow(about, 3) // 关于
        val aboutApp = AppStart.follow(setting)!!.get() as AboutAppActivity
        // The version shown is the build's version name.
        assertEquals("版本 " + BuildConfig.VERSION_NAME, aboutApp.findViewById<TextView>(R.id.version).text.toString())

        tapRow(about, 0) // 联系客服
        val feedback = AppStart.follow(setting)!!.get() as FeedbackActivity
        val rows = feedback.findViewById<ListView>(R.id.listView)
        assertTrue(AppStart.waitFor { rows.childCount == 3 })
        assertEquals(listOf("微信", "QQ", "电话客服"), (0 until 3).map { rows.getChildAt(it).findViewById<TextView>(R.id.setting_item).text.toString() })
        tapRow(rows, 2)
        // Dialling waits for this confirmation dialog.
        val confirm = ShadowDialog.getLatestDialog().window!!.decorView
        findButton(confirm, "确定")!!.performClick()
        val dial = shadowOf(feedback).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0000-0000000", dial.dataString)

        tapRow(about, 1) // 用户协议
        val protocol = AppStart.follow(setting)!!.get() as UserProtocolActivity
        val url = shadowOf(protocol.findViewById<android.webkit.WebView>(R.id.webView)).lastLoadedUrl
        assertEquals("file:///android_asset/html/userProtocol.html", url)
        // read returns -1 for an empty file, so the asset must exist and have content.
        protocol.assets.open("html/userProtocol.html").use { assertTrue(it.read() > 0) }
    }

    /**
     * Depth first. It returns the first Button whose text matches exactly.
     */
    private fun findButton(root: View, text: String): Button? {
        if (root is Button && root.text.toString() == text) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) findButton(root.getChildAt(i), text)?.let { return it }
        return null
    }
}
