/*
 * Robolectric tests of how the app starts and how its main screen behaves against the test
 * GlassServer. Each test starts through AppStart, either with launch() or with server() and the
 * welcome activity, and then drives the views through the activity's binding. Two tests change a
 * shared address in GLConfigs, the port or the host, and set it back in a finally block so the
 * change does not outlast the test.
 */
package com.lanlabex.glasscutter

import android.view.View
import androidx.fragment.app.Fragment
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.config.GLConfigs
import com.lanlabex.glasscutter.config.UserAccountConfig
import com.lanlabex.glasscutter.ui.fragment.CutMethodFragment
import com.lanlabex.glasscutter.ui.fragment.ExistFragment
import com.lanlabex.glasscutter.ui.fragment.HomeFragment
import com.lanlabex.glasscutter.ui.fragment.RequireFragment
import com.lanlabex.glasscutter.viewModel.MainViewModel
import glassserver.GlassServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun startReachesMainScreenWithAdvertText() {
        val main = AppStart.launch()
        // The advert text is filled in some time after the start, so the test waits for it before
        // comparing it with the value the server holds under adText.
        assertTrue(AppStart.waitFor { main.binding.AdText.text.isNotEmpty() })
        assertEquals(GlassServer.config("adText"), main.binding.AdText.text.toString())
        // With no one logged in, the user-name field shows the login-or-register prompt.
        assertEquals(main.getString(R.string.loginOrRegister), main.binding.userName.text.toString())
    }

    @Test
    fun startGoesOnWhenTheUpdateCheckGetsAnErrorPage() {
        AppStart.server()
        // The update check reaches a server that answers with an error page and no data.
        GLConfigs.port = GlassServer.PROBE_PORT
        // The welcome screen runs the update check; the test passes only if it still starts a next
        // activity after getting the error page.
        val welcome = Robolectric.buildActivity(WelcomeActivityKt::class.java).setup().get()
        try {
            assertTrue(AppStart.waitFor { shadowOf(welcome).peekNextStartedActivity() != null })
        } finally {
            // Restored in finally so a failed wait cannot leave later starts pointed at the probe
            // port.
            GLConfigs.port = GlassServer.API_PORT
        }
        assertTrue(AppStart.follow(welcome)!!.get() is MainActivity)
    }

    @Test
    fun leftMenuSwitchesPages() {
        val main = AppStart.launch()
        val pages = listOf(HomeFragment::class, ExistFragment::class, RequireFragment::class, CutMethodFragment::class)
        // Going from the last entry to the first means each click lands on a page other than the
        // one just shown.
        for (i in pages.indices.reversed()) {
            main.binding.leftListView.getChildAt(i).performClick()
            // The result of the wait is ignored here because the assertion below reports the page
            // that was actually reached.
            AppStart.waitFor(2000) { main.binding.viewPager.currentItem == i }
            assertEquals(i, main.binding.viewPager.currentItem)
            // Other fragments may be resumed beside the shown page, so the check asks only that
            // the expected class is among them.
            val shown = main.supportFragmentManager.fragments.filter { it.isResumed }.map { it::class }
            assertTrue(shown.toString(), pages[i] in shown)
        }
    }

    @Test
    fun acceptingTheAgreementStoresFirstRunAndAnnouncesTheUser() {
        val main = AppStart.launch()
        assertTrue(Configs.global.app.isFirstRun)
        val before = GlassServer.newUsers().size
        // A width above zero means the cancel button was laid out in the agreement dialog.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel).width > 0)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        assertFalse(Configs.global.app.isFirstRun)
        assertTrue(AppStart.waitFor { GlassServer.newUsers().size > before })
    }

    @Test
    fun aStoredLoginOutlastsAStartWhoseAccountFetchFails() {
        MainViewModel.userAccount.value = null // a new process: no account loaded yet
        AppStart.launch()
        Configs.global.userAccount.userToken = GlassServer.createAccount("13600000001")
        Configs.global.userAccount.setLogin(true)
        Configs.global.userAccount.saveConfig()
        GLConfigs.baseHost = "127.0.0.2" // the next start reaches no server
        try {
            val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            // A condition that never holds makes this call only let time pass, here for the
            // failing account fetch to end.
            AppStart.waitFor(2000) { false }
            assertEquals(next.getString(R.string.loginOrRegister), next.binding.userName.text.toString())
            assertFalse(Configs.global.userAccount.isLogin) // logged in only once the account loads
            // A fresh UserAccountConfig read back from storage still holds the login, so the
            // failed fetch cleared only the flag in memory.
            assertTrue(UserAccountConfig(next).apply { loadConfig() }.isLogin)
        } finally {
            GLConfigs.baseHost = "127.0.0.1"
        }
    }
}
