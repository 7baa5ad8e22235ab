/*
 * Shows one glass list's pieces grouped by thickness type in a ListView, where each type row holds
 * a nested list of pieces that is loaded from the database on first use and cached on the type
 * item. The nested adapters receive this adapter as a constructor argument. editGlassItem is the
 * path that changes counts: it finds or inserts the type and the piece, applies the count change,
 * removes entries that reach zero, refreshes both levels and reports the new total to the
 * listener. Each type's expanded state is saved to the database and redrawn through the row's
 * visible child view.
 */
package com.lanlabex.glasscutter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner

import com.lanlabex.dbtablehelper.DBWhereClause
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.database.DBHelper
import com.lanlabex.glasscutter.database.GlassItem
import com.lanlabex.glasscutter.database.GlassListItem
import com.lanlabex.glasscutter.database.GlassTypeItem
import com.lanlabex.glasscutter.ui.databinding.DataAdapter
import com.lanlabex.glasscutter.ui.views.MyListView

import java.util.Comparator

class GlassTypeItemsAdapter(
    context: Context?,
    private val listView: ListView,
    private val glassListID: Long,
    private val lifecycleOwner: LifecycleOwner? = null,
    private val glassCountChangedListener: IGlassCountChangedListener?
) : DataAdapter<GlassTypeItem>(context, R.layout.glass_list_item_list_view, null) {

    var showEdit = false
    var showDelete = false
    var showRotate = false
    /**
     * When true, getView also fills the totalArea text for each row.
     */
    var isShowTotalArea = false

    /**
     * Groups items by thickness ID, then orders by thickness item ID within each group.
     */
    fun sort() {
        val comparator: Comparator<GlassTypeItem> = Comparator.comparingLong(GlassTypeItem::getThicknessID)
            .thenComparing(GlassTypeItem::getThicknessItemID)
        items.sortWith(comparator)
    }

    override fun getView(position: Int, _convertView: View?, parent: ViewGroup): View {
        val convertView = _convertView ?: LayoutInflater.from(context).inflate(viewLayout, null)
        val thickness = convertView.findViewById<TextView>(R.id.thickness)
        val title = convertView.findViewById<ConstraintLayout>(R.id.title)
        val count = convertView.findViewById<TextView>(R.id.count)
        val glassTypeItem = getItem(position)
        val glassItems = convertView.findViewById<MyListView>(R.id.glassItems)
        // Fetched before the loops below read glassTypeItem.glassItemsAdapter, so that field is
        // already set the first time a row is shown.
        val glassItemAdapter: GlassItemsAdapter = getGlassItemAdapter(glassTypeItem)

        // 统计被选中的玻璃项
        val selectedItems: java.util.ArrayList<GlassItem> = java.util.ArrayList()
        for (glassItem in glassTypeItem.glassItemsAdapter.getAllItems()) {
            if (glassItem.isSelected) {
                selectedItems.add(glassItem)
            }
        }

        // 计算被选中玻璃项的总数量
        var totalCount = 0
        for (glassItem in selectedItems) {
            totalCount += glassItem.count
        }
        count.setText(totalCount.toString())
        if (isShowTotalArea) {
            val areaName = convertView.findViewById<TextView>(R.id.totalArea)
            // 统计被选中的玻璃项
            val selectedItems: java.util.ArrayList<GlassItem> = java.util.ArrayList()
            for (glassItem in glassTypeItem.glassItemsAdapter.getAllItems()) {
                if (glassItem.isSelected) {
                    selectedItems.add(glassItem)
                }
            }

            // 计算被选中玻璃项的总面积
            var totalArea = 0
            for (glassItem in selectedItems) {
                totalArea += glassItem.getArea() * glassItem.count
            }
            // The integer sum is divided by 1e6 and shown with three decimals, so a sum of 1500000
            // prints as 1.500m².
            areaName.text = String.format("%.3fm\u00b2", totalArea / 1e6f)
        }
        thickness.text = glassTypeItem.title
        glassItems.adapter = glassItemAdapter
        // Runs on every bind because a recycled convertView may still show another row's expanded
        // state.
        expand(convertView, position)
        // The click flips the flag, saves it to the database and redraws only this row instead of
        // the whole list.
        title.setOnClickListener {
            glassTypeItem.isExpand = !glassTypeItem.isExpand
            DBHelper.global.glassTypeItem.update(glassTypeItem.id, glassTypeItem)
            expand(position)
        }
        return convertView
    }

    /**
     * After the first call, the cached adapter is returned, so its in-memory selections and counts
     * are kept when rows are rebound.
     */
    private fun getGlassItemAdapter(glassTypeItem: GlassTypeItem): GlassItemsAdapter {
        var glassItemsAdapter = glassTypeItem.glassItemsAdapter
        if (glassItemsAdapter == null) {
            glassItemsAdapter = GlassItemsAdapter(context, glassTypeItem.id, this, glassTypeItem)
            val glassItems = DBHelper.global.glassItems.getAll(DBWhereClause.where().equal("glassTypeID", glassTypeItem.id))
            glassItemsAdapter.addAll(glassItems)
            glassItemsAdapter.sort()
            glassTypeItem.glassItemsAdapter = glassItemsAdapter
        }
        return glassItemsAdapter
    }

    /**
     * count is added to the matching piece's count, so a negative value lowers it; a type is
     * matched by thicknessItemID, and a new one gets this list's ID and its database ID before it
     * is added and sorted in.
     */
    fun editGlassItem(tmpGlassTypeItem: GlassTypeItem, tmpGlassItem: GlassItem, count: Int) {
        var glassTypeItem: GlassTypeItem? = getAllItems().stream()
            .filter { glassTypeItem1: GlassTypeItem -> glassTypeItem1.thicknessItemID == tmpGlassTypeItem.thicknessItemID }.findFirst().orElse(null)
        if (glassTypeItem == null) {
            tmpGlassTypeItem.glassListID = glassListID
            val glassTypeItemID = DBHelper.global.glassTypeItem.insert(tmpGlassTypeItem)
            tmpGlassTypeItem.id = glassTypeItemID
            add(tmpGlassTypeItem)
            sort()
            notifyDataSetChanged()
            glassTypeItem = tmpGlassTypeItem
        }
        glassTypeItem.isExpand = true
        glassTypeItem.update()
        // Matching uses GlassItem equality, so equals decides whether an edit updates an existing
        // piece or inserts a new one.
        var tmpItem: GlassItem? = getGlassItemAdapter(glassTypeItem).allItems
            .stream()
            .filter { glassItem: GlassItem -> glassItem == tmpGlassItem }
            .findFirst()
            .orElse(null)
        if (tmpItem == null) {
            tmpGlassItem.glassTypeID = glassTypeItem.id
            val glassItemID = DBHelper.global.glassItems.insert(tmpGlassItem)
            tmpGlassItem.id = glassItemID
            glassTypeItem.glassItemsAdapter.add(tmpGlassItem)
            tmpItem = tmpGlassItem
        }
        tmpItem.addCount(count)
        tmpItem.update()
        tmpItem.isNewAdded = true
        // With a count of 2 and a change of -2 the piece reaches 0, so it is deleted from the
        // database and the nested adapter, and the type is deleted as well if that was its last
        // piece.
        if (tmpItem.count == 0) {
            tmpItem.remove()
            glassTypeItem.glassItemsAdapter.delete(tmpItem)
            if (glassTypeItem.glassItemsAdapter.count == 0) {
                glassTypeItem.remove()
                delete(glassTypeItem)
            }
            notifyDataSetChanged()
        }
        notifyDataSetChanged()
        glassTypeItem.glassItemsAdapter.sort()
        glassTypeItem.glassItemsAdapter.notifyDataSetChanged()
        if (glassCountChangedListener != null) {
            // glassCount is recomputed across all types after the change.
            glassCountChangedListener.onGlassCountChanged(glassCount)
        }
    }

    override fun clear() {
        // Calls clear on the GlassListItem for this list's ID before the in-memory rows are
        // dropped.
        GlassListItem.fromGlassListID(glassListID).clear()
        super.clear()
    }

    private fun expand(convertView: View, position: Int) {
        val glassItemsMyListView = convertView.findViewById<MyListView>(R.id.glassItems)
        val isExpand = convertView.findViewById<ImageView>(R.id.expand)
        if (getItem(position)!!.isExpand) {
            glassItemsMyListView.visibility = View.VISIBLE
            isExpand.setImageResource(R.drawable.ic_collapse_black_24dp)
        } else {
            glassItemsMyListView.visibility = View.GONE
            isExpand.setImageResource(R.drawable.ic_expand_black_24dp)
        }
    }

    /**
     * Types that have never been shown or edited have no nested adapter yet and are skipped.
     */
    fun notifyChildDataSetChanged() {
        for (item in getAllItems()) {
            item!!.glassItemsAdapter?.notifyDataSetChanged()
        }
    }

    private fun expand(position: Int) {
        val visiblePosition = listView.firstVisiblePosition
        // Child views are indexed from the first visible row, so position 7 with first visible
        // position 5 uses child 2.
        val view = listView.getChildAt(position - visiblePosition)
        expand(view, position)
    }

    /**
     * Calling getGlassItemAdapter here loads and caches the nested adapter of any type that has
     * not been shown yet.
     */
    val glassCount: Int
        get() {
            var count = 0
            for (item in getAllItems()) {
                count += getGlassItemAdapter(item).getGlassCount()
            }
            return count
        }

    /**
     * Declared as a fun interface so that callers can pass a lambda.
     */
    fun interface IGlassCountChangedListener {
        fun onGlassCountChanged(count: Int)
    }

}
