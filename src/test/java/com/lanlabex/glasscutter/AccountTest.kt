/*
 * Runs the account flows end to end on Robolectric through the real screens. AppStart starts the
 * app and follows each started activity, while waitFor runs the main looper until a condition
 * holds. login goes from the header through the phone and SMS screens, reads the code the server
 * issued, and proves a wrong code is refused. The two tests build on it: one checks the header and
 * logout, the other checks that sign-in coins are granted once.
 */
package com.lanlabex.glasscutter

import android.app.Activity
import android.content.DialogInterface
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.app.AlertDialog
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.login.loginlib.LoginFromOtherPhoneActivity
import com.lanlabex.glasscutter.login.loginlib.ReceiveSMSActivity
import com.lanlabex.glasscutter.netservice.bean.UserAccount
import com.lanlabex.glasscutter.ui.account.UserAccountHomeActivity
import com.lanlabex.glasscutter.ui.activity.SettingActivity
import glassserver.GlassServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The account jobs through the app's own screens, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private val phone = "13812345678"

    /** From the logged-out header through the login and SMS screens; a wrong code is refused first. */
    private fun login(main: MainActivity) {
        main.binding.userName.performClick()
        val login = AppStart.follow(main)!!.get() as LoginFromOtherPhoneActivity
        login.findViewById<EditText>(R.id.username).setText(phone)
        login.findViewById<CheckBox>(R.id.allowProtocol).isChecked = true
        login.findViewById<View>(R.id.login).performClick()
        // peek leaves the intent queued so follow can still take it. The intent is kept to return
        // the SMS screen's result to login later.
        val started = shadowOf(login).peekNextStartedActivity()
        val sms = AppStart.follow(login)!!.get() as ReceiveSMSActivity
        assertTrue(AppStart.waitFor { GlassServer.lastSmsCode(phone) != null })
        val code = GlassServer.lastSmsCode(phone)
        assertTrue(AppStart.waitFor { sms.findViewById<TextView>(R.id.tipText).text.startsWith("验证码已发送至") })
        val input = sms.findViewById<EditText>(R.id.code)
        // Picks a code that is surely wrong: 111111 when the real code is 000000, otherwise
        // 000000.
        input.setText(if (code == "000000") "111111" else "000000")
        sms.findViewById<View>(R.id.ok).performClick()
        assertTrue(AppStart.waitFor { sms.findViewById<TextView>(R.id.tipText).text.toString() == "验证码错误" })
        // After a wrong code the SMS screen stays open for another try.
        assertTrue(!sms.isFinishing)
        input.setText(code)
        sms.findViewById<View>(R.id.ok).performClick()
        assertTrue(AppStart.waitFor { sms.isFinishing })
        // Robolectric does not deliver results between activities, so the SMS screen's result
        // intent is handed to login by hand.
        shadowOf(login).receiveResult(started, Activity.RESULT_OK, shadowOf(sms).resultIntent)
        assertTrue(AppStart.waitFor { UserAccount.global?.phoneNumber == phone })
        assertTrue(AppStart.waitFor { main.binding.userName.text.toString() == UserAccount.global!!.userName })
    }

    @Test
    fun smsLoginShowsTheAccountInTheHeaderAndLogoutClearsIt() {
        val main = AppStart.launch()
        login(main)
        // After login a token is stored in the app's config.
        assertTrue(Configs.global.userAccount.userToken.isNotEmpty())
        // The server's default avatar (a blue disc) replaces the logged-out placeholder.
        assertTrue(AppStart.waitFor { (main.binding.avatar.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) } == 0xFF1E88E5.toInt() })

        main.binding.setting.performClick()
        val setting = AppStart.follow(main)!!.get() as SettingActivity
        setting.findViewById<View>(R.id.quit).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Logout clears the stored token to an empty string and resets the header text.
        assertTrue(AppStart.waitFor { Configs.global.userAccount.userToken == "" })
        assertTrue(AppStart.waitFor { main.binding.userName.text.toString() == main.getString(R.string.loginOrRegister) })
    }

    @Test
    fun dailySignInEarnsCoinsOncePerDay() {
        val main = AppStart.launch()
        login(main)
        // Balance before signing in, compared after the first tap.
        val coins = UserAccount.global!!.coins
        main.binding.userName.performClick()
        val home = AppStart.follow(main)!!.get() as UserAccountHomeActivity
        assertEquals("ID: $phone", home.binding.phoneNum.text.toString())
        // The activity rows load asynchronously, so the test waits for the first one before
        // reading its button.
        assertTrue(AppStart.waitFor { home.binding.activityRecyclerView.childCount > 0 })
        val button = home.binding.activityRecyclerView.getChildAt(0).findViewById<TextView>(R.id.button)
        button.performClick()
        assertTrue(AppStart.waitFor { UserAccount.global!!.coins > coins })
        val after = UserAccount.global!!.coins
        // The button is disabled once the day's sign-in has counted.
        assertTrue(AppStart.waitFor { !button.isEnabled })
        button.performClick()
        // Leaves time for any request a second tap might send. waitFor with a condition that is
        // never true just runs the looper for one second.
        Thread.sleep(500)
        AppStart.waitFor(1000) { false }
        // The balance is unchanged, so a second tap earns nothing.
        assertEquals(after, UserAccount.global!!.coins)
    }
}
