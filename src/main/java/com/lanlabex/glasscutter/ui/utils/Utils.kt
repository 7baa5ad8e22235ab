/*
 * Formats numbers, dropping the decimal part when the value is whole.
 */
package com.lanlabex.glasscutter.ui.utils

object Utils {
    fun fmt(d: Double): String {
        // For example, 3.0 gives "3" and 2.5 gives "2.5".
        return if (d == d.toLong().toDouble()) String.format("%d", d.toLong()) else String.format("%s", d)
    }

    fun fmt(d: Float): String {
        return if (d == d.toLong().toFloat()) String.format("%d", d.toLong()) else String.format("%s", d)
    }
}
