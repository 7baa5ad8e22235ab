package com.lanlabex.glasscutter

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.ListView
import com.hjq.permissions.Permission
import com.lanlabex.commonlib.utils.FileUtils
import com.lanlabex.glasscutter.adapter.GlassListItemsAdapter
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.database.DBHelper
import com.lanlabex.glasscutter.database.GlassDepot
import com.lanlabex.glasscutter.database.GlassItem
import com.lanlabex.glasscutter.database.GlassListItem
import com.lanlabex.glasscutter.database.GlassTypeItem
import com.lanlabex.glasscutter.ui.activity.GlassRequireListEditActivity
import com.lanlabex.glasscutter.ui.activity.HandWriteOpActivity
import com.lanlabex.glasscutter.ui.databinding.QhRecycleAdapter
import com.lanlabex.glasscutter.ui.utils.GlassExcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

/** The require page, the list editor with its Excel labels, and adding pieces from a photo. */
@RunWith(RobolectricTestRunner::class)
class RequireTest {
    /** Main screen on the require page; returns its list view. */
    private fun requirePage(): Pair<MainActivity, ListView> {
        val main = AppStart.launch()
        main.binding.leftListView.getChildAt(2).performClick()
        var list: ListView? = null
        AppStart.waitFor { main.findViewById<ListView>(R.id.require_list)?.also { list = it }?.adapter != null }
        return main to list!!
    }

    /** What the welcome and main screens set up before a list screen opens (settings, database). */
    private fun appState() {
        AppStart.server()
        Configs.initGlobal(RuntimeEnvironment.getApplication())
        DBHelper.initGlobal(RuntimeEnvironment.getApplication())
    }

    private fun typeInLatestDialog(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.title).setText(text)
        dialog.findViewById<View>(R.id.ok).performClick()
    }

    private fun chooseOperate(main: MainActivity, index: Int) {
        main.findViewById<View>(R.id.require_icon).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(index))
    }

    @Test
    fun requirePageSeedsAddsRenamesAndCopiesLists() {
        val (main, list) = requirePage()
        val adapter = list.adapter as GlassListItemsAdapter
        assertEquals(2, adapter.count)

        main.findViewById<View>(R.id.add_require).performClick()
        typeInLatestDialog("") // an empty name is refused
        assertEquals(2, adapter.count)
        typeInLatestDialog("门窗清单")
        assertEquals(3, adapter.count)
        assertTrue(GlassDepot.require().allGlassListItems.any { it.name == "门窗清单" })

        chooseOperate(main, 0) // 重命名
        val seeded = adapter.getItem(1)
        adapter.getView(1, null, list).findViewById<View>(R.id.rename).performClick()
        typeInLatestDialog("厨房清单")
        assertEquals("厨房清单", DBHelper.global.glassListItem.get(seeded.id).name)

        chooseOperate(main, 3) // 复制
        adapter.getView(1, null, list).findViewById<View>(R.id.copy).performClick()
        val copyName = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.title).text.toString()
        assertEquals("厨房清单 副本", copyName)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        val copy = GlassDepot.require().allGlassListItems.first { it.name == copyName }
        assertEquals(seeded.glassCount, copy.glassCount)
    }

    @Test
    fun editorExportsSelectedPiecesAsExcelLabels() {
        appState()
        val item = GlassListItem.require("门窗").apply { insert() }
        val type = GlassTypeItem(item.id, 1, true).apply { insert() }
        GlassItem(1200, 800, 3, 1, type.id).insert()
        GlassItem(600, 450, 7, 1, type.id).insert()
        GlassItem(500, 500, 4, 1, type.id).apply { isSelected = false }.insert()
        val intent = Intent().putExtra("name", item.name).putExtra("listID", item.id)
        val editor = Robolectric.buildActivity(GlassRequireListEditActivity::class.java, intent).setup().get()
        val listView = editor.findViewById<ListView>(R.id.glassListItemsView)
        assertTrue(AppStart.waitFor { listView.adapter != null })
        assertEquals("共 14 块", editor.findViewById<android.widget.TextView>(R.id.total).text.toString())

        // All-files access is granted in system settings; here the test grants it.
        shadowOf(editor.application).grantPermissions(Permission.MANAGE_EXTERNAL_STORAGE)
        shadowOf(editor).clickMenuItem(R.id.exportLabel)
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.exportLabelContainer).visibility)
        editor.findViewById<View>(R.id.exportLabelBtn).performClick()
        AppStart.waitFor(3000) { false }
        val chooser = shadowOf(editor).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val file = File(FileUtils.getAppPath()).listFiles()!!.first { it.name.startsWith("门窗_") }
        val sheet = GlassExcel(file.path).sheet(0)
        assertEquals(listOf("清单名称", "序号", "宽度(mm)", "高度(mm)"), sheet.rows()[0].cells())
        assertEquals(1 + 10, sheet.rowCount())
        assertEquals(listOf("${type.title} 白色", "10", "600", "450"), sheet.rows()[10].cells())
    }

    @Test
    fun photoRowsAreAddedToTheList() {
        appState()
        val list = GlassListItem.require("扫描清单").apply { insert() }
        val intent = Intent().putExtra("glassListID", list.id).putExtra("glassListName", list.name)
        val activity = Robolectric.buildActivity(HandWriteOpActivity::class.java, intent).setup().get()
        activity.initHW(
            """{"log_id":1,"words_result_num":2,"words_result":[
              {"location":{"left":10,"top":10,"width":200,"height":30},"words":"1200x800 2"},
              {"location":{"left":10,"top":50,"width":200,"height":30},"words":"600.5×450 3"}]}"""
        )
        AppStart.waitFor(2000) { activity.binding.addBtn.isEnabled }
        @Suppress("UNCHECKED_CAST")
        val rows = (activity.binding.scanListView.adapter as QhRecycleAdapter<HandWriteOpActivity.ScanItem, *>).items
        assertEquals(listOf("600", "450", "3"), rows[1].run { listOf(width, height, count) })
        rows.forEach { it.isAdded = true }
        activity.binding.addBtn.performClick()
        AppStart.waitFor(500) { false } // the dialog's data binding sets its click listeners
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cut).performClick()
        val pieces = list.getAllGlassTypeItems().single().glassItems
        assertEquals(5, pieces.sumOf { it.count })
        assertNotNull(pieces.firstOrNull { it.width == 1200 && it.height == 800 && it.count == 2 })
    }
}
