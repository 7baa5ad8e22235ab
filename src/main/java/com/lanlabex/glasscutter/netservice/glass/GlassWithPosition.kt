package com.lanlabex.glasscutter.netservice.glass

/**
 * A placed piece: its top-left corner (x, y) on the sheet and its size.
 */
class GlassWithPosition {
    /**
     * Position and size use the sheet's integer units; all are 0 until set.
     */
    var x: Int = 0
    var y: Int = 0
    var width: Int = 0
    var height: Int = 0
}
