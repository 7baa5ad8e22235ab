/*
 * save draws a view into a bitmap, writes it as a PNG and prints the texts that are visible on it;
 * start moves through the welcome screen, the main screen, the agreement dialog and each left-menu
 * page, calling save after each one. The counter n numbers the files in the order they are saved,
 * so the file names sort in the order the screens were visited.
 */
package com.lanlabex.glasscutter

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command (not a test): runs the app in Robolectric as a device would, from the
 * launcher activity on, and saves each screen as target/screens/NN-name.png with its visible texts.
 * On the main screen it accepts the first-run agreement and taps each left-menu entry.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h720dp-mdpi")
class StartApp {
    private var n = 0

    private fun save(name: String, root: View) {
        val dir = File("target/screens").apply { mkdirs() }
        // Bitmap.createBitmap throws on a width or height of zero, so a view that is not laid out
        // still gets a 1x1 image.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The counter is raised before use, so the third save writes 03-name.png.
        val file = File(dir, String.format("%02d-%s.png", ++n, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = ArrayList<String>()
        fun walk(v: View) {
            // A view that is not shown or is clipped entirely off screen is skipped along with its
            // children.
            if (!v.isShown || !v.getGlobalVisibleRect(Rect())) return
            // Newlines are replaced so each screen's texts print on one line.
            if (v is TextView && v.text.isNotBlank()) texts.add(v.text.toString().replace('\n', ' '))
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        println("[screen] $file: " + texts.joinToString(" | "))
    }

    private fun save(activity: Activity) = save(activity.javaClass.simpleName, activity.window.decorView)

    @Test
    fun start() {
        AppStart.server()
        val welcome = org.robolectric.Robolectric.buildActivity(WelcomeActivityKt::class.java).setup().get()
        save(welcome)
        val main = AppStart.follow(welcome)!!.get() as MainActivity
        AppStart.waitFor(3000) { main.binding.AdText.text.isNotEmpty() }
        save(main)
        // The agreement dialog appears only when there is one to show; with no dialog the block is
        // skipped.
        ShadowDialog.getLatestDialog()?.let { dialog ->
            save("agreement", dialog.window!!.decorView)
            dialog.findViewById<View>(R.id.ok).performClick()
            // A condition that never holds makes the wait only a pause while the dialog closes.
            AppStart.waitFor(2000) { false }
        }
        for (i in 0 until main.binding.leftListView.childCount) {
            main.binding.leftListView.getChildAt(i).performClick()
            AppStart.waitFor(300) { false }
            save("page$i", main.window.decorView)
        }
    }
}
