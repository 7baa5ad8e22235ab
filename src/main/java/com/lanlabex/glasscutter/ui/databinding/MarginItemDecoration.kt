package com.lanlabex.glasscutter.ui.databinding

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even margins around the items of a grid with spanCount columns (orientation VERTICAL = 1) or
 * rows: margin on every outer edge and between the items.
 */
class MarginItemDecoration(private val margin: Int, private val spanCount: Int, private val orientation: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // While an item is being removed the position can be -1, which is not in the first line.
        val position = parent.getChildAdapterPosition(view)
        // The first line of items also gets the margin on its leading edge.
        val firstLine = position in 0 until spanCount
        if (orientation == RecyclerView.VERTICAL) {
            // With margin 16: left and right get 8 each, giving 16 between columns; bottom gets
            // 16, and the first row also gets 16 on top. An odd margin such as 15 gives 7 per
            // side.
            outRect.set(margin / 2, if (firstLine) margin else 0, margin / 2, margin)
        } else {
            outRect.set(if (firstLine) margin else 0, margin / 2, margin, margin / 2)
        }
    }
}
