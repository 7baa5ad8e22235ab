/*
 * Owns the app's SQLite database file and exposes one DBTableHelper per table through the static
 * global instance that initGlobal sets. onConfigure enables foreign keys before any schema work.
 * onCreate then creates each table in order and runs seeding callbacks for thicknesses, colors and
 * lists on the handle it was given. The seeding methods wrap that raw handle rather than using the
 * fields on this object. When the version changes, onUpgrade removes the GlassItem table and
 * reruns onCreate.
 */
package com.lanlabex.glasscutter.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lanlabex.dbtablehelper.DBTableHelper;

import java.util.Arrays;

public class DBHelper extends SQLiteOpenHelper {
    public DBTableHelper<GlassThickness>          glassThickness      = new DBTableHelper<>(this,GlassThickness.class);
    public DBTableHelper<GlassThicknessItem>      glassThicknessItem  = new DBTableHelper<>(this,GlassThicknessItem.class);
    public DBTableHelper<GlassColorItem>          glassColorItem      = new DBTableHelper<>(this,GlassColorItem.class);
    public DBTableHelper<GlassSizeItem>           glassSizeItem       = new DBTableHelper<>(this,GlassSizeItem.class);
    public DBTableHelper<GlassItem>               glassItems          = new DBTableHelper<>(this,GlassItem.class);
    public DBTableHelper<GlassListItem>           glassListItem       = new DBTableHelper<>(this,GlassListItem.class);
    public DBTableHelper<GlassTypeItem>           glassTypeItem       = new DBTableHelper<>(this,GlassTypeItem.class);
    public DBTableHelper<GlassCutSolutionItem>    glassCutSolutionItem= new DBTableHelper<>(this,GlassCutSolutionItem.class);

    public DBTableHelper<GlassItem> require;

    /**
     * Adds one stock list row as the starting list.
     */
    public void initGlassList(SQLiteDatabase database) {
        DBTableHelper<GlassListItem> glassListItem = new DBTableHelper<>(database,null,GlassListItem.class);
        glassListItem.insert(GlassListItem.stock("默认"));
    }


    /**
     * Empties both thickness tables, then inserts four material groups, each followed by its
     * thickness rows linked to the group's new ID. The two trailing numbers are the maximum sheet
     * size: that constructor keeps the larger as width and the smaller as height, and turns the
     * size limit on, so 6000,3600 yields width 6000 and height 3600.
     */
    public void initGlassThickness(SQLiteDatabase database){
        DBTableHelper<GlassThickness> glassThickness = new DBTableHelper<>(database,null,GlassThickness.class);
        DBTableHelper<GlassThicknessItem> glassThicknessItem = new DBTableHelper<>(database,null,GlassThicknessItem.class);
        glassThickness.truncate();
        glassThicknessItem.truncate();

        // insert hands back the new row ID, which is used as thicknessID for the rows that follow.
        long idx1 = glassThickness.insert(new GlassThickness("平板玻璃"));
        for (float i:Arrays.asList(5.0f,6.0f,10.0f)) {
            glassThicknessItem.insert(new GlassThicknessItem(idx1,i,3000,3000));
        }

        long idx2 = glassThickness.insert(new GlassThickness("木板"));
        for (float i:Arrays.asList(1.5f,1.8f,2.0f,3.0f,4.0f,5.0f,6.0f,9.0f,12.0f,15.0f,16.0f,18.0f,25.0f)) {
            glassThicknessItem.insert(new GlassThicknessItem(idx2,i,3000,3000));
        }

        long idx3 = glassThickness.insert(new GlassThickness("石膏板"));
        for (float i:Arrays.asList(9.0f,9.5f,12.0f,15.0f,18.0f,21.0f,25.0f)) {
            glassThicknessItem.insert(new GlassThicknessItem(idx3,i,3600,3600));
        }
        long idx4 = glassThickness.insert(new GlassThickness("铁皮"));
        for (float i:Arrays.asList(0.16f,0.2f,0.3f,0.6f,1.0f,1.5f,1.6f,2.0f,2.5f,3.0f)) {
            glassThicknessItem.insert(new GlassThicknessItem(idx4,i,6000,3600));
        }
    }

    /**
     * Replaces the color table with five named colors, each given as an Android ARGB int whose
     * leading 0xFF byte makes it fully opaque.
     */
    public void initGlassColor(SQLiteDatabase database) {
        DBTableHelper<GlassColorItem> glassColorItem = new DBTableHelper<>(database,null,GlassColorItem.class);
        glassColorItem.truncate();
        glassColorItem.insert(new GlassColorItem("白色", 0xFFFFFFFF));
        glassColorItem.insert(new GlassColorItem("纯蓝", 0xFF0000FF));
        glassColorItem.insert(new GlassColorItem("淡绿色", 0xFFA3D6B1));
        glassColorItem.insert(new GlassColorItem("灰色", 0xFFAAAAAA));
        glassColorItem.insert(new GlassColorItem("深蓝色", 0xFF00008B));
    }

    private void initGlassSize(SQLiteDatabase sqliteDatabase) {
        DBTableHelper<GlassSizeItem> glassSizeItem = new DBTableHelper<>(sqliteDatabase,null,GlassSizeItem.class);
        glassSizeItem.truncate();
        glassSizeItem.insert(new GlassSizeItem(2440, 2200));
        glassSizeItem.insert(new GlassSizeItem(2440, 2440));

        glassSizeItem.insert(new GlassSizeItem(2000, 1500));
        glassSizeItem.insert(new GlassSizeItem(2100, 1370));
        glassSizeItem.insert(new GlassSizeItem(2200, 1370));
    }

    /**
     * Must run before any code that reads DBHelper.global, such as GlassCutSolutionItem and
     * GlassThicknessItem, which use it without a null check.
     */
    public static void initGlobal(Context context)
    {
        global = new DBHelper(context);
    }

    public static DBHelper global;

    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases, which discards the
     * GlassItem rows.
     */
    public static final int CURRENT_VERSION = 2;

    public DBHelper(Context context) {
        this(context,CURRENT_VERSION);
    }

    private DBHelper(Context context, int version) {
        super(context, "GlassCutterSqlite.db", null, version);
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        super.onConfigure(db);
        // Foreign key enforcement is off by default and set per connection, so it is switched on
        // here, which runs before onCreate or onUpgrade.
        db.setForeignKeyConstraintsEnabled(true);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Order matters: the thickness seeding also writes GlassThicknessItem rows, so that table
        // is created first.
        DBTableHelper.create(db, GlassThicknessItem.class);
        DBTableHelper.create(db, GlassThickness.class, this::initGlassThickness);
        DBTableHelper.create(db, GlassColorItem.class,this::initGlassColor);
        DBTableHelper.create(db, GlassSizeItem.class);
        DBTableHelper.create(db, GlassItem.class);
        DBTableHelper.create(db, GlassListItem.class, this::initGlassList);
        DBTableHelper.create(db, GlassTypeItem.class);
        DBTableHelper.create(db, GlassCutSolutionItem.class);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if(oldVersion != newVersion){
            // Only the GlassItem table is dropped; rows in the other tables stay in place before
            // onCreate runs again.
            DBTableHelper.destroy(sqLiteDatabase, GlassItem.class);
            onCreate(sqLiteDatabase);
        }
    }

    public void initStockGlassDepot(SQLiteDatabase sqliteDatabase) {
    }
}
