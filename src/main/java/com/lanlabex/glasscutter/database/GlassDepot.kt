/*
 * Presents the GlassListItem rows of one list type, stock or require, stored in the global
 * database. Each read of allGlassListItems or selectedGlassListItems runs a fresh query ordered by
 * id descending. The export and title helpers build on those two queries, and nothing is cached
 * between calls. stock() makes sure one stock list exists before returning its depot, while
 * require() does not. Item-level helpers insert or delete GlassItem rows directly.
 */
package com.lanlabex.glasscutter.database

import com.lanlabex.dbtablehelper.DBWhereClause
import com.lanlabex.glasscutter.data.JsonGlassDepot
import com.lanlabex.glasscutter.netservice.glass.GlassJS

class GlassDepot(private val glassListType: Int) {
    private var glassListItemList: List<GlassListItem>? = null
    fun clear() {
        // The list is fetched once, then each row is deleted in turn; an empty list leaves nothing
        // to do.
        for (glassListItem in allGlassListItems) {
            glassListItem.remove()
        }
    }

    /**
     * 从GlassDepot移除指定玻璃
     */
    fun removeGlass(
        glassListID: Long,
        glassColorID: Long,
        glassTypeID: Long,
        glass: GlassJS,
        count: Int
    ) {
        // glassListItem is looked up but not used; the delete goes by the stored GlassItem of this
        // size, colour and type.
        val glassListItem = GlassListItem.fromGlassListID(glassListID)
        GlassItem.get(glass.width, glass.height, glassColorID, glassTypeID)?.remove()
    }

    fun remove(glassListItem: GlassListItem) {}

    /**
     * 获取所有GlassListItem
     */
    val allGlassListItems: List<GlassListItem>
        get() = DBHelper.global.glassListItem.getAll(
            DBWhereClause.where()
                .equal("glassItemType", glassListType)
                .orderDesc("id")
        )

    /**
     * 获取所有选中的GlassListItem
     */
    val selectedGlassListItems: List<GlassListItem>
        get() = DBHelper.global.glassListItem.getAll(
            DBWhereClause.where()
                .equal("glassItemType", glassListType)
                .and()
                .equal("isSelected", true)
                .orderDesc("id")
                .finish()
        )

    /**
     * 转成JsonGlassDepot
     */
    fun allToJsonGlassDepot(): JsonGlassDepot {
        val glassDepot = JsonGlassDepot()
        // Each list becomes one entry, in descending id order; with no lists the result is an
        // empty JsonGlassDepot.
        for (glassListItem in allGlassListItems) {
            glassDepot.add(glassListItem.toJsonGlassList())
        }
        return glassDepot
    }

    /**
     * Names of the selected lists, each wrapped in brackets, newest first: lists A (id 1) and B
     * (id 2) give "[B][A]", and no selection gives "".
     */
    val selectedTitle: String
        get() = StringBuilder().apply {
            selectedGlassListItems.forEach {
                append("[").append(it.name).append("]")
            }
        }.toString()

    /**
     * 获取选中的部分
     */
    fun selectedToJsonGlassDepot(): JsonGlassDepot {
        val depot = JsonGlassDepot()
        // Same as allToJsonGlassDepot but restricted to selected rows, so it is empty when none
        // are selected.
        for (item in selectedGlassListItems) {
            depot.add(item.toJsonGlassList())
        }
        return depot
    }

    companion object {
        @JvmStatic
        fun stock(): GlassDepot {
            val glassDepot = GlassDepot(GlassListItem.STOCK_TYPE)
            val glassListItems = glassDepot.allGlassListItems
            // A list named 默认 is inserted only when this type has none, so repeated calls do not
            // add more.
            if (glassListItems.isEmpty()) {
                val item = GlassListItem.stock("默认")
                item.insert()
            }
            return glassDepot
        }

        @JvmStatic
        fun require() = GlassDepot(GlassListItem.REQUIRE_TYPE)

        @JvmStatic
        fun addGlassItem(
            width: Int,
            height: Int,
            count: Int,
            colorID: Int,
            thicknessID: Int,
            listID: Int,
            depotType: Int
        ) {
            // thicknessID is stored as the new row's glassTypeID, and insert() records the
            // generated id on the item.
            GlassItem(width, height, count, colorID.toLong(), thicknessID.toLong()).insert()
        }
    }
}
