package com.lanlabex.glasscutter.ui.glass

/**
 * One label, value and unit row; all default to empty strings so binding never sees null.
 */
class GlassStatisticsItem {
    /**
     * The name (key) of the statistics
     */
    var title : String = ""
    /**
     * The unit of the statistics.
     */
    var unit : String = ""
    /**
     * The value(content) of the statistics
     */
    var value : String = ""
}
