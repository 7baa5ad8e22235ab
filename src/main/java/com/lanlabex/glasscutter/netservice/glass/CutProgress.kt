/*
 * Holds the cutting result for one glass type and colour: its solutions and whether calculation
 * has finished. It merges the solutions' remains or glass into GlassDepot collections.
 */
package com.lanlabex.glasscutter.netservice.glass

class CutProgress {
    var glassTypeID: Long = 0L//玻璃品种ID
    var glassColorID: Long = 0L//玻璃颜色ID
    override fun toString(): String {
        return "CutProgress(glassTypeID=$glassTypeID, glassColorID=$glassColorID, finished=$finished, cutSolutions=$cutSolutions)"
    }

    var finished: Boolean = false//此玻璃是否计算完成
    var cutSolutions = listOf<CutSolution>()

    fun getRemain(): GlassDepot {
        val depot = GlassDepot()
        cutSolutions.map { it.getRemain() }.forEach { depot.add(it) }
        return depot
    }

    fun getWaste(): GlassDepot {
        val depot = GlassDepot()
        // Adds each solution's glass field as-is, with nothing subtracted.
        cutSolutions.map { it.glass }.forEach { depot.add(it) }
        return depot
    }

    fun getRubbish(): GlassDepot {
        val depot = GlassDepot()
        cutSolutions.map { it.getRemain() }.forEach { depot.add(it) }
        return depot
    }
}
