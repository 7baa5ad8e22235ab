/*
 * Shows one cut image from a cut project passed as JSON in the launching intent, with five tabbed
 * pages: cut steps, output pieces, residual pieces, waste pieces and project parameters. onCreate
 * inflates the binding and hands off to initData, which picks the solution, swaps list names for
 * short tags and builds one adapter per list page. Clicks on a step or an output piece redraw the
 * image through solution.toImage with that step or those piece positions highlighted. The local
 * curStepIndex is shared by the step adapter's getView and the step click listener. Fragments and
 * tab titles are added in the same order, so page positions line up with titles.
 */
package com.lanlabex.glasscutter.ui.activity

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.fastjson.JSONObject
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.lanlabex.commonlib.activity.BaseAppCompatActivity
import com.lanlabex.commonlib.utils.Utils
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.databinding.ActivityGlassCutSolutionBinding
import com.lanlabex.glasscutter.netservice.glass.CombineJS
import com.lanlabex.glasscutter.netservice.glass.CutProject
import com.lanlabex.glasscutter.netservice.glass.CutStep
import com.lanlabex.glasscutter.netservice.glass.GlassJS
import com.lanlabex.glasscutter.netservice.glass.ImageBuilder
import com.lanlabex.glasscutter.ui.databinding.DataAdapter
import com.lanlabex.glasscutter.ui.fragment.CutConfigFragment
import com.lanlabex.glasscutter.ui.fragment.GlassCutStepFragment
import com.lanlabex.glasscutter.ui.fragment.GlassListFragment
import com.lanlabex.glasscutter.ui.glass.Glass
import com.lanlabex.glasscutter.ui.glass.GlassPiece
import com.lanlabex.glasscutter.ui.glass.GlassPieceCutResultAdapter
import com.lanlabex.glasscutter.ui.utils.Utils.fmt

class GlassCutSolutionDisplayActivity : BaseAppCompatActivity() {
    private lateinit var binding: ActivityGlassCutSolutionBinding

    /**
     * Hands out the fragments built in initData by position, so the page count is the size of that
     * list.
     */
    class MyPagerAdapter(
        fm: FragmentManager,
        lifecycle: Lifecycle,
        private val fragments: List<Fragment>
    ) : FragmentStateAdapter(fm, lifecycle) {
        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGlassCutSolutionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the screen on while this window is shown, so it stays lit while the user follows
        // the steps.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )

        // Must run after setContentView, since initData writes to views reached through binding.
        initData()
    }

