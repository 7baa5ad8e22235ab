/*
 * Shows a saved glass-cutting result, chosen by its stored id, as a list with one expandable entry
 * per cut progress. onCreate loads the record, sets up the adapter and its click handler, then
 * calls showSolutions. showSolutions parses the saved JSON text into a CutProject and hands it to
 * updateView. updateView fills each entry with statistics rows, a legend of list names, waste,
 * remain and rubbish pieces, and the per-sheet layouts. A click opens
 * GlassCutSolutionDisplayActivity with the entry's position and IDs, the clicked item ID and the
 * same raw solution text.
 */
package com.lanlabex.glasscutter.ui.account

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import com.alibaba.fastjson.JSONObject
import com.lanlabex.commonlib.activity.BaseAppCompatActivity
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.database.GlassColorItem
import com.lanlabex.glasscutter.database.GlassCutSolutionItem
import com.lanlabex.glasscutter.databinding.ActivityCutHistoryBinding
import com.lanlabex.glasscutter.netservice.glass.CombineJS
import com.lanlabex.glasscutter.netservice.glass.CutProgress
import com.lanlabex.glasscutter.netservice.glass.CutProject
import com.lanlabex.glasscutter.ui.activity.GlassCutSolutionDisplayActivity
import com.lanlabex.glasscutter.ui.glass.Glass
import com.lanlabex.glasscutter.ui.glass.GlassCutSolution
import com.lanlabex.glasscutter.ui.glass.GlassCutSolutionAdapter
import com.lanlabex.glasscutter.ui.glass.GlassPiece
import com.lanlabex.glasscutter.ui.glass.GlassStatisticsItem
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

