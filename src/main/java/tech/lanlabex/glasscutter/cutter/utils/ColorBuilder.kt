/*
 * Gives each GlassJS a fixed color from a 19-entry palette, using process-wide companion state.
 * The map remembers assignments, so repeat calls return the same color, and colorIndex marks the
 * next palette entry to hand out.
 */
package tech.lanlabex.glasscutter.cutter.utils

import android.graphics.Color
import com.lanlabex.glasscutter.netservice.glass.GlassJS

class ColorBuilder {
  companion object {
    /**
     * Kept between 0 and size minus 1 because get wraps it.
     */
    private var colorIndex = 0
    private val availableColors = listOf(
      Color.rgb(229, 0, 13),
      Color.rgb(255, 127, 0),
      Color.rgb(255, 242, 0),
      Color.rgb(140, 201, 25),
      Color.rgb(17, 147, 82),
      Color.rgb(3, 115, 138),
      Color.rgb(26, 67, 155),
      Color.rgb(95, 35, 141),
      Color.rgb(212, 0, 57),
      Color.rgb(251, 103, 89),
      Color.rgb(251, 167, 157),
      Color.rgb(253, 217, 205),
      Color.rgb(210, 168, 159),
      Color.rgb(110, 168, 159),
      Color.rgb(234, 124, 104),
      Color.rgb(138, 101, 97),
      Color.rgb(138, 50, 7),
      Color.rgb(45, 60, 112),
      Color.rgb(80, 110, 112),
    )
    /**
     * Keys compare by GlassJS equality, so equal glasses share one color; entries are never
     * removed.
     */
    private val glassColors = mutableMapOf<GlassJS, Int>()

    // Returns the color already assigned to the glass, or assigns the next one, cycling through the palette.
    fun get(glass: GlassJS): Int {
      return if (glassColors.containsKey(glass)) {
        glassColors[glass]!!
      } else {
        val color = availableColors[colorIndex]
        // Example: after the 19th color (index 18), the index becomes 19, reaches the size and
        // resets to 0, so the 20th glass reuses the first color.
        colorIndex++
        if (colorIndex >= availableColors.size) {
          colorIndex = 0
        }
        glassColors[glass] = color
        color
      }
     }
  }
}
