/*
 * Maps one glass list to a database row through DBField annotations and manages the glass type
 * rows tied to it by their glassListID column. A list is made with stock or require, which set
 * glassItemType and the default isSelected and stamp addTime. insert then stores it and keeps the
 * generated id, which every child query filters on. remove deletes the child rows through clear
 * before deleting the list row. glassCount and toJsonGlassList query the child rows again on each
 * call.
 */
package com.lanlabex.glasscutter.database

import com.lanlabex.dbtablehelper.DBField
import com.lanlabex.dbtablehelper.DBWhereClause
import com.lanlabex.glasscutter.data.JsonGlassList

open class GlassListItem() {
    @DBField(type = "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL", isKey = true)
    var id: Long = 0

    @DBField(type = "VARCHAR(64)")
    var name: String? = null

    @DBField(type = "INTEGER")
    var glassItemType = 0

    @DBField(type = "INTEGER")
    var addTime: Long = 0

    @DBField(type = "INTEGER")
    var isSelected = true
    var glassTypeItems: List<GlassTypeItem> = ArrayList()

    /**
     * Runs a new query on each call, matching child rows whose glassListID equals this list's id.
     */
    fun getAllGlassTypeItems(): List<GlassTypeItem> {
        return DBHelper.global.glassTypeItem.getAll(
            DBWhereClause.where().equal("glassListID", id)
        )
    }

    fun clear() {
        for (glassTypeItem in getAllGlassTypeItems()) {
            glassTypeItem.remove()
        }
    }

    fun removeGlass(glassTypeID: Long, glassColorID: Long) {
        GlassTypeItem.fromGlassTypeID(glassTypeID)
    }

    /**
     * Children are removed first, so no glass type row is left pointing at a list id that no
     * longer exists.
     */
    fun remove() {
        clear()
        DBHelper.global.glassListItem.delete(
            DBWhereClause.where().equal("id", id)
        )
    }


    /**
     * Call this before any child query, since until it runs id is still 0.
     */
    fun insert() {
        id = DBHelper.global.glassListItem.insert(this)
    }

    /**
     * Worked case: two child rows with glassCount 3 and 5 give 8.
     */
    val glassCount: Int
        get() {
            val allGlassTypeItems = DBHelper.global.glassTypeItem.getAll(
                DBWhereClause.where().equal("glassListID", id)
            )
            return allGlassTypeItems.stream().mapToInt { obj: GlassTypeItem -> obj.glassCount }
                .sum()
        }

    /**
     * The JSON list carries this list's id, and only the glass types that pass the filter below
     * are added to it.
     */
    fun toJsonGlassList(): JsonGlassList {
        val list = JsonGlassList(id)
        val allGlassTypeItems = DBHelper.global.glassTypeItem.getAll(
            DBWhereClause.where().equal("glassListID", id)
        )
        for (glassTypeItem in allGlassTypeItems) {
            val glassItemList = glassTypeItem.glassItems
            // Skip glass types with no selected pieces
            if (glassItemList.filter { it.isSelected }.sumBy { it.count } == 0)
                continue
            // Each kept type is converted with this list's name passed along.
            list.add(glassTypeItem.toJsonGlassType(name))
        }
        return list
    }

    /**
     * Hash and equals both rest on id alone, so two objects loaded for the same row are equal.
     */
    override fun hashCode(): Int {
        return id.toInt()
    }

    override fun equals(other: Any?): Boolean {
        return other!!.javaClass == javaClass && (other as GlassListItem).id == id
    }

    companion object {
        /**
         * These values go in glassItemType, and getAll filters on them.
         */
        const val STOCK_TYPE = 0
        const val REQUIRE_TYPE = 1

        @JvmStatic
        fun fromGlassListID(glassListID: Long): GlassListItem {
            // Throws for a missing row.
            return DBHelper.global.glassListItem.get(glassListID)
        }

        /**
         * Stock lists start with isSelected true.
         */
        @JvmStatic
        fun stock(name: String?): GlassListItem {
            return GlassListItem(name, STOCK_TYPE, true)
        }

        /**
         * Require lists start with isSelected false.
         */
        @JvmStatic
        fun require(name: String?): GlassListItem {
            return GlassListItem(name, REQUIRE_TYPE, false)
        }

        @JvmStatic
        fun getAll(glassItemType: Int): List<GlassListItem> {
            return DBHelper.global.glassListItem.getAll(
                DBWhereClause.where().equal("glassItemType", glassItemType)
            )
        }
    }

    /**
     * id stays 0 here and is set only by insert.
     */
    constructor(name: String?, glassItemType: Int, isSelected: Boolean) : this() {
        this.name = name
        this.glassItemType = glassItemType
        addTime = System.currentTimeMillis()
        this.isSelected = isSelected
    }
}