    private fun initData() {
        val extras = intent.extras
        // Without extras nothing below runs, so the toolbar, image and pager stay unset.
        if (null != extras) {
            // Bundle.getInt returns 0 for a missing key, so either index falls back to the first
            // entry.
            val solutionIndex = extras.getInt("solutionIndex")
            val imageIndex = extras.getInt("imageIndex")
            // The title counts images from 1, so imageIndex 0 shows as 第 1 张.
            setToolBar(binding.toolbar.toolbar, "切法（第 ${imageIndex + 1} 张）")
            ImmersionBar.with(this)
                .statusBarColor(R.color.gray_light)
                .fullScreen(false)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.white)
                .init()

            val project =
                JSONObject.parseObject(extras.getString("cutProject"), CutProject::class.java)

            // The image to show: entry imageIndex of the cut solutions in progress entry
            // solutionIndex.
            val solution = project.cutProgressList[solutionIndex].cutSolutions[imageIndex]

            // Combines from every image of the same progress are gathered, so a list name gets the
            // same tag on each image. For example, names B, A, blank, A give the sorted list A, B;
            // A takes the first tag and B the second.
            val cutSolutions = project.cutProgressList[solutionIndex].cutSolutions
            val allCombines = mutableListOf<CombineJS>()
            for (cutSolution in cutSolutions) {
                allCombines.addAll(cutSolution.allCombines())
            }
            val allCombineListName = allCombines.filter { it.listName.isNotBlank() }
                .map { it.listName }
                .distinct()
                .sorted()

            // Circled number tags that replace list names, by their sorted position
            val listTags =
                "\u2460\u2461\u2462\u2463\u2464\u2465\u2466\u2467\u2468\u2469\u246a\u246b\u246c\u246d\u246e\u246f\u2470\u2471\u2472\u2473\u3251\u3252\u3253\u3254\u3255\u3256\u3257\u3258\u3259\u325a\u325b\u325c\u325d\u325e\u325f\u32b1\u32b2\u32b3\u32b4\u32b5\u32b6\u32b7\u32b8\u32b9\u32ba\u32bb\u32bc\u32bd\u32be\u32bf"

            // This rewrites listName in place on this image's combines only. The labels section
            // further down relies on these names already being tags. Names past the last tag (more
            // than 50 lists) keep their text.
            for (x in solution.allCombines()) {
                // Blank names are not in allCombineListName, so indexOf gives -1, which fails the
                // indices check, and they are left as they are.
                val index = allCombineListName.indexOf(x.listName)
                if (index in listTags.indices) {
                    x.listName = listTags[index].toString()
                }
            }
            // Both flags are read once here and reused by every redraw below.
            val showLNLabel = Configs.global.glassGlobalConfig.isShowLNLabel
            val showColor = Configs.global.glassGlobalConfig.isShowColor
            // Called with the glass width and the screen width before the first toImage call
            // below.
            ImageBuilder.setRatio(
                solution.glass.width,
                Utils.getScreenWidth(this)
            )
            binding.image.setImageBitmap(
                solution.toImage(showStack = true, showLNLabel = showLNLabel, showColor = showColor)
            )
            // Tapping the image redraws the plain view, which clears piece positions shown by an
            // output click. It does not reset curStepIndex, so a selected step row stays
            // highlighted.
            binding.image.setOnClickListener {
                binding.image.setImageBitmap(
                    solution.toImage(showStack = true, showLNLabel = showLNLabel, showColor = showColor)
                )
            }
            // Holds the id of the selected step row, or null when no step is selected; set by the
            // click listener and read by getView.
            var curStepIndex: Long? = null
            val glassCutStepDataAdapter =
                object : DataAdapter<CutStep>(this, R.layout.glass_cut_step) {
                    override fun getView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup?
                    ): View {
                        // Reuses a recycled row when one is given, otherwise inflates the
                        // adapter's layout with no parent.
                        val itemView = convertView ?: LayoutInflater.from(this@GlassCutSolutionDisplayActivity).inflate(
                            viewLayout, null
                        )
                        val stepView = itemView.findViewById<TextView>(R.id.step)
                        val textView = itemView.findViewById<TextView>(R.id.text)
                        val cutDirectView = itemView.findViewById<TextView>(R.id.cutDirect)
                        val radioView = itemView.findViewById<TextView>(R.id.radio)
                        val glassStep = getItem(position)
                        // Step numbers start at 1: the row at position 0 shows the step string
                        // followed by 1.
                        stepView.text = String.format("%s%d", getString(R.string.step), position + 1)
                        textView.text = String.format("%d x %d", glassStep.width, glassStep.height)

                        // A nonzero lineX is shown as 纵切, split as lineX against width minus
                        // lineX; width 1000 and lineX 300 show fmt(300) : fmt(700). Otherwise the
                        // row is 横切 and the order flips: height minus lineY comes first, so height
                        // 800 and lineY 200 show fmt(600) : fmt(200).
                        if (glassStep.lineX != 0F) {
                            cutDirectView.text = "纵切"
                            radioView.text =
                                String.format(
                                    "%s : %s",
                                    fmt(glassStep.lineX),
                                    fmt(glassStep.width - glassStep.lineX)
                                )
                        } else {
                            cutDirectView.text = "横切"
                            radioView.text =
                                String.format(
                                    "%s : %s",
                                    fmt(glassStep.height - glassStep.lineY),
                                    fmt(glassStep.lineY)
                                )
                        }
                        // The stored click id is compared with the row position, and only a
                        // matching row turns green; every other row is reset to white because rows
                        // are recycled.
                        if (curStepIndex != null && position.toLong() == curStepIndex) {
                            itemView.setBackgroundColor(getColor(R.color.glass_green))
                        } else {
                            itemView.setBackgroundColor(Color.WHITE)
                        }
                        return itemView
                    }
                }

            val onItemClickListener = AdapterView.OnItemClickListener { _, _, i, l ->
                runOnUiThread {
                    // Clicking the selected step again clears the selection and restores the full
                    // image.
                    if (l == curStepIndex) {
                        // Clicked step was already selected
                        curStepIndex = null
                        binding.image.setImageBitmap(
                            solution.toImage(showStack = true, showLNLabel = showLNLabel, showColor = showColor)
                        )
                    } else {
                        // Select the clicked step
                        curStepIndex = l
                        // The step is fetched by position i, while the selection is stored by id
                        // l.
                        val glassStep = glassCutStepDataAdapter.getItem(i)
                        binding.image.setImageBitmap(
                            solution.toImage(
                                showStack = true,
                                showInfo = false,
                                showStep = glassStep,
                                showLNLabel = showLNLabel,
                                showColor = showColor
                            )
                        )
                    }
                    // Makes getView run again so the green highlight moves to the new selection or
                    // is removed.
                    glassCutStepDataAdapter.notifyDataSetChanged()
                }
            }

            // Rows are added after the listener is built; the listener reads the adapter only when
            // a click happens.
            glassCutStepDataAdapter.addAll(solution.getCutSteps())

