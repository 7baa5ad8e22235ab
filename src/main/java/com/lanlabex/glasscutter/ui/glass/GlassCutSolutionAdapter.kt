/*
 * Shows each glass cut solution as a list row with a header that expands or collapses on click,
 * and a content area that, when expanded, holds four child lists (waste, cut method, remain,
 * rubbish) plus their count badges. Each row also has a statistics list and two checkboxes that
 * switch LN labels and piece coloring on the solution's cut view adapter and save the choice to
 * the global glass config. Clicks on a cut method item are passed, with the solution's row
 * position, to a handler set from outside.
 */
package com.lanlabex.glasscutter.ui.glass

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.config.Configs
import com.lanlabex.glasscutter.database.GlassColorItem
import com.lanlabex.glasscutter.database.GlassTypeItem
import com.lanlabex.glasscutter.ui.databinding.DataAdapter
import com.lanlabex.glasscutter.ui.views.MyListView

/**
 * Glass cut solution data adapter.
 * <p>
 * Supports setting item clicked handler at the GridView.
 *
 * @see MyListView
 */
class GlassCutSolutionAdapter(context: Context) : DataAdapter<GlassCutSolution>(context, R.layout.glass_cut_solution, null) {
    // Grid item click handler
    interface ICutMethodItemClickedHandler {
        /**
         * position is the solution's row in this adapter and itemID is the clicked item's position
         * inside that row's cut method grid.
         */
        fun onClicked(position: Int, itemID: Int)
    }

    /**
     * Stays null until set; while null, clicks on cut method items do nothing.
     */
    private var cutMethodItemClickedHandler: ICutMethodItemClickedHandler? = null

    /**
     * Set the interface of item click handler.
     */
    fun setCutMethodItemClickedHandler(cutMethodItemClickedHandler: ICutMethodItemClickedHandler?) {
        this.cutMethodItemClickedHandler = cutMethodItemClickedHandler
    }

    /**
     * Override [DataAdapter] to handle cutMethodGrid item.
     */
    @SuppressLint("SetTextI18n", "DefaultLocale")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The row view comes from DataAdapter's one-argument getView, so every lookup below runs
        // on each call, including for recycled rows.
        val view = getView(convertView)
        val wasteGrid: ListView = view.findViewById(R.id.wasteGridView)
        val cutMethodGrid: MyListView = view.findViewById(R.id.methodGridView)
        val remainGrid: ListView = view.findViewById(R.id.remainGridView)
        val rubbishGrid: ListView = view.findViewById(R.id.rubbishGridView)
        val wasteBadge: TextView = view.findViewById(R.id.waste)
        val cutMethodBadge: TextView = view.findViewById(R.id.method)
        val remainBadge: TextView = view.findViewById(R.id.remain)
        val rubbishBadge: TextView = view.findViewById(R.id.rubbish)
        val header : View = view.findViewById(R.id.header)
        val title : TextView = header.findViewById(R.id.title)
        val content : View = view.findViewById(R.id.content)
        val item = getItem(position)
        val expand : ImageView = header.findViewById(R.id.expand)

        // Statistic List
        val statisticsList : ListView = view.findViewById(R.id.statisticsListView)
        // Bound whether or not the row is expanded.
        statisticsList.adapter = item.statisticsAdapter

        // Show LN label or not
        val showLN : CheckBox = view.findViewById(R.id.showLabelBtn)
        // A recycled row still holds the listener of the solution it showed before.
        showLN.setOnCheckedChangeListener(null)
        // Assigning isChecked with a listener still attached would fire it, saving config and
        // redrawing the cut view for a change the user never made.
        showLN.isChecked = item.cutViewAdapter.isShowLNLabel
        showLN.setOnCheckedChangeListener { _, isChecked ->
            item.cutViewAdapter.isShowLNLabel = isChecked?:false
            // Also saved as the global setting, but only this solution's cut view adapter is
            // refreshed.
            Configs.global.glassGlobalConfig.isShowLNLabel = isChecked
            Configs.global.glassGlobalConfig.saveConfig()
            item.cutViewAdapter.notifyDataSetChanged()
        }

        // Color the glass piece or not
        val colorPiece : CheckBox = view.findViewById(R.id.colorBtn)
        // Same detach-then-set order as the label checkbox above, for the same reason.
        colorPiece.setOnCheckedChangeListener(null)
        colorPiece.isChecked = item.cutViewAdapter.isColorPiece
        colorPiece.setOnCheckedChangeListener { _, isChecked ->
            item.cutViewAdapter.isColorPiece = isChecked?:false
            Configs.global.glassGlobalConfig.isShowColor = isChecked
            Configs.global.glassGlobalConfig.saveConfig()
            item.cutViewAdapter.notifyDataSetChanged()
        }

        // Header
        header.setOnClickListener {
            item.isExpand = !item.isExpand
            // Rebuilds the visible rows so that the new isExpand value is applied below.
            notifyDataSetChanged()
        }
        content.visibility = if (item.isExpand) View.VISIBLE else View.GONE
        title.text = GlassTypeItem.fromThicknessID(item.glassTypeID).title + " " + GlassColorItem.fromColorItemID(item.glassColorID).name

        // The child lists and badges are only bound while expanded; a collapsed row keeps its
        // content hidden and skips this work.
        if (item.isExpand) {
            expand.setImageResource(R.drawable.ic_collapse_black_24dp)
            // WasteGrid
            wasteGrid.adapter = item.wasteAdapter
            wasteGrid.visibility = if (item.wasteAdapter.isEmpty()) View.GONE else View.VISIBLE

            // CutMethodGrid
            cutMethodGrid.adapter = item.cutViewAdapter
            cutMethodGrid.visibility = if (item.cutViewAdapter.isEmpty()) View.GONE else View.VISIBLE
            // position comes from the outer getView call, so each click reports which solution it
            // came from.
            cutMethodGrid.setOnItemClickListener { _, _, itemPosition, _ ->
                cutMethodItemClickedHandler?.run {
                    onClicked(position, itemPosition)
                }
            }
            // RemainGrid
            remainGrid.adapter = item.remainAdapter
            remainGrid.visibility = if (item.remainAdapter.isEmpty()) View.GONE else View.VISIBLE

            // RubbishGrid
            rubbishGrid.adapter = item.rubbishAdapter
            rubbishGrid.visibility = if (item.rubbishAdapter.isEmpty()) View.GONE else View.VISIBLE

            // Badge
            wasteBadge.text = "共 %d 块".format(item.wasteAdapter.glassCount)
            // A NaN ratio, for example from a zero total, is shown as 0; otherwise a ratio of
            // 0.8534 is printed as 85.34%.
            cutMethodBadge.text = "共 %d 块 (总优化率:%3.2f%%)".format(
                item.totalCutGlassCount,
                if (item.totalOptimizeRatio.isNaN()) 0f else item.totalOptimizeRatio * 100
            )
            remainBadge.text = "共 %d 块".format(item.remainAdapter.glassCount)
            rubbishBadge.text = "共 %d 块".format(item.rubbishAdapter.glassCount)
        } else {
            expand.setImageResource(R.drawable.ic_expand_black_24dp)
        }
        return view
    }

    /**
     * Clears the data and requests a garbage collection.
     */
    override fun clear() {
        super.clear()
        // Only asks the JVM to collect garbage once the rows' data is dropped; the JVM may ignore
        // the request.
        System.gc()
    }

}
