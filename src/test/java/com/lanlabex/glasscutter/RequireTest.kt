/*
 * Robolectric tests of the require lists: the page that lists them, the editor for one list, its
 * label export to a workbook, adding pieces read from a photo, and a spreadsheet opened from
 * another app. The helpers build on each other: requirePage switches to the page and waits for its
 * list, chooseOperate picks an operation mode from the page's popup, and openEditor uses both to
 * open row 0 in the editor. loggedIn stores a token for a server account with 3 coins, and
 * pickAndCrop plays the album and crop apps by answering the intents the photo screen sends. Tests
 * that point GLConfigs.baseHost at an address with no server set it back in finally.
 */
package com.lanlabex.glasscutter

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.FileProvider
import com.hjq.permissions.Permission
import com.lanlabex.commonlib.utils.FileUtils
import com.lanlabex.glasscutter.adapter.GlassListItemsAdapter
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.config.GLConfigs
import com.lanlabex.glasscutter.database.DBHelper
import com.lanlabex.glasscutter.database.GlassDepot
import com.lanlabex.glasscutter.database.GlassItem
import com.lanlabex.glasscutter.database.GlassTypeItem
import com.lanlabex.glasscutter.netservice.bean.UserAccount
import com.lanlabex.glasscutter.ui.activity.GlassRequireListEditActivity
import com.lanlabex.glasscutter.ui.activity.HandWriteOpActivity
import com.lanlabex.glasscutter.ui.utils.GlassExcel
import com.lanlabex.glasscutter.viewModel.MainViewModel
import glassserver.GlassServer
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File

/** The require page, the list editor with its Excel labels, adding pieces from a photo, and receiving a sheet. */
@RunWith(RobolectricTestRunner::class)
class RequireTest {
    /**
     * The account loggedIn creates is keyed on this number, and setCoins and the wait on
     * UserAccount.global use the same one.
     */
    private val phone = "13700002222"

    /** Opens the require page of [main]; returns its list view. */
    private fun requirePage(main: MainActivity): ListView {
        // Child 2 is the third left-menu entry; MainScreenTest maps that index to RequireFragment.
        main.binding.leftListView.getChildAt(2).performClick()
        var list: ListView? = null
        // The list view exists only after the page switch, so it is captured inside the wait; if
        // it never appears, list stays null and the !! below fails the test.
        AppStart.waitFor { main.findViewById<ListView>(R.id.require_list)?.also { list = it }?.adapter != null }
        return list!!
    }

