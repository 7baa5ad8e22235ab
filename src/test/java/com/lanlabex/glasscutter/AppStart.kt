package com.lanlabex.glasscutter

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.lanlabex.glasscutter.config.GLConfigs
import glassserver.GlassServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Starts the app as a device would, against the server replacement on this machine: the launcher
 * activity first, then each activity it starts.
 */
object AppStart {
    fun server() {
        GlassServer.start()
        // Every request URL is built against this host, so it must be set before any activity
        // starts.
        GLConfigs.baseHost = "127.0.0.1"
    }

    /** Runs the main looper until [done] holds (background threads and the server answer meanwhile). */
    fun waitFor(timeoutMs: Long = 15000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Idling the main looper runs posted callbacks. The sleep leaves time for background
            // threads and the server.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** The next activity [from] starts, created and resumed. */
    fun follow(from: Activity, timeoutMs: Long = 15000): ActivityController<Activity>? {
        var next: Intent? = null
        // nextStartedActivity takes the intent off the queue, so the next call sees the activity
        // started after it.
        waitFor(timeoutMs) { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        val intent = next ?: return null
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** From the launcher activity to the main screen. */
    fun launch(): MainActivity {
        server()
        // The launcher activity starts the main screen, which follow then builds.
        val welcome = Robolectric.buildActivity(WelcomeActivityKt::class.java).setup()
        return follow(welcome.get())!!.get() as MainActivity
    }
}
