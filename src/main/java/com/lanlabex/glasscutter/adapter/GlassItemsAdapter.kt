/*
 * Shows the glass pieces of one glass type as list rows, and lets each row rotate, edit, delete or
 * select its piece. getView reads the show flags from the parent GlassTypeItemsAdapter. Edits and
 * deletes go back through that adapter's editGlassItem, while rotation and selection write
 * straight to the item with update(). Row data lives in the DataAdapter base lists: add screens
 * out duplicates, and clear also removes the matching database rows.
 */
package com.lanlabex.glasscutter.adapter

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.hjq.toast.ToastUtils
import com.lanlabex.dbtablehelper.DBWhereClause
import com.lanlabex.glasscutter.R
import com.lanlabex.glasscutter.database.DBHelper
import com.lanlabex.glasscutter.database.GlassItem
import com.lanlabex.glasscutter.database.GlassTypeItem
import com.lanlabex.glasscutter.ui.databinding.DataAdapter
import com.lanlabex.glasscutter.ui.dialog.ConfirmDialog
import com.lanlabex.glasscutter.ui.dialog.GlassItemEditIncreaseDecreaseDialog
import com.lanlabex.glasscutter.ui.view.GlassImageView

class GlassItemsAdapter(
    context: Context,
    private val glassTypeID:Long,
    private val glassTypeItemsAdapter: GlassTypeItemsAdapter,
    var glassTypeItem: GlassTypeItem?
) : DataAdapter<GlassItem>(
    context,
    R.layout.glass_item_list_view,
    null
) {

    var thicknessItemID: Long = 0

    /**
     * Starts with no value, while the area starts at 0f, so observers of the count may see null
     * first.
     */
    var selectTotalCount = MutableLiveData<Int>()
    var selectTotalArea = MutableLiveData<Float>(0f)



    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Recycled rows keep their old listeners, so every listener below is set again on each
        // call to capture this position's glassItem.
        val root = convertView ?: LayoutInflater.from(context).inflate(viewLayout, null)
        val textSize = root.findViewById<TextView>(R.id.size)
        val imageView = root.findViewById<GlassImageView>(R.id.imageView)
        val count = root.findViewById<TextView>(R.id.count)
        val delete = root.findViewById<ImageView>(R.id.delete)
        val edit = root.findViewById<ImageView>(R.id.edit)
        val isNewAdded = root.findViewById<ImageView>(R.id.isNewAdded)
        val increase = root.findViewById<ImageView>(R.id.increase)
        val decrease = root.findViewById<ImageView>(R.id.decrease)
        val rotate = root.findViewById<ImageView>(R.id.rotate)
        val isSelected = root.findViewById<CheckBox>(R.id.isSelected)
        val glassItem = getItem(position)

        textSize.text = "%d x %d".format(glassItem.getViewWidth(), glassItem.getViewHeight())
        textSize.text = "%d x %d".format(glassItem.width, glassItem.height)


        imageView.setGlassColor(glassItem.getColorItem().color)
        count.text = glassItem.count.toString()

        increase.visibility = View.GONE
        decrease.visibility = View.GONE
        rotate.visibility = View.GONE

        delete.visibility =
            if (glassTypeItemsAdapter.showDelete) View.VISIBLE else View.GONE
        edit.visibility =
            if (glassTypeItemsAdapter.showEdit) View.VISIBLE else View.GONE
        rotate.visibility =
            if (glassTypeItemsAdapter.showRotate) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the badge's space, so row layouts line up whether or
        // not the piece is new.
        isNewAdded.visibility =
            if (glassItem.isNewAdded) View.VISIBLE else View.INVISIBLE

        isSelected.isChecked = glassItem.isSelected
        // Swapping width and height turns the piece by 90 degrees. For example, 600 x 400 becomes
        // 400 x 600. The change is saved with update() before the parent adapter is told to redraw
        // its children.
        rotate.setOnClickListener {
            val w = glassItem.width
            glassItem.width = glassItem.height
            glassItem.height = w
            glassItem.update()
            glassTypeItemsAdapter.notifyChildDataSetChanged()
            ToastUtils.show("已旋转90度")
        }

        edit.setOnClickListener {
            // The type is looked up by the item's own glassTypeID, while delete below uses the
            // adapter's glassTypeID.
            val glassTypeItem =
                DBHelper.global.glassTypeItem[glassItem.glassTypeID]
            val dialog = GlassItemEditIncreaseDecreaseDialog(context
            ) { count -> glassTypeItemsAdapter.editGlassItem(glassTypeItem, glassItem, count) }
            dialog.setOnShowListener {
                dialog.setItemText(
                    "%d x %d ( %d%s )".format(
                        glassItem.getViewWidth(),
                        glassItem.getViewHeight(),
                        glassItem.count,
                        context.getString(R.string.piece)
                    )
                )
                // Capping the dialog at the current count keeps a decrease from going below zero
                // pieces.
                dialog.maxCount = glassItem.count
                dialog.setIcon(R.drawable.ic_edit)
                dialog.setTitle(context.getString(R.string.edit))
            }
            dialog.show()
        }

        isSelected.setOnClickListener {
            // The new checkbox state is saved at once. The callback registered below is only
            // attached when the drawable now in use is an AnimatedVectorDrawable.
            glassItem.isSelected=isSelected.isChecked
            glassItem.update()

            isSelected.buttonDrawable?.current.let {
                if (it != null && it is AnimatedVectorDrawable) {
                    it.registerAnimationCallback(
                        AnimateCallback(
                        it,
                        glassTypeItemsAdapter
                    ))

                }
            }
        }

        delete.setOnClickListener {
            val message = "确定要删除 %d x %d 吗?".format(glassItem.getViewWidth(), glassItem.getViewHeight())
            ConfirmDialog.onDelete(context, message) { d, w ->
                val glassTypeItem =
                    DBHelper.global.glassTypeItem[glassTypeID]
                // Passing the negative of the full count removes every piece. For example, a count
                // of 3 sends -3.
                glassTypeItemsAdapter.editGlassItem(
                    glassTypeItem,
                    glassItem,
                    -glassItem.count
                )
            }
        }


        return root
    }

    override fun clear() {
        // Deletes the database rows for this type first, then empties the in-memory list, so
        // nothing stale is left to reload.
        DBHelper.global.glassItems.delete(
            DBWhereClause.where().equal("glassTypeID",glassTypeID)
        )
        super.clear()
    }

    /**
     * Sums the piece counts over allItems, not just the shown items, and returns 0 when the list
     * is empty.
     */
    fun getGlassCount(): Int = allItems.sumOf { it.count }


    override fun addAll(glassItems: MutableList<out GlassItem>) {
        // Goes through add one at a time so duplicates are skipped. Each add scans the whole list,
        // so the cost grows with the square of the size.
        glassItems.forEach {
            add(it)
        }
    }

    // Skips items that are already in the list.
    override fun add(glassItem: GlassItem) {
        if (!items.any { it == glassItem })
            items.add(glassItem)
    }

    fun sort(){
        // Orders rows by colorItemID, lowest first. sortBy is stable, so rows with the same colour
        // keep their order. No change notification is sent here.
        items.sortBy { it.colorItemID }
    }

}
