/*
 * Models one glass piece as a database row with size, count, colour and type, stored in the global
 * glassItems table. The constructors fill an instance, insert() stores it and keeps the generated
 * id, and update() and remove() rely on that id. subCount deletes the row once the count reaches
 * zero or below, and can then delete the row's GlassTypeItem. addCount only changes memory until
 * update() is called. The companion looks rows up by size, colour and type, and the view getters
 * treat the longer side as the width when drawing.
 */
package com.lanlabex.glasscutter.database

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.lanlabex.dbtablehelper.DBField
import com.lanlabex.dbtablehelper.DBWhereClause
import com.lanlabex.glasscutter.ui.glass.Glass
import kotlin.math.max
import kotlin.math.min

/**
 * 表示一块玻璃的模型
 */
open class GlassItem {
    /**
     * 该玻璃表数据库对应的id
     */
    @DBField(isKey = true, type = "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL")
    var id: Long = 0

    /**
     * 玻璃的宽度
     */
    @DBField(type = "INTEGER")
    var width: Int = 0

    /**
     * 玻璃的高度
     */
    @DBField(type = "INTEGER")
    var height: Int = 0

    /**
     * 玻璃的数量
     */
    @DBField(type = "INTEGER")
    var count: Int = 0

    /**
     * 该玻璃所对应的颜色按钮
     */
    @DBField(type = "INTEGER")
    var colorItemID: Long = 0

    /**
     * Type key that GlassItem.get filters on and that subCount passes to
     * GlassTypeItem.fromGlassTypeID.
     */
    @DBField(type = "INTEGER")
    var glassTypeID: Long = 0

    /**
     * 是否被选中
     */
    @DBField(type = "INTEGER")
    var isSelected = true
    /**
     * Carries no DBField annotation, unlike the stored fields above.
     */
    var isNewAdded = false

    /**
     * JvmOverloads generates the Java overloads; when they are omitted, colour and type default to
     * 1, not the field default of 0.
     */
    @JvmOverloads
    constructor(
        width: Int = 0,
        height: Int = 0,
        count: Int = 0,
        colorItemID: Long = 1,
        glassTypeID: Long = 1
    ) {
        this.width = width
        this.height = height
        this.colorItemID = colorItemID
        this.count = count
        this.glassTypeID = glassTypeID
    }

    /**
     * Leaves count at 0 and glassTypeID at 0, unlike the primary constructor's defaults of 1.
     */
    constructor(width: Int, height: Int, colorItemID: Long) {
        this.width = width
        this.height = height
        this.colorItemID = colorItemID
    }

    fun print() {
        // The selection flag prints as 1 or 0, for example "600 x 400, 1".
        Log.i("GlassItem", String.format("%d x %d, %d", width, height, if (isSelected) 1 else 0))
    }

    fun subCount(count: Int) {
        // Count 3 with subCount(3) reaches 0 and the row is deleted; subCount(1) leaves 2 and the
        // row is updated.
        this.count -= count
        if (this.count <= 0) {
            remove()
            // The check runs after this row's deletion, and the type row is removed only when its
            // glassCount is zero.
            val glassTypeItem = GlassTypeItem.fromGlassTypeID(glassTypeID)
            if (glassTypeItem.glassCount == 0) {
                glassTypeItem.remove()
            }
        } else {
            update()
        }
    }

    fun addCount(count: Int) {
        // Changes only the in-memory count; call update() to persist it.
        this.count += count
    }

    /**
     * 插入数据库
     */
    fun insert() {
        // The key returned by the table becomes id, which update() and remove() then use to find
        // the row.
        id = DBHelper.global.glassItems.insert(this)
    }

    /**
     * 更新修改在该数据库的数据
     */
    fun update() {
        DBHelper.global.glassItems.update(id, this)
    }

    /**
     * 获取玻璃的面积
     */
    fun getArea(): Int {
            // A 1200 x 800 piece gives 960000.
            return width * height
        }

    /**
     * 获取该玻璃的颜色按钮
     */
    fun getColorItem(): GlassColorItem {
        // Queries the colour row on every call; getGlassColorItem does the same lookup.
        return DBHelper.global.glassColorItem.get(colorItemID)
    }

    /**
     * 获取该玻璃的预览图
     */
    fun getColorPreviewBitmap(context: Context?): Bitmap {
        val glass = Glass(width, height)
        // Draws with the fixed arguments 150 and 2440 and this item's colour, so each call queries
        // the colour row.
        return glass.toBitmap(150, 2440, getColorItem().color, context)
    }

    fun getColorPreviewBitmap(context: Context?, width: Int, height: Int): Bitmap {
        // The width and height parameters shadow the fields, so the preview uses the passed size,
        // and width is also the first toBitmap argument.
        val glass = Glass(width, height)
        return glass.toBitmap(width, 2440, getColorItem().color, context)
    }

    /**
     * 获取该玻璃的颜色按钮
     */
    fun getGlassColorItem(): GlassColorItem {
        return DBHelper.global.glassColorItem.get(colorItemID)
    }

    /**
     * 获取在绘制界面时的宽度
     */
    fun getViewWidth(): Int {
        // Returns the longer side, so 800 x 1200 is drawn 1200 wide and 800 tall.
        return max(width, height)
    }

    /**
     * 获取在绘制界面时的高度
     */
    fun getViewHeight(): Int {
        return min(width, height)
    }

    /**
     * Returns the same value as getViewHeight; getTWidth likewise matches getViewWidth.
     */
    fun getTHeight(): Int {
        return min(width, height)
    }

    fun getTWidth(): Int {
        return max(width, height)
    }
    fun remove() {
        // Deletes by id, so an item never inserted still has id 0 and removes no row with a
        // generated key.
        DBHelper.global.glassItems.delete(DBWhereClause.where().equal("id", id))
    }

    override fun equals(other: Any?): Boolean {
        // Compares width, height and colour only, ignoring count and glassTypeID; other must not
        // be null, because !! throws on null.
        return if (other!!.javaClass == javaClass) {
            val item = other as GlassItem
            item.width == width && item.height == height && item.colorItemID == colorItemID
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        // Sums the same three fields as equals, keeping the two consistent: 600 x 400 with colour
        // 2 gives 1002, as does 400 x 600 with colour 2.
        return width + height + colorItemID.toInt()
    }

    companion object {
        /**
         * 从数据库中获取指定width、height、colorItemID和glassTypeID的glassItem
         */
        @JvmStatic
        fun get(
            width: Int,
            height: Int,
            colorItemID: Long,
            glassTypeID: Long
        ): GlassItem? {
            // All four fields must match; the result is null when no row does.
            return DBHelper.global.glassItems.get(
                DBWhereClause.where()
                    .equal("width", width)
                    .and()
                    .equal("height", height)
                    .and()
                    .equal("colorItemID", colorItemID)
                    .and()
                    .equal("glassTypeID", glassTypeID)
            )
        }
        /**
         * 从数据库中查找指定width、height的glassItem
         */
        @JvmStatic
        fun search(width: Int, height: Int): List<GlassItem> {
            // Ignores colour and type and does not swap the sides, so a search for 400 x 600 does
            // not find a 600 x 400 row.
            return DBHelper.global.glassItems.getAll(DBWhereClause.where().equal("width", width).and().equal("height", height))
        }
    }
}
