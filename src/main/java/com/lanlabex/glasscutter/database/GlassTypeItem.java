package com.lanlabex.glasscutter.database;

import com.lanlabex.dbtablehelper.DBField;
import com.lanlabex.dbtablehelper.DBWhereClause;
import com.lanlabex.glasscutter.adapter.GlassItemsAdapter;
import com.lanlabex.glasscutter.data.JsonGlassColor;
import com.lanlabex.glasscutter.data.JsonGlassItem;
import com.lanlabex.glasscutter.data.JsonGlassType;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One thickness (GlassThicknessItem) inside a glass list; its pieces are GlassItem rows whose
 * glassTypeID equals this id.
 */
public class GlassTypeItem {
    @DBField(isKey = true, type = "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL")
    private long id;

    @DBField(type = "INTEGER")
    private long glassListID;

    @DBField(type = "INTEGER")
    private long thicknessItemID;

    /**
     * Stored as INTEGER, 1 or 0.
     */
    @DBField(type = "INTEGER")
    private boolean isExpand;

    /**
     * Not stored: the item adapter the list screen caches on this type.
     */
    private GlassItemsAdapter glassItemsAdapter;

    public GlassTypeItem() {
    }

    public GlassTypeItem(long thicknessItemID, boolean isExpand) {
        this.thicknessItemID = thicknessItemID;
        this.isExpand = isExpand;
    }

    public GlassTypeItem(long glassListID, long thicknessItemID, boolean isExpand) {
        this(thicknessItemID, isExpand);
        this.glassListID = glassListID;
    }

    public static GlassTypeItem fromGlassTypeID(long glassTypeID) {
        return DBHelper.global.glassTypeItem.get(glassTypeID);
    }

    /**
     * An unsaved type for a thickness item, used for its title.
     */
    public static GlassTypeItem fromThicknessID(long thicknessItemID) {
        // id and glassListID stay 0. Methods that query by id would look for glassTypeID 0.
        return new GlassTypeItem(thicknessItemID, false);
    }

    /**
     * The type of this thickness in that list, matched on both columns.
     */
    public static GlassTypeItem get(long thicknessItemID, long glassListID) {
        return DBHelper.global.glassTypeItem.get(DBWhereClause.where()
                .equal("thicknessItemID", thicknessItemID).and().equal("glassListID", glassListID));
    }

    public void insert() {
        // Keeps the new row id; update and remove use it.
        id = DBHelper.global.glassTypeItem.insert(this);
    }

    public void update() {
        // Needs insert first, or it updates by id 0.
        DBHelper.global.glassTypeItem.update(id, this);
    }

    /**
     * Deletes this type's pieces, then the type row.
     */
    public void remove() {
        // Pieces first, so a type row is never gone while its pieces remain.
        DBHelper.global.glassItems.delete(DBWhereClause.where().equal("glassTypeID", id));
        DBHelper.global.glassTypeItem.delete(id);
    }

    public List<GlassItem> getGlassItems() {
        return DBHelper.global.glassItems.getAll(DBWhereClause.where().equal("glassTypeID", id));
    }

    /**
     * Pieces of this type, selected or not.
     */
    public int getGlassCount() {
        // The sum of the count column, not the number of rows. For example, rows with counts 3 and
        // 2 give 5.
        return (int) DBHelper.global.glassItems.sum("count", DBWhereClause.where().equal("glassTypeID", id));
    }

    public GlassThicknessItem getGlassThicknessItem() {
        return DBHelper.global.glassThicknessItem.get(thicknessItemID);
    }

    /**
     * The material group of the thickness item, used to sort types.
     */
    public long getThicknessID() {
        // Throws NullPointerException when the thickness item row is missing.
        return getGlassThicknessItem().getThicknessID();
    }

    /**
     * Group name and thickness, e.g. "平板玻璃 5 mm".
     */
    public String getTitle() {
        GlassThicknessItem item = getGlassThicknessItem();
        return item.getGlassThickness().getName() + " " + item.getName();
    }

    /**
     * Selected pieces grouped by colour; listName goes on every piece.
     */
    public JsonGlassType toJsonGlassType(String listName) {
        JsonGlassType type = new JsonGlassType(thicknessItemID);
        Map<Long, JsonGlassColor> colors = new LinkedHashMap<>();
        for (GlassItem glassItem : getGlassItems()) {
            // Pieces that are unselected or have a count of 0 or less are left out. A type with
            // none left has no colours.
            if (!glassItem.isSelected() || glassItem.getCount() <= 0)
                continue;
            // LinkedHashMap keeps colours in the order of their first piece. For example, pieces
            // red, blue, red give a red group with two pieces, then a blue group.
            JsonGlassColor color = colors.get(glassItem.getColorItemID());
            if (color == null) {
                color = new JsonGlassColor(glassItem.getColorItemID());
                colors.put(glassItem.getColorItemID(), color);
                // Added to the type only once, when the colour is first seen; later pieces go into
                // the same object.
                type.add(color);
            }
            color.add(new JsonGlassItem(glassItem.getWidth(), glassItem.getHeight(), glassItem.getCount(), listName));
        }
        return type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGlassListID() {
        return glassListID;
    }

    public void setGlassListID(long glassListID) {
        this.glassListID = glassListID;
    }

    public long getThicknessItemID() {
        return thicknessItemID;
    }

    public void setThicknessItemID(long thicknessItemID) {
        this.thicknessItemID = thicknessItemID;
    }

    public boolean isExpand() {
        return isExpand;
    }

    /**
     * Same as isExpand, for callers that read the property as expand.
     */
    public boolean getExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public GlassItemsAdapter getGlassItemsAdapter() {
        return glassItemsAdapter;
    }

    public void setGlassItemsAdapter(GlassItemsAdapter glassItemsAdapter) {
        this.glassItemsAdapter = glassItemsAdapter;
    }
}
