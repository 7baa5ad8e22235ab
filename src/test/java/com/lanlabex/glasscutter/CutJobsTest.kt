package com.lanlabex.glasscutter

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.alibaba.fastjson.JSONObject
import com.hjq.permissions.Permission
import com.lanlabex.commonlib.activity.PDFViewerActivity
import com.lanlabex.commonlib.utils.FileUtils
import com.lanlabex.commonlib.utils.Utils
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.config.GLConfigs
import com.lanlabex.glasscutter.config.GlassGlobalConfig
import com.lanlabex.glasscutter.database.GlassCutSolutionItem
import com.lanlabex.glasscutter.database.GlassDepot
import com.lanlabex.glasscutter.database.GlassItem
import com.lanlabex.glasscutter.netservice.bean.UserAccount
import com.lanlabex.glasscutter.netservice.glass.CutProject
import com.lanlabex.glasscutter.ui.account.CutHistoryActivity
import com.lanlabex.glasscutter.ui.account.HistoryRecordActivity
import com.lanlabex.glasscutter.ui.activity.GlassCutSolutionDisplayActivity
import com.lanlabex.glasscutter.ui.activity.SettingActivity
import com.lanlabex.glasscutter.ui.dialog.CutCheckDialog
import com.lanlabex.glasscutter.ui.dialog.PdfSettingDialog
import com.lanlabex.glasscutter.ui.fragment.CutConfigFragment
import com.lanlabex.glasscutter.ui.fragment.CutMethodFragment
import com.lanlabex.glasscutter.ui.fragment.GlassCutStepFragment
import com.lanlabex.glasscutter.ui.glass.GlassCutSolution
import com.lanlabex.glasscutter.ui.glass.GlassCutSolutionAdapter
import com.lanlabex.glasscutter.viewModel.MainViewModel
import com.lowagie.text.pdf.PdfReader
import glassserver.GlassServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The cutting jobs, logged in: a calculation, the view toggles, the PDF export, the history and a sheet's cut steps. */
@RunWith(RobolectricTestRunner::class)
class CutJobsTest {
    private val phone = "13900001111"

    /** The main screen logged in with a server account of 10 coins (token stored as the login screens store it). */
    private fun loggedIn(): MainActivity {
        val main = AppStart.launch()
        val token = GlassServer.createAccount(phone)
        // Ten coins is the balance the check dialog shows, and the one the calculation draws on.
        GlassServer.setCoins(phone, 10)
        Configs.global.userAccount.userToken = token
        // saveConfig stores the token and login flag as the login screens do, for code that
        // reloads the config.
        Configs.global.userAccount.setLogin(true)
        Configs.global.userAccount.saveConfig()
        MainViewModel.loginStatus.value = true
        assertTrue(AppStart.waitFor { UserAccount.global?.phoneNumber == phone })
        return main
    }

    /** Opens the cut page (left menu entry 3); returns its fragment and its solution list once filled. */
    private fun cutPage(main: MainActivity): Pair<CutMethodFragment, ListView> {
        // Menu entries are addressed by position (3 is the cut page); reordering the menu breaks
        // these helpers.
        main.binding.leftListView.getChildAt(3).performClick()
        var list: ListView? = null
        assertTrue(AppStart.waitFor {
            val page = main.supportFragmentManager.fragments.firstOrNull { it is CutMethodFragment }?.view
            // A count of 1 means the demo project's single group is on screen.
            page?.findViewById<ListView>(R.id.glassListItemsView)?.also { list = it }?.adapter?.count == 1
        })
        return main.supportFragmentManager.fragments.first { it is CutMethodFragment } as CutMethodFragment to list!!
    }

    /** Visits the stock and require pages, which seed their pieces and lists on first showing. */
    private fun seedStockAndRequire(main: MainActivity) {
        main.binding.leftListView.getChildAt(1).performClick()
        // An adapter on each list means the page has seeded its pieces and lists.
        assertTrue(AppStart.waitFor { main.findViewById<ListView>(R.id.glassListItemsView)?.adapter != null })
        main.binding.leftListView.getChildAt(2).performClick()
        assertTrue(AppStart.waitFor { main.findViewById<ListView>(R.id.require_list)?.adapter != null })
    }

