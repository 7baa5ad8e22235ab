/*
 * Robolectric tests of the stock page and the thickness, colour and waste-size setting screens.
 * stockPage launches the app, switches to the stock page and waits for its thickness-group list,
 * and chooseMenu taps an entry of that page's popup menu; the page test chains adding, rotating
 * and clearing on the same seeded data. The setting screens are built directly with Robolectric
 * after a launch, in pick mode where an intent flag asks for it, and each test reads what the
 * screen stored or returned.
 */
package com.lanlabex.glasscutter

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import com.lanlabex.glasscutter.adapter.GlassTypeItemsAdapter
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.database.DBHelper
import com.lanlabex.glasscutter.database.GlassItem
import com.lanlabex.glasscutter.ui.activity.GlassColorSettingActivity
import com.lanlabex.glasscutter.ui.activity.GlassThicknessSettingActivity
import com.lanlabex.glasscutter.ui.activity.RubbishSizeSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/** The stock sheets page, adding a piece, and the thickness, colour and waste-size settings. */
@RunWith(RobolectricTestRunner::class)
class StockTest {
    /** Main screen on the stock page; returns it with its thickness-group list. */
    private fun stockPage(): Pair<MainActivity, ListView> {
        val main = AppStart.launch()
        // Child 1 is the second left-menu entry; MainScreenTest maps that index to ExistFragment.
        main.binding.leftListView.getChildAt(1).performClick()
        var list: ListView? = null
        AppStart.waitFor { main.findViewById<ListView>(R.id.glassListItemsView)?.also { list = it }?.adapter != null }
        return main to list!!
    }

    /** Opens the stock page's menu popup and taps its entry at [index]. */
    private fun chooseMenu(main: MainActivity, index: Int) {
        main.findViewById<View>(R.id.menu).performClick()
        // The menu opens as a popup window, which the application's shadow reports as its latest
        // one.
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<ListView>(R.id.listView)
        // The row view is built for the same index and passed with the index as its id, as a real
        // tap would pass it.
        menu.performItemClick(menu.adapter.getView(index, null, menu), index, index.toLong())
    }

    @Test
    fun stockPageSeedsGroupsByThicknessAndAddsRotatesClears() {
        val (main, list) = stockPage()
        val adapter = list.adapter as GlassTypeItemsAdapter
        // The seeded data gives 4 thickness groups, 9 pieces in all, with the 5 mm flat glass
        // group first.
        assertEquals(4, adapter.count)
        assertEquals("平板玻璃 5 mm", adapter.getItem(0).title)
        assertEquals("共 9 块", main.findViewById<TextView>(R.id.total).text.toString())

        chooseMenu(main, 0) // 添加
        val dialog = ShadowDialog.getLatestDialog()
        // A condition that never holds makes the wait only a pause while the add dialog sets
        // itself up.
        AppStart.waitFor(500) { false }
        val before = DBHelper.global.glassItems.getAll().size
        // With the width empty, the piece count stays the same and the dialog stays open.
        dialog.findViewById<View>(R.id.add).performClick() // empty width: refused
        assertEquals(before, DBHelper.global.glassItems.getAll().size)
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.width).setText("800")
        dialog.findViewById<EditText>(R.id.height).setText("1000")
        dialog.findViewById<EditText>(R.id.count).setText("2")
        dialog.findViewById<View>(R.id.add).performClick()
        // The piece is looked up with the two entered sizes swapped, width 1000 and height 800.
        val added = DBHelper.global.glassItems.getAll().first { it.width == 1000 && it.height == 800 }
        assertEquals(2, added.count)

        chooseMenu(main, 1) // 旋转
        val typeRow = adapter.getView(0, null, list)
        val pieces = typeRow.findViewById<ListView>(R.id.glassItems)
        val first = pieces.adapter.getItem(0) as GlassItem
        val height = first.height
        pieces.adapter.getView(0, null, pieces).findViewById<View>(R.id.rotate).performClick()
        val rotated = DBHelper.global.glassItems.get(first.id)
        // After the rotation the stored width equals the old height.
        assertEquals(height, rotated.width)

        chooseMenu(main, 4) // 清空
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(AppStart.waitFor { adapter.count == 0 })
        assertEquals("共 0 块", main.findViewById<TextView>(R.id.total).text.toString())
    }

    @Test
    fun thicknessPickReturnsTheTappedThickness() {
        AppStart.launch()
        // The flag opens the screen in pick mode, where a tap returns the tapped thickness as the
        // result.
        val intent = Intent().putExtra("selectThickness", true)
        val activity = Robolectric.buildActivity(GlassThicknessSettingActivity::class.java, intent).setup().get()
        val list = activity.findViewById<ExpandableListView>(R.id.listView)
        assertEquals(4, list.expandableListAdapter.groupCount)
        val child = list.expandableListAdapter.getChildView(0, 1, false, null, list)
        list.performItemClick(child, 2, 1) // group 0 is expanded: header, child 0, child 1
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The default of 0 makes a missing extra fail the check.
        assertEquals(2L, shadowOf(activity).resultIntent.getLongExtra("thicknessItemID", 0))
    }

    @Test
    fun colourAddAndPickReturnsTheTappedColour() {
        AppStart.launch()
        val intent = Intent().putExtra("selectColor", true)
        val activity = Robolectric.buildActivity(GlassColorSettingActivity::class.java, intent).setup().get()
        val grid = activity.findViewById<GridView>(R.id.gridView)
        // 5 colours are seeded, so after the add there are 6 and position 5 is the new one.
        assertEquals(5, grid.adapter.count)
        shadowOf(activity).clickMenuItem(R.id.add)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.name).setText("茶色")
        dialog.findViewById<EditText>(R.id.colorValue).setText("8B4513")
        dialog.findViewById<View>(R.id.add).performClick()
        assertEquals(6, grid.adapter.count)
        grid.performItemClick(null, 5, 5)
        val colorID = shadowOf(activity).resultIntent.getLongExtra("colorID", 0)
        // The hex text 8B4513 is stored as the opaque colour 0xFF8B4513, the alpha byte FF added.
        assertEquals(0xFF8B4513.toInt(), DBHelper.global.glassColorItem.get(colorID).color)
    }

    @Test
    fun wasteSizeIsSaved() {
        AppStart.launch()
        // Kept so the refused save below can be shown to leave the size unchanged.
        val before = Configs.global.glassGlobalConfig.error
        val activity = Robolectric.buildActivity(RubbishSizeSettingActivity::class.java).setup().get()
        assertNotNull(activity.findViewById<EditText>(R.id.input))
        // An empty size is refused: the screen stays and the size is kept.
        activity.findViewById<EditText>(R.id.input).setText("")
        activity.findViewById<View>(R.id.save).performClick()
        // The screen is not finishing, so the empty input did not close it.
        assertFalse(activity.isFinishing)
        assertEquals(before, Configs.global.glassGlobalConfig.error)
        activity.findViewById<EditText>(R.id.input).setText("80")
        activity.findViewById<View>(R.id.save).performClick()
        // The text "80" is stored as the number 80.
        assertEquals(80, Configs.global.glassGlobalConfig.error)
    }
}
