/*
 * Fills each statistics row by copying an item's title, value and unit strings into three text
 * views, one per field.
 */
package com.lanlabex.glasscutter.ui.glass

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.ui.databinding.DataAdapter

class GlassStatisticsAdapter(context: Context?) : DataAdapter<GlassStatisticsItem>(context, R.layout.item_statistics) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // The row view comes from DataAdapter's one-argument getView.
        val view = getView(convertView)
        val title: TextView = view.findViewById(R.id.title)
        val value: TextView = view.findViewById(R.id.value)
        val unit: TextView = view.findViewById(R.id.unit)
        val item = getItem(position)

        // The strings are shown exactly as stored, so any formatting must already be in the item.
        title.text = item.title
        value.text = item.value
        unit.text = item.unit

        return view
    }
}