    private fun latestMessage() = ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString()

    @Test
    fun calculationStoresAndShowsTheSolutionPerGroup() {
        val main = loggedIn()
        seedStockAndRequire(main)
        val (page, list) = cutPage(main)

        page.requireView().findViewById<View>(R.id.fab).performClick()
        val check = ShadowDialog.getLatestDialog() as CutCheckDialog
        assertEquals("10", check.findViewById<EditText>(R.id.Coins).text.toString())
        // Four stock sheets and 15 required pieces come from the seeded pages.
        assertEquals(listOf("4", "15"), listOf(R.id.stockCount, R.id.requireCount).map { check.findViewById<EditText>(it).text.toString() })
        assertEquals("上限 50 块", check.findViewById<TextView>(R.id.requireCountLimit).text.toString())
        // A kerf of 5 is entered here. It must reach both the stored project and the global
        // config.
        check.findViewById<EditText>(R.id.splitSize).setText("5")
        check.findViewById<View>(R.id.cut).performClick()

        // The wait is 30 s because the server computes the job and the app polls for it.
        assertTrue(AppStart.waitFor(30000) { GlassCutSolutionItem.getCount() == 1 && list.adapter.count == 1 })
        val stored = GlassCutSolutionItem.latest(phone)
        assertEquals("[测试清单 2][测试清单 1]", stored.title) // the selected lists, newest first
        val project = JSONObject.parseObject(stored.solution, CutProject::class.java)
        assertEquals(5, project.splitSize)
        assertEquals(5, Configs.global.glassGlobalConfig.splitSize)
        val group = (list.adapter as GlassCutSolutionAdapter).getItem(0)
        assertEquals(project.cutProgressList[0].glassTypeID to project.cutProgressList[0].glassColorID, group.glassTypeID to group.glassColorID)
        assertEquals(15, group.totalCutGlassCount)
        // One coin is charged per job, taking the balance from 10 to 9.
        assertTrue(AppStart.waitFor { UserAccount.global!!.coins == 9 })

        // A requirement bigger than every sheet (and than all the stock) is refused before any job.
        val typeID = GlassDepot.require().selectedGlassListItems[0].getAllGlassTypeItems()[0].id
        // A 5000×4000 piece of that type is larger than any sheet, so the app refuses it locally.
        GlassItem(5000, 4000, 1, 1, typeID).insert()
        page.requireView().findViewById<View>(R.id.fab).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cut).performClick()
        assertTrue(latestMessage(), latestMessage().endsWith(main.getString(R.string.stock_not_enough) + "!"))
        // waitFor on false always times out, so this is a plain 2.5 s pause. In it, a job wrongly
        // started would have stored a result or charged a coin.
        AppStart.waitFor(2500) { false }
        assertEquals(1, GlassCutSolutionItem.getCount())
        assertEquals(9, UserAccount.global!!.coins)
    }

    /** Starts a calculation from the cut page; returns once the server has taken the job and polling is set. */
    private fun startCalc(page: CutMethodFragment) {
        page.requireView().findViewById<View>(R.id.fab).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.cut).performClick()
        // A non-null timer means the server accepted the job and polling is scheduled.
        assertTrue(AppStart.waitFor(15000) { page.mainViewModel!!.timer != null })
    }

    @Test
    fun pollingEndsOnAnErrorPageAndOnStop() {
        val main = loggedIn()
        seedStockAndRequire(main)
        val (page, _) = cutPage(main)

        // The progress check gets an error page with no data: the user is told and the run ends.
        startCalc(page)
        // The probe port answers with an error page that has no data. The API port is restored in
        // finally.
        GLConfigs.port = GlassServer.PROBE_PORT
        try {
            assertTrue(AppStart.waitFor { ShadowToast.getTextOfLatestToast() == "服务器异常" })
        } finally {
            GLConfigs.port = GlassServer.API_PORT
        }

        // Stopped while a check is on its way and the server still computes: no later check and no result.
        GlassServer.holdCutJobs(true)
        try {
            startCalc(page)
            // A second press while a run is on asks to stop; the positive button confirms it.
            page.requireView().findViewById<View>(R.id.fab).performClick()
            (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            Thread.sleep(3500) // the check goes out and its "not finished" answer waits behind the stop
        } finally {
            GlassServer.holdCutJobs(false)
        }
        // Nothing is stored within 5 s after the server is released, so the late answer was
        // ignored.
        assertFalse(AppStart.waitFor(5000) { GlassCutSolutionItem.getCount() > 0 })
        assertEquals(null, page.mainViewModel!!.timer)
    }

    @Test
    fun colourFillAndListNameLabelsToggleAndAreSaved() {
        val (_, list) = cutPage(loggedIn())
        val item = (list.adapter as GlassCutSolutionAdapter).getItem(0)
        val row = list.adapter.getView(0, null, list)
        // Both toggles start on; one click each turns them off.
        row.findViewById<CheckBox>(R.id.colorBtn).performClick()
        row.findViewById<CheckBox>(R.id.showLabelBtn).performClick()
        assertEquals(listOf(false, false), listOf(item.cutViewAdapter.isColorPiece, item.cutViewAdapter.isShowLNLabel))
        // A fresh config loaded from storage shows the toggles were written out, not only held in
        // memory.
        val saved = GlassGlobalConfig(RuntimeEnvironment.getApplication()).apply { loadConfig() }
        assertEquals(listOf(false, false), listOf(saved.isShowColor, saved.isShowLNLabel))
    }

    /** The cut page's menu, PDF 与打印, 生成PDF: returns the screen that opens once the file is written. */
    private fun exportPdf(main: MainActivity, page: CutMethodFragment): android.app.Activity? {
        // The grant is given in advance so the export does not stop at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permission.MANAGE_EXTERNAL_STORAGE)
        page.requireView().findViewById<View>(R.id.menu).performClick()
        val menu = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<ListView>(R.id.listView)
        // Item 1 of the popup menu is PDF 与打印.
        menu.performItemClick(menu.adapter.getView(1, null, menu), 1, 1) // PDF 与打印
        val dialog = ShadowDialog.getLatestDialog() as PdfSettingDialog
        dialog.findViewById<View>(R.id.toPDF).performClick()
        // The wait is 60 s because writing the PDF with its sheet images is slow.
        return AppStart.follow(main, 60000)?.get()
    }

    @Test
    fun pdfExportWritesTheSheetsAndOpensTheViewer() {
        val main = loggedIn()
        val (page, _) = cutPage(main)
        val viewer = exportPdf(main, page)!!
        assertTrue(viewer is PDFViewerActivity)
        val path = FileUtils.getAppPath(main) + "切割方案.pdf"
        assertEquals(path, viewer.intent.getStringExtra("filePath"))
        // The demo project: one group of 2 sheets -> a statistics page and one page of sheets.
        val reader = PdfReader(path)
        assertEquals(2, reader.numberOfPages)
        // Page 1 is the statistics table (sheet sizes and the total area); page 2 draws both sheets.
        val stats = String(reader.getPageContent(1), Charsets.ISO_8859_1)
        // The area is 2440×1830 + 2100×1370 = 4.4652 + 2.877 = 7.3422 m², printed as 7.342.
        assertTrue(listOf("(2440 x 1830)Tj", "(2100 x 1370)Tj", "(7.342)Tj").all { stats.contains(it) })
        // Each sheet is drawn as one image XObject, so two sheets give two Do operators.
        assertEquals(2, Regex("/img\\d+ Do").findAll(String(reader.getPageContent(2), Charsets.ISO_8859_1)).count())
    }

    /** 设置, 历史记录, the only stored record (titled [title]): its screen. */
    private fun openHistory(main: MainActivity, title: String = "[测试清单 1]"): CutHistoryActivity {
        main.binding.setting.performClick()
        val setting = AppStart.follow(main)!!.get() as SettingActivity
        val entries = setting.findViewById<ListView>(R.id.accountListView)
        // Entry 1 of the settings list is 历史记录.
        entries.performItemClick(entries.adapter.getView(1, null, entries), 1, 1) // 历史记录
        val history = AppStart.follow(setting)!!.get() as HistoryRecordActivity
        val rows = history.findViewById<ListView>(R.id.glassListItemsView)
        assertEquals(1, rows.adapter.count)
        val row = rows.adapter.getView(0, null, rows)
        assertEquals(title, row.findViewById<TextView>(android.R.id.text1).text.toString())

        rows.performItemClick(row, 0, 0)
        return AppStart.follow(history)!!.get() as CutHistoryActivity
    }

    /** The first sheet of the first group on [cut], opened. */
    private fun openSheet(cut: CutHistoryActivity): android.app.Activity? {
        val solutions = cut.binding.glassListItemsView
        solutions.adapter.getView(0, null, solutions).findViewById<ListView>(R.id.methodGridView).performItemClick(null, 0, 0)
        return AppStart.follow(cut)?.get()
    }

    @Test
    fun historyListsStoredSolutionsAndOpensOne() {
        val main = loggedIn()
        // The demo project with a second group (another colour).
        val project = JSONObject.parseObject(Utils.getFromAssets(main, "text/demo.json"))
        val groups = project.getJSONArray("cutProgressList")
        // A JSON round trip gives an independent copy of group 0; only its colour changes, to 2.
        groups.add(JSONObject.parseObject(groups.getJSONObject(0).toJSONString()).fluentPut("glassColorID", 2))
        GlassCutSolutionItem(phone, "[测试清单 1]", project.toJSONString()).insert()

        val cut = openHistory(main)
        val solutions = cut.binding.glassListItemsView
        val adapter = solutions.adapter as GlassCutSolutionAdapter
        assertEquals(2, adapter.count)
        // The demo group has 7 pieces over its 2 sheets.
        assertEquals(7, adapter.getItem(0).totalCutGlassCount)
        // The first group's toggles turned off; its row, scrolled, then shows the second group (both on).
        val groupRow = adapter.getView(0, null, solutions)
        groupRow.findViewById<CheckBox>(R.id.colorBtn).performClick()
        groupRow.findViewById<CheckBox>(R.id.showLabelBtn).performClick()
        // Reusing groupRow for position 1 is the recycled-row case: the first group must keep its
        // own off state while the row shows the second.
        adapter.getView(1, groupRow, solutions)
        assertEquals(listOf(false, false), adapter.getItem(0).cutViewAdapter.let { listOf(it.isColorPiece, it.isShowLNLabel) })
        val saved = GlassGlobalConfig(RuntimeEnvironment.getApplication()).apply { loadConfig() }
        assertEquals(listOf(false, false), listOf(saved.isShowColor, saved.isShowLNLabel))
        val display = openSheet(cut)
        assertNotNull(display)
        assertTrue(display is GlassCutSolutionDisplayActivity)

        // Step 2 cuts a 34 mm strip off the right of the sheet: its size mark stays within the strip.
        val screen = display as GlassCutSolutionDisplayActivity
        val steps = screen.supportFragmentManager.fragments.first { it is GlassCutStepFragment }.view as ListView
        steps.performItemClick(null, 1, 1)
        val image = (screen.findViewById<ImageView>(R.id.image).drawable as BitmapDrawable).bitmap
        // Transparent pixels are outside what was drawn.
        val clear = { x: Int, y: Int -> Color.alpha(image.getPixel(x, y)) == 0 }
        // The sheet's right edge is the last opaque column at half height.
        val sheetRight = (image.width - 1 downTo 0).first { !clear(it, image.height / 2) }
        // The size mark on the side starts at the first opaque pixel in the rightmost column.
        val sideMarkTop = (0 until image.height).first { !clear(image.width - 1, it) }
        // Above the mark and more than 2 px right of the sheet, everything must be clear; a label
        // spilling out of the strip would fail this.
        assertTrue((sheetRight + 2 until image.width).all { x -> (0 until sideMarkTop - 1).all { y -> clear(x, y) } })
    }

    @Test
    fun sheetLabelsOnlyItsNamedLists() {
        val main = loggedIn()
        // Of the first sheet's two 客厅窗户 pieces, one now has a blank list name and one a space.
        val demo = Utils.getFromAssets(main, "text/demo.json").replaceFirst("\"客厅窗户\"", "\"\"").replaceFirst("\"客厅窗户\"", "\" \"")
        GlassCutSolutionItem(phone, "[测试清单 1]", demo).insert()
        val display = openSheet(openHistory(main)) as GlassCutSolutionDisplayActivity
        var config: CutConfigFragment? = null
        assertTrue(AppStart.waitFor { display.supportFragmentManager.fragments.filterIsInstance<CutConfigFragment>().firstOrNull()?.also { config = it } != null })
        val labels = config!!.configItemList.filter { it.title.startsWith("标号") }.map { it.title to it.value }
        // The blank and space-only names produce no label, so only the other named list is
        // labelled.
        assertEquals(listOf("标号②:" to "厨房柜门"), labels) // ① is 卫生间, on the second sheet
    }

    /** The demo project with ten more copies of its first sheet: 57 pieces, each of its own list 清单00 to 清单56. */
    private fun fiftySevenLists(main: MainActivity): String {
        val demo = Utils.getFromAssets(main, "text/demo.json")
        fun sheets(project: JSONObject) = project.getJSONArray("cutProgressList").getJSONObject(0).getJSONArray("cutSolutions")
        val project = JSONObject.parseObject(demo)
        // Each copy comes from a fresh parse of the demo, so the added sheets are separate
        // objects. Each adds the first sheet's 5 pieces: 7 + 10 × 5 = 57.
        repeat(10) { sheets(project).add(sheets(JSONObject.parseObject(demo))[0]) }
        var n = 0
        // n counts across every listName in document order, so %02d gives 清单00 to 清单56.
        return Regex("\"listName\":\"[^\"]+\"").replace(project.toJSONString()) { "\"listName\":\"清单%02d\"".format(n++) }
    }

    /** 50 circled labels for the first 50 lists; the other names are drawn as they are. */
    private fun assertFiftyLabels(group: GlassCutSolution) {
        assertEquals(57, group.totalCutGlassCount)
        val labels = group.statisticsAdapter.allItems.filter { it.title.startsWith("标号") }
        // Only 50 circled labels exist. The 50th, ㊿, goes to 清单49, and the rest carry no label.
        assertEquals(50, labels.size)
        assertEquals("标号㊿:" to "清单49", labels.last().title to labels.last().value)
    }

    @Test
    fun moreThanFiftyListsAreShownExportedAndReopened() {
        val main = loggedIn()
        val project = fiftySevenLists(main)
        val (page, list) = cutPage(main)
        // The page takes the project as a finished calculation hands it over (the stored copy
        // would reach every main screen still open in this test process).
        page.cutProjectJsonString = project
        page.updateView(JSONObject.parseObject(project, CutProject::class.java))
        assertFiftyLabels((list.adapter as GlassCutSolutionAdapter).getItem(0))
        assertTrue(exportPdf(main, page) is PDFViewerActivity)

        GlassCutSolutionItem(phone, "[测试清单 1]", project).insert()
        val cut = openHistory(main)
        assertFiftyLabels((cut.binding.glassListItemsView.adapter as GlassCutSolutionAdapter).getItem(0))
    }
}
