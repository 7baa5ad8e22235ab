/*
 * Checks the cut page and one sheet's detail screen against the demo project, with no login and no
 * calculation run. The first test opens the page from the main screen's left menu, waits for its
 * solution list to fill, then taps the first sheet and follows the screen that opens. The second
 * parses the demo JSON asset directly, checks the first sheet's cut steps and piece positions,
 * then builds the detail activity with that JSON and indexes in its intent.
 */
package com.lanlabex.glasscutter

import android.content.Intent
import android.widget.ListView
import com.alibaba.fastjson.JSONObject
import com.lanlabex.commonlib.utils.Utils
import com.lanlabex.glasscutter.netservice.glass.CutProject
import com.lanlabex.glasscutter.ui.activity.GlassCutSolutionDisplayActivity
import com.lanlabex.glasscutter.ui.fragment.CutMethodFragment
import com.lanlabex.glasscutter.ui.glass.GlassCutSolutionAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cut page before any run (the demo project), and one sheet of it in detail. */
@RunWith(RobolectricTestRunner::class)
class CutTest {
    @Test
    fun cutPageShowsDemoAndOpensSheet() {
        val main = AppStart.launch()
        main.binding.leftListView.getChildAt(3).performClick()
        var list: ListView? = null
        val page = main.supportFragmentManager.fragments.first { it is CutMethodFragment }.requireView()
        // The list fills after the page is shown, so the test polls until the adapter holds
        // exactly one group.
        assertTrue(AppStart.waitFor { page.findViewById<ListView>(R.id.glassListItemsView)?.also { list = it }?.adapter?.count == 1 })
        val solution = (list!!.adapter as GlassCutSolutionAdapter).getItem(0)
        // The demo's single group holds two sheets, each an entry of the inner sheet adapter.
        assertEquals(2, solution.cutViewAdapter.count)
        assertEquals(7, solution.totalCutGlassCount)

        (list!!.adapter as GlassCutSolutionAdapter).getView(0, null, list!!)
            .findViewById<ListView>(R.id.methodGridView).performItemClick(null, 0, 0)
        val display = AppStart.follow(main)
        assertNotNull(display)
        assertTrue(display!!.get() is GlassCutSolutionDisplayActivity)
    }

    @Test
    fun sheetDetailListsStepsAndPieces() {
        AppStart.launch()
        val demo = Utils.getFromAssets(org.robolectric.RuntimeEnvironment.getApplication(), "text/demo.json")
        val project = JSONObject.parseObject(demo, CutProject::class.java)
        // The first demo sheet: 7 cuts, and 2 + 3 output pieces at their kerf-shifted places.
        val sheet = project.cutProgressList[0].cutSolutions[0]
        assertEquals(7, sheet.getCutSteps().size)
        assertEquals(802f, sheet.getCutSteps()[0].lineY)
        // Sorted x positions 0, 804 and 1608 are spaced 804 apart, so the pieces are not laid edge
        // to edge.
        assertEquals(listOf(0, 804, 1608), sheet.getGlassPositions(com.lanlabex.glasscutter.netservice.glass.GlassJS(600, 800)).map { it.x }.sorted())

        // The activity reads the whole project from the "cutProject" extra and picks the sheet by
        // the two index extras.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), GlassCutSolutionDisplayActivity::class.java)
            .putExtra("solutionIndex", 0).putExtra("imageIndex", 0).putExtra("cutProject", demo)
        val activity = Robolectric.buildActivity(GlassCutSolutionDisplayActivity::class.java, intent).setup().get()
        // Running the main looper's pending tasks lets the tabs be built before they are counted.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(5, activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).tabCount)
        // The second tab's count of 5 is the 2 + 3 output pieces of this sheet.
        assertEquals("出料\n(5块)", activity.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout).getTabAt(1)!!.text)
    }
}