            val outputAdapter =
                GlassPieceCutResultAdapter(baseContext)
            // One row per distinct piece size in the depot, carrying how many pieces of that size
            // there are.
            for ((glassJs, count) in solution.getDepot().glassMap) {
                outputAdapter.add(GlassPiece(Glass(glassJs.width, glassJs.height), count))
            }
            val outputOnClick = AdapterView.OnItemClickListener { _, _, i, _ ->
                val glassPiece = outputAdapter.getItem(i)
                // A GlassJS with the clicked piece's width and height is built to look up where
                // pieces of that size sit on this image.
                val gt = GlassJS(glassPiece.glass.width, glassPiece.glass.height)
                val infoList = solution.getGlassPositions(gt)
                runOnUiThread {
                    binding.image.setImageBitmap(
                        solution.toImage(
                            showStack = true,
                            showInfo = false,
                            positions = infoList,
                            showLNLabel = showLNLabel,
                            showColor = showColor
                        )
                    )
                    // Only the output list is refreshed; curStepIndex keeps its value.
                    outputAdapter.notifyDataSetChanged()
                }
            }

            val wasteAdapter =
                GlassPieceCutResultAdapter(baseContext)
            val residualAdapter =
                GlassPieceCutResultAdapter(baseContext)
            // Remaining pieces are split on tHeight against the configured error. With error 5, a
            // tHeight of 20 goes to residual, 3 goes to waste, and 0 or less goes to neither list.
            for ((glassJs, count) in solution.getRemain().glassMap) {
                if (glassJs.tHeight > Configs.global.glassGlobalConfig.error) {
                    residualAdapter.add(
                        GlassPiece(
                            Glass(
                                glassJs.width,
                                glassJs.height
                            ), count
                        )
                    )
                } else if (glassJs.tHeight > 0) {
                    wasteAdapter.add(
                        GlassPiece(
                            Glass(
                                glassJs.width,
                                glassJs.height
                            ), count
                        )
                    )
                }
            }

            // The order of the adds below must match the order of tabTextList, because both are
            // read by position.
            val fragments: MutableList<Fragment> = ArrayList()
            val stepFragment =
                GlassCutStepFragment(glassCutStepDataAdapter, onItemClickListener)
            fragments.add(stepFragment)
            val outputFragment =
                GlassListFragment(outputAdapter, outputOnClick)
            // Residual and waste lists get no click listener, so tapping them leaves the image as
            // it is.
            val residualFragment = GlassListFragment(
                residualAdapter, null
            )
            val wasteFragment =
                GlassListFragment(
                    wasteAdapter, null
                )

            fragments.add(outputFragment)
            fragments.add(residualFragment)
            fragments.add(wasteFragment)

            val configFragment =
                CutConfigFragment()

            // Parameter rows show whether texture is kept, as 是 or 否, and the kerf size in mm.
            configFragment.configItemList.add(CutConfigFragment.CutConfigItem().also {
                it.title = "保持纹理："
                it.value = if (project.isKeepWenLi) "是" else "否"
            })

            configFragment.configItemList.add(CutConfigFragment.CutConfigItem().also {
                it.title = "刀口尺寸："
                it.value = "${project.splitSize} mm"
            })

            if (allCombineListName.isNotEmpty()) {
                // Only the tags set earlier are labelled; blank names and names left as text are
                // not. Looking each tag up in listTags gives its sorted index, which maps it back
                // to the original list name.
                for ((index, listName) in solution.allCombines().map { it.listName }
                    .filter { it.length == 1 && it in listTags }.distinct()
                    .sorted().withIndex()) {
                    // Example: with names A and B and this image using only B, B's tag sits at
                    // index 1 in listTags, so the row shows 标号 plus the tag with the value B.
                    configFragment.configItemList.add(CutConfigFragment.CutConfigItem().also {
                        it.title = "标号$listName:"
                        it.value = allCombineListName[listTags.indexOf(
                            listName
                        )]
                    })
                }
            }
            fragments.add(configFragment)

            binding.viewPager.adapter = MyPagerAdapter(supportFragmentManager, lifecycle, fragments)
            // There are five pages, so a limit of 5 keeps every page built once the pager is laid
            // out.
            binding.viewPager.offscreenPageLimit = 5
            val tabTextList: MutableList<String> =
                ArrayList()
            tabTextList.add("切割\n步骤")
            // Each list tab title shows its adapter's glassCount, the number of pieces in that
            // list.
            tabTextList.add(String.format("出料\n(%d块)", outputAdapter.glassCount))
            tabTextList.add(String.format("剩料\n(%d块)", residualAdapter.glassCount))
            tabTextList.add(String.format("废料\n(%d块)", wasteAdapter.glassCount))
            tabTextList.add("参数")
            // Tab titles come from tabTextList by page position; attach runs after the pager
            // adapter is set.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.text = tabTextList[position]
            }.attach()
        }
    }
}
