/*
 * Holds the results for one glass type and color. It keeps separate adapters for waste, remaining,
 * rubbish and cut-method pieces, plus one for statistics. Each setter clears its adapter before
 * adding, so contents are replaced, not appended.
 */
package com.lanlabex.glasscutter.ui.glass

import android.content.Context

class GlassCutSolution(context: Context?) {
    var totalCutGlassCount = 0
    var glassTypeID: Long = 0
    var glassColorID: Long = 0
    var isExpand = false
    var totalOptimizeRatio = 0.0
    var wasteAdapter = GlassPieceCutResultAdapter(context)
    var remainAdapter = GlassPieceCutResultAdapter(context)
    var rubbishAdapter = GlassPieceCutResultAdapter(context)
    var cutViewAdapter = GlassCutMethodAdapter(context)
    var statisticsAdapter = GlassStatisticsAdapter(context)
    override fun hashCode(): Int {
        // Equal objects share both IDs and so the same sum. Type 3 with color 5 and type 5 with
        // color 3 both hash to 8 yet are unequal.
        return (glassTypeID + glassColorID).toInt()
    }

    override fun equals(other: Any?): Boolean {
        return other!!::class.java == javaClass && glassTypeID == (other as GlassCutSolution).glassTypeID && glassColorID == other.glassColorID
    }

    fun setUseGlass(glassCuts: List<GlassPiece>) {
        wasteAdapter.clear()
        wasteAdapter.addAll(glassCuts)
    }

    fun setRemainGlass(glassPieces: List<GlassPiece>) {
        remainAdapter.clear()
        remainAdapter.addAll(glassPieces)
    }

    fun setRubbishAdapter(glassPieces: List<GlassPiece>) {
        rubbishAdapter.clear()
        rubbishAdapter.addAll(glassPieces)
    }

    fun setMethodAdapter(glassPieces: List<GlassPiece>, totalGlassCount: Int) {
        cutViewAdapter.clear()
        cutViewAdapter.addAll(glassPieces)
        totalCutGlassCount = totalGlassCount
    }

    fun clear() {
        wasteAdapter.clear()
        remainAdapter.clear()
        rubbishAdapter.clear()
        // Leaves statisticsAdapter and the counters untouched.
        cutViewAdapter.clear()
        System.gc()
    }
}