class CutHistoryActivity : BaseAppCompatActivity() {
    lateinit var binding: ActivityCutHistoryBinding
    private var glassCutMethodAdapter: GlassCutSolutionAdapter? = null
    private val solutionUpdateLock: Lock = ReentrantLock()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cut_history)

        binding = ActivityCutHistoryBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing "id" extra reads as 0, and the record from GlassCutSolutionItem.get is used
        // directly for the title and the solution text.
        val id = intent.getLongExtra("id", 0)
        val glassCutSolutionItem = GlassCutSolutionItem.get(id)
        setToolBar(binding.toolbar.toolbar, glassCutSolutionItem.getTitle(20))
        // Keeps the display awake for as long as this activity is in the foreground.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        glassCutMethodAdapter = GlassCutSolutionAdapter(this)
        // Inside the anonymous handler below, `this` refers to the handler, so the activity is
        // captured here for use with Intent.setClass.
        val cutActivity = this

        glassCutMethodAdapter!!.setCutMethodItemClickedHandler(object :
            GlassCutSolutionAdapter.ICutMethodItemClickedHandler {
            override fun onClicked(position: Int, itemID: Int) {
                Thread {
                    // The position indexes the adapter, which updateView fills in cutProgressList
                    // order, so "solutionIndex" is also the index of that progress in the parsed
                    // project.
                    val solution = glassCutMethodAdapter!!.getItem(position)

                    val bundle = Bundle()
                    bundle.putInt("solutionIndex", position)
                    bundle.putLong("glassTypeID", solution.glassTypeID)
                    bundle.putLong("glassColorID", solution.glassColorID)
                    bundle.putInt("imageIndex", itemID)
                    // The display activity gets the unparsed JSON text, the same string
                    // showSolutions parses here, not the objects changed by updateView.
                    bundle.putString("cutProject", glassCutSolutionItem.solution)

                    val intent = Intent()
                    intent.setClass(
                        cutActivity, GlassCutSolutionDisplayActivity::class.java
                    )
                    intent.putExtras(bundle)
                    startActivity(intent)
                    overridePendingTransition(
                        R.anim.nav_default_pop_enter_anim, R.anim.nav_default_pop_exit_anim
                    )
                }.start()
            }
        })

        binding.glassListItemsView.adapter = glassCutMethodAdapter

        // This runs last because updateView dereferences glassCutMethodAdapter with !!, which must
        // already be created and attached.
        showSolutions(glassCutSolutionItem.solution)
    }

    /**
     * 更新显示
     */
    private fun updateView(cutProject: CutProject) {
        // Clearing first means each call rebuilds the list rather than appending to it.
        val cutAdapter = glassCutMethodAdapter!!
        cutAdapter.clear()
        val context = this
        cutProject.cutProgressList.forEach { solution: CutProgress ->
            val glassCutSolution = GlassCutSolution(context)
            // The entry is added before its fields are filled in, and the adapter holds that same
            // object, so the later assignments show up when notifyDataSetChanged runs at the end.
            cutAdapter.add(glassCutSolution)
            glassCutSolution.glassColorID = solution.glassColorID
            glassCutSolution.glassTypeID = solution.glassTypeID
            glassCutSolution.isExpand = true
            // The colour is resolved once per progress and shared by every waste, remain and
            // layout piece built below.
            val color = GlassColorItem.fromColorItemID(solution.glassColorID).getColor()

            /**
             * 总用料面积
             */
            var totalUseGlassArea = 0
            // Sums the sheet area of every layout in this progress; a layout counts once here
            // whatever its sheet count.
            solution.cutSolutions.forEach {
                totalUseGlassArea += it.glass.area
            }

            // Sums the area of the pieces requested across all layouts of this progress.
            var totalCombinesArea = 0
            solution.cutSolutions.forEach {
                totalCombinesArea += it.totalCombineArea()
            }

            glassCutSolution.statisticsAdapter.add(
                GlassStatisticsItem().apply {
                    title = "用料:"
                    unit = "(m²)"
                    // The sum is divided by 1,000,000 and shown to three decimals, so a total of
                    // 2,500,000 displays as "2.500".
                    value = String.format("%.3f", totalUseGlassArea / 1000000.0f)
                }
            )

            glassCutSolution.statisticsAdapter.add(
                GlassStatisticsItem().apply {
                    title = "需求:"
                    unit = "(m²)"
                    value = String.format("%.3f", totalCombinesArea / 1000000.0f)
                }
            )

            glassCutSolution.statisticsAdapter.add(
                GlassStatisticsItem().apply {
                    title = "刀口:"
                    unit = "(mm)"
                    // The cut width and the keep-texture flag come from the whole project, so
                    // every progress entry shows the same two values.
                    value = cutProject.splitSize.toString()
                }
            )

            glassCutSolution.statisticsAdapter.add(
                GlassStatisticsItem().apply {
                    title = "保持纹理:"
                    value = if (cutProject.isKeepWenLi) "是" else "否"
                }
            )

            //添加信息
            val combines = mutableListOf<CombineJS>()
            // Gathers the requested pieces from every layout so the legend covers the whole
            // progress.
            solution.cutSolutions.forEach {
                combines.addAll(it.allCombines())
            }

            //统计信息
            val listName = combines.filter { it.listName.isNotBlank() }.map {
                it.listName
            }.distinct().sorted()
            listName.take(50).forEachIndexed { index, s ->
                glassCutSolution.statisticsAdapter.add(
                    GlassStatisticsItem().apply {
                        // The legend entry is picked by sorted index from a fixed run of 50
                        // circled numerals, one character each, so only the first 50 distinct
                        // names get one.
                        title = "标号" + "①②③④⑤⑥⑦⑧⑨⑩⑪⑫⑬⑭⑮⑯⑰⑱⑲⑳㉑㉒㉓㉔㉕㉖㉗㉘㉙㉚㉛㉜㉝㉞㉟㊱㊲㊳㊴㊵㊶㊷㊸㊹㊺㊻㊼㊽㊾㊿"[index] + ":"
                        value = s
                    }
                )
            }

            //更改条目的文字
            solution.cutSolutions.flatMap { it.allCombines() }.forEach {
                val listName = listName.indexOf(it.listName)
                if (listName in 0 until 50) {
                    // Each name found in this piece's own solution is replaced by the circled
                    // numeral at its sorted position, the same one shown in the legend above, so a
                    // drawn piece carries a short mark instead of the full name. Names with no
                    // position, or past the 50th, keep their text.
                    it.listName = ("①②③④⑤⑥⑦⑧⑨⑩⑪⑫⑬⑭⑮⑯⑰⑱⑲⑳㉑㉒㉓㉔㉕㉖㉗㉘㉙㉚㉛㉜㉝㉞㉟㊱㊲㊳㊴㊵㊶㊷㊸㊹㊺㊻㊼㊽㊾㊿"[listName].toString())
                }
            }

            //统计废片
            val rubbishes = mutableListOf<GlassPiece>()
            // Each distinct waste size in the map becomes one piece carrying its count and built
            // with the progress colour. The whole list is handed to setUseGlass.
            solution.getWaste().glassMap.forEach { (g, count) ->
                val glassSource = Glass(g.width, g.height)
                val piece = GlassPiece()
                piece.glass = glassSource
                piece.count = count
                piece.color = color
                val glassPiece = piece.build(
                    context,
                    color,
                    150,
                )
                rubbishes.add(glassPiece)
            }
            glassCutSolution.setUseGlass(rubbishes)
            rubbishes.clear()

            val remainGlass = mutableListOf<GlassPiece>()
            val cheLiuRemainGlass = mutableListOf<GlassPiece>()
            solution.getRemain().glassMap.forEach { (g, count) ->
                val glassSource = Glass(g.width, g.height)
                val piece = GlassPiece()
                piece.glass = glassSource
                piece.count = count
                piece.color = color
                // Leftovers are split on their shorter side, as on the cut page: above the
                // configured error they are remain; above zero but within it, rubbish. Zero or
                // negative ones are dropped.
                if (g.tHeight > Configs.global.glassGlobalConfig.getError()) {
                    remainGlass.add(
                        piece.build(context, color, 150)
                    )
                } else if (g.tHeight > 0) {
                    cheLiuRemainGlass.add(
                        piece.build(context, color, 150)
                    )
                }
            }
            // Remain pieces and the small leftovers are set as two separate lists on the same
            // entry.
            glassCutSolution.setRemainGlass(remainGlass)
            glassCutSolution.setRubbishAdapter(cheLiuRemainGlass)

            // AtomicInteger serves as a mutable counter that the forEach lambda can update.
            val glassCount = AtomicInteger()
            val usedArea = AtomicInteger()
            val combineAllArea = AtomicInteger()

            solution.cutSolutions.forEach {
                val glassSource = Glass(it.glass.width, it.glass.height)
                val piece = GlassPiece()
                piece.apply {
                    glass = glassSource
                    // count holds how many sheets use this layout. The sheet itself keeps the
                    // layout solution and its own optimize ratio, so the method list can show
                    // them.
                    count = it.glassCount()
                    this.color = color
                    this.solution = it
                    this.optimizeRatio = it.optimizeRatio
                }
                rubbishes.add(piece)
                glassCount.addAndGet(it.glassCount())
                // Each layout adds its sheet area once, and combineAllArea adds its requested area
                // once, so both totals weigh layouts equally.
                usedArea.addAndGet(piece.glass.getArea())
                combineAllArea.addAndGet(it.totalCombineArea())
            }
            // Multiplying by 1.0 makes the division floating point; 1,800,000 requested over
            // 2,000,000 of sheet gives 0.9.
            glassCutSolution.totalOptimizeRatio = combineAllArea.get() * 1.0 / usedArea.get()
            // The layout pieces are passed with the total number of sheets summed over all
            // layouts.
            glassCutSolution.setMethodAdapter(rubbishes, glassCount.get())
        }

        // The list is refreshed once, after every progress entry has been built.
        glassCutMethodAdapter!!.notifyDataSetChanged()
    }

    private fun showSolutions(solutionsText: String?) {
        // Null or empty text leaves the list empty and skips parsing.
        if (null != solutionsText && "" != solutionsText) {
            // fastjson maps the JSON fields onto a new CutProject, including its cutProgressList,
            // splitSize and isKeepWenLi.
            val cutProject = JSONObject.parseObject(solutionsText, CutProject::class.java)
            updateView(cutProject)
        }
    }
}
