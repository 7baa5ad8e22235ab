package com.lanlabex.glasscutter.netservice.glass

/**
 * One cut of a sheet region at (x, y) of width × height: a non-zero lineX is a vertical cut at that
 * distance from the region's left, a non-zero lineY a horizontal cut from its top.
 */
class CutStep {
    var x: Int = 0
    var y: Int = 0
    var width: Int = 0
    var height: Int = 0
    /**
     * The cut lines are floats, so a cut may fall between whole units while the region stays in
     * whole units.
     */
    var lineX: Float = 0f
    var lineY: Float = 0f
}