    /**
     * Used for the add, rename and copy dialogs, which all carry a title field and an ok button.
     */
    private fun typeInLatestDialog(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.title).setText(text)
        dialog.findViewById<View>(R.id.ok).performClick()
    }

    private fun chooseOperate(main: MainActivity, index: Int) {
        main.findViewById<View>(R.id.require_icon).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The popup's listener is called directly with the item at index; the call sites use 0 for
        // rename, 1 for edit and 3 for copy.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(index))
    }

    /** Require page, 编辑 mode, the edit button of row 0 (the seeded 测试清单 2): the list editor, once loaded. */
    private fun openEditor(main: MainActivity): GlassRequireListEditActivity {
        val list = requirePage(main)
        chooseOperate(main, 1) // 编辑
        // getView builds a fresh row for position 0, and clicking its edit button opens that row's
        // list.
        list.adapter.getView(0, null, list).findViewById<View>(R.id.edit).performClick()
        // follow gives the controller of the activity main started; the cast fails the test if
        // that is not the editor.
        val editor = AppStart.follow(main)!!.get() as GlassRequireListEditActivity
        assertTrue(AppStart.waitFor { editor.findViewById<ListView>(R.id.glassListItemsView).adapter != null })
        return editor
    }

    private fun total(editor: Activity) = editor.findViewById<TextView>(R.id.total).text.toString()

    @Test
    fun requirePageSeedsAddsRenamesAndCopiesLists() {
        val main = AppStart.launch()
        val list = requirePage(main)
        val adapter = list.adapter as GlassListItemsAdapter
        // The page starts with 2 seeded lists.
        assertEquals(2, adapter.count)

        main.findViewById<View>(R.id.add_require).performClick()
        // With an empty name the count stays at 2, so no list was added.
        typeInLatestDialog("") // an empty name is refused
        assertEquals(2, adapter.count)
        typeInLatestDialog("门窗清单")
        assertEquals(3, adapter.count)
        assertTrue(GlassDepot.require().allGlassListItems.any { it.name == "门窗清单" })

        chooseOperate(main, 0) // 重命名
        // The row at position 1 is kept before the rename so its id can be looked up in the
        // database afterwards.
        val seeded = adapter.getItem(1)
        adapter.getView(1, null, list).findViewById<View>(R.id.rename).performClick()
        typeInLatestDialog("厨房清单")
        assertEquals("厨房清单", DBHelper.global.glassListItem.get(seeded.id).name)

        chooseOperate(main, 3) // 复制
        adapter.getView(1, null, list).findViewById<View>(R.id.copy).performClick()
        val copyName = ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.title).text.toString()
        // The copy dialog proposes the current name with " 副本" appended, so the list renamed above
        // gives 厨房清单 副本.
        assertEquals("厨房清单 副本", copyName)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ok).performClick()
        val copy = GlassDepot.require().allGlassListItems.first { it.name == copyName }
        // The copy carries the same piece count as its source.
        assertEquals(seeded.glassCount, copy.glassCount)
    }

    @Test
    fun editorExportsSelectedPiecesAsExcelLabels() {
        // The total is 5 because the 1300x510 size counts twice.
        val editor = openEditor(AppStart.launch()) // 1300x510 ×2, 700x520, 600x520, 1290x890
        assertEquals("共 5 块", total(editor))
        val types = editor.findViewById<ListView>(R.id.glassListItemsView)
        val type = types.adapter.getItem(0) as GlassTypeItem
        val pieces = types.adapter.getView(0, null, types).findViewById<ListView>(R.id.glassItems)
        // Index of the 1290-wide piece; unticking it leaves four pieces to export.
        val big = (0 until pieces.adapter.count).first { (pieces.adapter.getItem(it) as GlassItem).width == 1290 }
        pieces.adapter.getView(big, null, pieces).findViewById<CheckBox>(R.id.isSelected).performClick() // untick

        // All-files access is granted in system settings; here the test grants it.
        shadowOf(editor.application).grantPermissions(Permission.MANAGE_EXTERNAL_STORAGE)
        // The menu item only shows the export panel; the file is written when its button is
        // pressed.
        shadowOf(editor).clickMenuItem(R.id.exportLabel)
        assertEquals(View.VISIBLE, editor.findViewById<View>(R.id.exportLabelContainer).visibility)
        editor.findViewById<View>(R.id.exportLabelBtn).performClick()
        // After writing, the editor offers the file through a chooser.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(editor).nextStartedActivity.action)
        // The file is found by the list's name followed by an underscore.
        val file = File(FileUtils.getAppPath()).listFiles()!!.first { it.name.startsWith("测试清单 2_") }
        val rows = GlassExcel(file.path).sheet(0).rows()
        assertEquals(listOf("清单名称", "序号", "宽度(mm)", "高度(mm)"), rows[0].cells())
        // Column 2 of rows 1 to 4 reads 1300, 1300, 700, 600: one row per piece, so the pair of
        // 1300s gives two rows and the unticked 1290 piece is absent.
        assertEquals(listOf("1300", "1300", "700", "600"), rows.drop(1).map { it.cells()[2] })
        // Row 4, the last piece: the type title with its colour, number 4, and size 600x520.
        assertEquals(listOf("${type.title} 白色", "4", "600", "520"), rows[4].cells())
    }

    /** A photo of printed sizes, as the album hands it over: large black text on white. */
    private fun printedSizes(activity: Activity): Uri {
        // 1024x420 holds two lines of 110-pixel text with baselines at 160 and 340, 180 pixels
        // apart, so the lines do not overlap.
        val bitmap = Bitmap.createBitmap(1024, 420, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        val paint = Paint().apply { color = Color.BLACK; textSize = 110f; isAntiAlias = true; typeface = Typeface.DEFAULT_BOLD }
        // Read as width 1200, height 800, count 3; the photo test checks those numbers on the
        // added piece.
        canvas.drawText("1200x800 3", 40f, 160f, paint)
        canvas.drawText("600x450 2", 40f, 340f, paint)
        File(activity.cacheDir, "album.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return FileUtils.getFileUri(activity, "album.png")
    }

    /** The main screen, logged in with 3 coins (token stored as the login screens store it). */
    private fun loggedIn(): MainActivity {
        val main = AppStart.launch()
        // Token, login flag and save follow the order the login screens use; setting loginStatus
        // then makes the app fetch the account.
        Configs.global.userAccount.userToken = GlassServer.createAccount(phone)
        Configs.global.userAccount.setLogin(true)
        Configs.global.userAccount.saveConfig()
        GlassServer.setCoins(phone, 3)
        MainViewModel.loginStatus.value = true
        // Waits until the fetched account shows this phone and the 3 coins set on the server.
        assertTrue(AppStart.waitFor { UserAccount.global?.phoneNumber == phone && UserAccount.global?.coins == 3 })
        return main
    }

    /** On [hw], the album returns the photo and the crop app writes it to the given output ([written] false: it writes nothing). */
    private fun pickAndCrop(hw: HandWriteOpActivity, written: Boolean = true) {
        // The album (granted all-files access) returns the photo; the crop app writes it to the given output.
        shadowOf(hw.application).grantPermissions(Permission.MANAGE_EXTERNAL_STORAGE)
        hw.binding.albumBtn.performClick()
        // nextStartedActivity takes the intent off the queue, so the next call returns the crop
        // intent.
        val pick = shadowOf(hw).nextStartedActivity
        assertEquals(Intent.ACTION_PICK, pick.action)
        // The album's answer carries the uri of the drawn photo.
        shadowOf(hw).receiveResult(pick, Activity.RESULT_OK, Intent().setData(printedSizes(hw)))
        val crop = shadowOf(hw).nextStartedActivity
        assertEquals("com.android.camera.action.CROP", crop.action)
        // The app names where the cropped image must go; the test writes there itself.
        val output = crop.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        // Both uris are the app's cache files (closing an Android file descriptor needs java.io opened on JDK 17).
        val photo = File(hw.cacheDir, crop.data!!.lastPathSegment!!).readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        // With written false the output file is left unwritten, yet the crop still answers
        // RESULT_OK below.
        if (written) File(hw.cacheDir, output.lastPathSegment!!).outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 95, it) }
        shadowOf(hw).receiveResult(crop, Activity.RESULT_OK, Intent())
        // A condition that never holds makes this only a pause, letting the photo screen handle
        // the crop result.
        AppStart.waitFor(500) { false }
    }

    @Test
    fun photoOfPrintedSizesAddsPiecesToTheList() {
        val editor = openEditor(loggedIn())
        shadowOf(editor).clickMenuItem(R.id.cameraAdd)
        // Peeked rather than taken, so follow can still find it and the test can later read
        // glassListID from it and answer it.
        val scanIntent = shadowOf(editor).peekNextStartedActivity()
        val hw = AppStart.follow(editor)!!.get() as HandWriteOpActivity
        pickAndCrop(hw)

        hw.binding.startScan.performClick()
        AppStart.waitFor(500) { false } // the dialog's data binding sets its click listeners
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cut).performClick() // 继续识别
        // Recognition may take long, so the wait runs up to 60 seconds; the add button becomes
        // usable once results are in.
        assertTrue(AppStart.waitFor(60000) { hw.binding.addBtn.isEnabled })
        val rows = hw.binding.scanListView
        // Two rows, one per printed line.
        assertTrue(AppStart.waitFor { rows.childCount == 2 })
        (0 until 2).forEach { rows.getChildAt(it).findViewById<View>(R.id.isAdded).performClick() }
        hw.binding.addBtn.performClick()
        AppStart.waitFor(500) { false }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cut).performClick() // 确定添加

        // The list id goes to the scan screen as an extra; 0 is used if it is absent.
        val listID = scanIntent.getLongExtra("glassListID", 0)
        val added = DBHelper.global.glassListItem.get(listID).getAllGlassTypeItems().flatMap { it.glassItems }
        assertEquals(3, added.single { it.width == 1200 && it.height == 800 }.count)
        assertEquals(2, added.single { it.width == 600 && it.height == 450 }.count)
        // The account started with 3 coins.
        assertTrue(AppStart.waitFor { UserAccount.global?.coins == 2 }) // one scan costs a coin
        shadowOf(editor).receiveResult(scanIntent, Activity.RESULT_CANCELED, null) // back to the editor
        // The editor refreshes once the scan screen answers: 5 pieces before plus 3 and 2 added
        // gives 共 10 块.
        assertTrue(AppStart.waitFor { total(editor) == "共 10 块" })
    }

    @Test
    fun aCropThatWroteNothingOrAFailedUploadLeavesThePhotoScreenUsable() {
        val editor = openEditor(loggedIn())
        shadowOf(editor).clickMenuItem(R.id.cameraAdd)
        val hw = AppStart.follow(editor)!!.get() as HandWriteOpActivity
        // The first pick writes no crop output; the second, complete pick must still be taken up
        // by the same screen.
        pickAndCrop(hw, written = false)
        pickAndCrop(hw)
        GLConfigs.baseHost = "127.0.0.2" // the upload reaches no server
        try {
            hw.binding.startScan.performClick()
            AppStart.waitFor(500) { false }
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.cut).performClick() // 继续识别
            // The latest dialog after the click is the loading one, kept so the test can wait for
            // it to close.
            val loading = ShadowDialog.getLatestDialog()
            assertTrue(AppStart.waitFor { !loading.isShowing })
            // The failed upload gives no results, so the add button stays disabled.
            assertFalse(hw.binding.addBtn.isEnabled)
        } finally {
            GLConfigs.baseHost = "127.0.0.1"
        }
    }

    @Test
    fun editorOfAListThatIsGoneLeavesItsMenuIdle() {
        val main = AppStart.launch()
        requirePage(main)
        // The list was deleted meanwhile: its id has no record.
        val intent = Intent(main, GlassRequireListEditActivity::class.java).putExtra("listID", -1L).putExtra("name", "门窗清单")
        val editor = Robolectric.buildActivity(GlassRequireListEditActivity::class.java, intent).setup().get()
        AppStart.waitFor(500) { false }
        // Every menu action is tried on the missing list; the test fails if any of them throws.
        listOf(R.id.rotate, R.id.edit, R.id.delete, R.id.clear, R.id.exportLabel).forEach { shadowOf(editor).clickMenuItem(it) }
        // The finish button stays hidden, so no mode was entered.
        assertEquals(View.GONE, editor.findViewById<View>(R.id.finish).visibility)
    }

    @Test
    fun spreadsheetSentFromAnotherAppIsRead() {
        AppStart.server()
        // Starting from the welcome screen with the server running gives the real launch path; the
        // controller is kept to deliver a new intent later.
        val welcome = Robolectric.buildActivity(WelcomeActivityKt::class.java).setup()
        val controller = AppStart.follow(welcome.get())!!
        val main = controller.get() as MainActivity
        val sheet = File(main.filesDir, "尺寸.xlsx")
        XSSFWorkbook().use { book ->
            val rows = book.createSheet("清单")
            // Row 0 holds 1200 and 800 in its first two cells.
            rows.createRow(0).apply { createCell(0).setCellValue("1200"); createCell(1).setCellValue("800") }
            // Row 1 is empty, and row 2 has an empty cell before its last one.
            rows.createRow(2).apply { createCell(0).setCellValue("600"); createCell(2).setCellValue("450") }
            sheet.outputStream().use { book.write(it) }
        }
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(
            FileProvider.getUriForFile(main, "com.lanlabex.glasscutter.fileProvider", sheet),
            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
        )
        controller.newIntent(intent) // singleTask: the running main screen gets it through onNewIntent
        val copy = File(main.externalCacheDir, "尺寸.xlsx") // the content is copied under its display name
        // Row 1 was never created and does not appear in the result, while row 2's missing middle
        // cell reads as an empty string.
        assertEquals(listOf(listOf("1200", "800"), listOf("600", "", "450")), GlassExcel(copy.path).sheet(0).rows().map { it.cells() })
    }
}
