/*
 * Renders each glass piece as a row with a drawn cut layout, its glass, count, 1-based page
 * number, optimize ratio as a percentage and a tally of labels by list name. The two flags choose
 * whether pieces are colored and whether labels are drawn. They are read on every getView call, so
 * changing them affects only rows drawn afterwards.
 */
package com.lanlabex.glasscutter.ui.glass

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanlabex.commonlib.utils.Utils
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.netservice.glass.ImageBuilder
import com.lanlabex.glasscutter.ui.databinding.DataAdapter

class GlassCutMethodAdapter(context: Context?) : DataAdapter<GlassPiece>(context, R.layout.glass_cut_method, null) {
    var isColorPiece = true
    var isShowLNLabel = true
    override fun getView(position: Int, contentView: View?, parent: ViewGroup): View {
        with(contentView ?: LayoutInflater.from(context).inflate(viewLayout, null)) {
            val image: ImageView = findViewById(R.id.image)
            val title: TextView = findViewById(R.id.title)
            val count: TextView = findViewById(R.id.count)
            val optimizeRatio: TextView = findViewById(R.id.optimizeRatio)
            val page: TextView = findViewById(R.id.page)
            val labelCount: TextView = findViewById(R.id.labelCount)
            val item = getItem(position)
            item?.run {
                // This cast needs the adapter to be built with an Activity context. The ratio is
                // set from the glass width and this reduced screen width before toImage is called.
                val movableWidth = Utils.getScreenWidth(this@GlassCutMethodAdapter.context as Activity) - 80
                ImageBuilder.setRatio(solution.glass.width, movableWidth)
                image.setImageBitmap(
                    solution.toImage(
                        true,
                        true,
                        null,
                        null,
                        if (!isColorPiece) Color.WHITE else null,
                        isShowLNLabel,
                        isColorPiece
                    )
                )
                with(title) {
                    text = this@run.glass.toString()
                }
                with(count) {
                    text = this@run.count.toString()
                }
                with(page) {
                    text = (position + 1).toString()
                }
                with(optimizeRatio) {
                    // For a ratio of 0.8567 this gives (85.67%).
                    text = String.format("(%3.2f%%)", this@run.optimizeRatio * 100)
                }
                with(labelCount) {
                    val allCombineCount =
                        solution.allCombines().asSequence().map { it.listName }.sorted().groupBy { it }
                    text = allCombineCount.run {
                        entries.map { "${it.key} : ${it.value.size}" }.joinToString(
                            " , ", "\u3010 ", " \u3011"
                        )
                    }
                }
            }
            return this
        }
    }

    override fun clear() {
        super.clear()
        // Requests a garbage collection after the rows' items are dropped.
        System.gc()
    }
}
