/*
 * Maps annotated Java objects to rows of one SQLite table and back through reflection. The static
 * part builds or drops the table: getAllDBField collects the annotated fields, and create turns
 * each into a column named after the field with the annotation's type text. The instance methods
 * hold a table name plus a read handle and a write handle. putCvs turns the non-key fields into
 * ContentValues for insert and update, getValue fills a new object from a cursor row, and
 * getKeyField names the key column that the id-based lookups, deletes and ordering use. Filters
 * come either as raw SQL text or as the text of a DBWhereClause, pasted right after the table
 * name.
 */
package com.lanlabex.dbtablehelper;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * @param <Type> 这张表对象的类型
 */
public class DBTableHelper<Type> {
    /**
     * Its constant name is written into ORDER BY as is, so ASC and DESC become valid SQL.
     */
    public enum Order {
        ASC,
        DESC,
    }
    /**
     * Every query goes through readDB and every insert, update, delete and execSQL goes through
     * writeDB.
     */
    private final SQLiteDatabase writeDB, readDB;
    private final String table;
    private final Class<Type> clazz;

    /**
     * Takes both handles from the helper, so the table is opened or created by the helper before
     * this object exists.
     */
    public DBTableHelper(SQLiteOpenHelper helper, Class<Type> clazz, String table) {
        this(helper.getWritableDatabase(), helper.getReadableDatabase(), clazz, table);
    }


    /**
     * Table name defaults to the class's simple name, the same default the static create and
     * destroy use, so a class Person maps to table Person.
     */
    public DBTableHelper(SQLiteDatabase writeDB, SQLiteDatabase readDB, Class<Type> clazz) {
        this(writeDB, readDB, clazz, clazz.getSimpleName());
    }

    public DBTableHelper(SQLiteDatabase writeDB, SQLiteDatabase readDB, Class<Type> clazz, String table) {
        this.clazz = clazz;
        this.table = table;
        this.writeDB = writeDB;
        this.readDB = readDB;
    }

    /**
     * Same simple-name default as above, with handles taken from the helper.
     */
    public DBTableHelper(SQLiteOpenHelper helper, Class<Type> clazz) {
        this(helper, clazz, clazz.getSimpleName());
    }

    /**
     * 获得这张表对应对象中所有带 DBField 注解的字段（包括父类中的字段）
     * @param clazz 这张表对应对象的类型
     * @return 返回所有字段
     */
    public static List<Field> getAllDBField(Class<?> clazz) {
        // Recurses into the superclass before adding this class's fields, so inherited columns
        // come first; the recursion ends at Object, whose superclass is null.
        List<Field> fields = new ArrayList<>();
        if (clazz.getSuperclass() != null)
            fields.addAll(getAllDBField(clazz.getSuperclass()));
        for (Field field : clazz.getDeclaredFields()) {
            if (field.isAnnotationPresent(DBField.class)) {
                fields.add(field);
            }
        }
        return fields;
    }

    public static boolean isTableExist(SQLiteDatabase database, String tableName) {
        // Counts rows of sqlite_master describing a table with this exact name, which yields 0 or
        // 1.
        Cursor cursor = database.rawQuery(String.format("SELECT count(*) FROM sqlite_master WHERE type='table' AND name='%s';", tableName), null);
        boolean result = false;
        // A COUNT query always returns one row; the guard keeps result false if it does not.
        if (cursor.moveToNext()) {
            result = cursor.getInt(0) != 0;
        }
        cursor.close();
        return result;
    }
    /**
     * Called only when the table did not exist yet, so it can seed initial rows exactly once.
     */
    public interface InitializeDataListener {
        void onInitData(SQLiteDatabase database);
    }

    /**
     * 创建一个表，如果表存在，不会创建，如果没有表，会执行 listener 函数
     * @param database 你的数据库
     * @param clazz 你的对象的类
     * @param listener 如果初始化表就会执行的函数
     */
    public static void create(SQLiteDatabase database, Class<?> clazz, InitializeDataListener listener) {
        // The existence check runs before creation; since create uses IF NOT EXISTS, this check is
        // the only thing deciding whether the listener fires.
        if (!isTableExist(database, clazz.getSimpleName())) {
            create(database, clazz);
            if (listener != null)
                listener.onInitData(database);
        }
    }

    /**
     * 创建一个表，如果表存在，不会创建，如果没有表，会执行 listener 函数
     * @param database 你的数据库
     * @param clazz 你的对象的类
     * @param table 你的表的名字
     * @param listener 如果初始化表就会执行的函数
     */
    public static void create(SQLiteDatabase database, Class<?> clazz, String table, InitializeDataListener listener) {
        // Same as above, but the check and the creation both use the explicit table name, so the
        // listener matches the table actually created.
        if (!isTableExist(database, table)) {
            create(database, clazz, table);
            if (listener != null)
                listener.onInitData(database);
        }
    }

    /**
     * 创建一个表，如果表存在，不会创建
     * @param database 你的数据库
     * @param clazz 这个表对应的对象
     */
    public static void create(SQLiteDatabase database, Class<?> clazz) {
        // Uses the class simple name as the table name.
        create(database, clazz, clazz.getSimpleName());
    }

    /**
     * 创建一个表，如果表存在，不会创建
     * @param database 你的数据库
     * @param clazz 这个表对应的对象
     * @param table 你的表的名字
     */
    public static void create(SQLiteDatabase database, Class<?> clazz, String table) {
        StringBuilder builder = new StringBuilder();
        builder.append(String.format("CREATE TABLE IF NOT EXISTS `%s` (", table));
        boolean first = true;
        // Example: a class with a key field id of type int(11) not null primary key AUTOINCREMENT
        // and a field name of type varchar(11) gives CREATE TABLE IF NOT EXISTS `Person` (`id`
        // int(11) not null primary key AUTOINCREMENT, `name` varchar(11)); with columns in
        // getAllDBField order.
        for (Field field : getAllDBField(clazz)) {
            DBField dbField = field.getDeclaredAnnotation(DBField.class);
            // Puts the comma before every column except the first, so there is no trailing
            // separator.
            if (!first) {
                builder.append(", ");
            }
            builder.append("`").append(field.getName()).append("` ").append(dbField.type());
            first = false;
        }
        builder.append(");");
        database.execSQL(builder.toString());
    }

    /**
     * 删除这个表
     * @param database 你的数据库
     * @param clazz 你的表对应的类
     */
    public static void destroy(SQLiteDatabase database, Class<?> clazz) {
        destroy(database, clazz, clazz.getSimpleName());
    }

    /**
     * 删除这个表
     * @param database 你的数据库
     * @param clazz 你的表对应的类
     * @param table 表名
     */
    public static void destroy(SQLiteDatabase database, Class<?> clazz, String table) {
        // The name is concatenated without quoting, unlike create, which wraps it in backticks.
        String sql = "DROP TABLE IF EXISTS " + table + ";";
        database.execSQL(sql);
    }

    /**
     * Shared by insert and update to copy one field into ContentValues under its field name.
     */
    private void putCvs(ContentValues cvs, Field field, Type addObj) {
        DBField dbField = field.getDeclaredAnnotation(DBField.class);
        if (dbField == null)
            return;
        // The key is never written, so on insert the database assigns it and on update the row id
        // cannot change.
        if (dbField.isKey())
            return;
        field.setAccessible(true);
        String type = field.getType().getSimpleName();
        try {
            // Dispatch is by the simple name of the declared type, so a field of any other type is
            // left out of the values without error.
            switch (type) {
                case "String" :
                    cvs.put(field.getName(), (String) field.get(addObj));
                    break;
                case "boolean" :
                case "Boolean" :
                    // Booleans are stored as 1 or 0; getValue reads them back by comparing with 1.
                    cvs.put(field.getName(), ((boolean) field.get(addObj))? 1 : 0);
                    break;
                case "int" :
                case "Integer" :
                    cvs.put(field.getName(), (Integer) field.get(addObj));
                    break;
                case "float":
                case "Float":
                    cvs.put(field.getName(), (Float) field.get(addObj));
                    break;
                case "long":
                case "Long" :
                    cvs.put(field.getName(), (Long) field.get(addObj));
                    break;
                case "double":
                case "Double" :
                    cvs.put(field.getName(), (Double) field.get(addObj));
                    break;
            }
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    public long getLastInsertRowId() {
        // sqlite_sequence keeps the largest AUTOINCREMENT value issued per table, so this is the
        // highest id ever given out, not a count of rows.
        String sql = String.format("select seq from sqlite_sequence where name='%s'", table);
        Cursor cursor = readDB.rawQuery(sql, null);
        long id = 0;
        try {
            cursor.moveToFirst();
            // With no row for this table, getLong on the empty cursor throws, the catch logs it,
            // and 0 is returned.
            id = cursor.getLong(0);
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * 判断表里是否有完全一样的数据，如果有就不会插入数据，如果没有会进行数据插入
     * @param addObj 要插入的对象
     * @return 已经存在数据的id或刚插入数据的id
     */
    public long insertWhenNotExist(Type addObj) {
        // Matching compares every non-key column, so a row counts as existing only if all of them
        // are equal.
        long index = indexOf(addObj);
        if (index == -1)
            return insert(addObj);
        return index;
    }

    /**
     * 是否存在数据
     * @param obj 要判断的数据
     * @return -1为没有这个数据
     */
    public long indexOf(Type obj) {
        // Example: name a'b and age 3 give SELECT `id` FROM Person WHERE `name` = 'a''b' and `age`
        // = '3'; the returned value is the key of the first matching row.
        List<Field> fieldList = getAllDBField(obj.getClass());
        StringBuilder builder = new StringBuilder(String.format("SELECT `%s` FROM %s WHERE ", getKeyField().getName(), table));
        boolean first = true;
        for (Field field : fieldList) {
            DBField dbField = field.getDeclaredAnnotation(DBField.class);
            if (dbField.isKey())
                continue;
            // first is cleared before the null check so that an IS NULL term also gets an and
            // before the next term.
            if (!first)
                builder.append(" and ");
            first = false;
            field.setAccessible(true);
            String type = field.getType().getSimpleName();
            try {
                // 空值只能用 IS NULL 匹配
                if (field.get(obj) == null) {
                    builder.append(String.format("`%s` IS NULL", field.getName()));
                    continue;
                }
                switch (type) {
                    case "String":
                        // 单引号需要转义，避免破坏 SQL 语句
                        builder.append(String.format("`%s` = '%s'", field.getName(), String.valueOf(field.get(obj)).replace("'", "''")));
                        break;
                    case "boolean":
                    case "Boolean":
                        builder.append(String.format("`%s` = '%d'", field.getName(), (boolean) field.get(obj) ? 1 : 0));
                        break;
                    case "int":
                    case "Integer":
                        builder.append(String.format("`%s` = '%d'", field.getName(), field.get(obj)));
                        break;
                    case "float":
                    case "Float":
                        // A float is widened to double and printed with %s, the same conversion
                        // DBWhereClause uses for floats, so 1.5f is compared as '1.5'.
                        builder.append(String.format("`%s` = '%s'", field.getName(), ((Number) field.get(obj)).doubleValue()));
                        break;
                    case "long":
                    case "Long":
                        builder.append(String.format("`%s` = '%d'", field.getName(), field.get(obj)));
                        break;
                    case "double":
                    case "Double":
                        builder.append(String.format("`%s` = '%s'", field.getName(), field.get(obj)));
                        break;
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Stays -1 when no row matches or the query fails, which is the not-found value
        // insertWhenNotExist tests for.
        long index = -1;
        String sql = builder.toString();
        Cursor cursor = readDB.rawQuery(sql, null);
        try {
            if (cursor.moveToNext()) {
                index = cursor.getLong(0);
            }
            cursor.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    /**
     * 插入一条数据
     * @param addObj 要添加的对象
     * @return 刚添加这条数据的id
     */
    public long insert(Type addObj) {
        // Key fields are skipped inside putCvs. SQLiteDatabase.insert returns the new row id, or
        // -1 if the insert failed.
        ContentValues cvs = new ContentValues();
        List<Field> fieldList = getAllDBField(addObj.getClass());
        for (Field field : fieldList) {
            putCvs(cvs, field, addObj);
        }
        return writeDB.insert(table, null, cvs);
    }

    /**
     * 添加多个对象进数据库，这个函数会使用数据库事务进行多个对象的插入
     * @param addObjs 要插入的对象列表
     */
    public void insert(List<Type> addObjs) {
        // endTransaction commits only if setTransactionSuccessful was reached; an exception from
        // any element skips it, so the whole batch is rolled back.
        writeDB.beginTransaction();
        try {
            for (Type type : addObjs) insert(type);
            writeDB.setTransactionSuccessful();
        } finally {
            writeDB.endTransaction();
        }
    }

    /**
     * 根据 id 删除一条数据
     * @param id 数据库记录的id
     * @return 删除的记录条数
     */
    public int delete(long id) {
        // The id is bound as a ? argument. getKeyField returns null if no field is marked as key,
        // so this needs a declared key.
        return delete(String.format("%s = ?", getKeyField().getName()), new String[]{Long.toString(id)});
    }

    /**
     * 删除符合条件的数据
     * @param where 条件
     * @param whereArgs 用于where填充的参数数组
     * @return 删除的记录条数
     */
    public int delete(String where, String[] whereArgs) {
        return writeDB.delete(table, where, whereArgs);
    }

    /**
     * 删除符合条件的数据
     * @param where 条件
     */
    public void delete(DBWhereClause where) {
        // The clause text comes right after the table name, so it must begin with WHERE to filter;
        // DBWhereClause.init() gives a statement with no condition, which deletes every row.
        String sql = String.format("DELETE FROM `%s` %s", table, where.toString());
        writeDB.execSQL(sql);
    }

    /**
     * Returns the first field marked isKey in getAllDBField order, so a key inherited from a
     * superclass wins; returns null when there is none.
     */
    private Field getKeyField() {
        return getAllDBField(clazz).stream().filter(field -> {
            DBField dbField = field.getDeclaredAnnotation(DBField.class);
            return dbField != null && dbField.isKey();
        }).findFirst().orElse(null);
    }
    /**
     * 删除表中的所有数据，并重置id计数器
     */
    public void truncate() {
        //执行sql把数据库id顺序改为1（execSQL 只执行一条语句）
        writeDB.execSQL(String.format("DELETE FROM `%s`;", table));
        // Resetting seq to 0 makes the next AUTOINCREMENT id 1. The table name is bound as an
        // argument instead of being formatted into the SQL.
        writeDB.execSQL("UPDATE sqlite_sequence SET seq = 0 WHERE name = ?;", new Object[]{table});
    }

    //把cursor的当前数据拔出来变成一个对象
    private Type getValue(Cursor cursor) {
        // getConstructor needs a public no-argument constructor; if construction fails, the error
        // is logged and null is returned.
        Type item = null;
        try {
            item = clazz.getConstructor().newInstance();
            // Unlike putCvs, the key field is also read here, so returned objects carry their row
            // id.
            for (Field field : getAllDBField(clazz)) {
                field.setAccessible(true);
                try {
                    String type = field.getType().getSimpleName();
                    switch (type) {
                        case "String" :
                            // getColumnIndex is looked up by field name; if a field has no
                            // matching column, the read throws, the per-field catch logs it, and
                            // that field keeps its default.
                            field.set(item, cursor.getString(cursor.getColumnIndex(field.getName())));
                            break;
                        case "boolean":
                        case "Boolean" :
                            field.set(item, cursor.getInt(cursor.getColumnIndex(field.getName())) == 1);
                            break;
                        case "int" :
                        case "Integer" :
                            field.set(item, cursor.getInt(cursor.getColumnIndex(field.getName())));
                            break;
                        case "long" :
                        case "Long" :
                            field.set(item, cursor.getLong(cursor.getColumnIndex(field.getName())));
                            break;
                        case "float" :
                        case "Float" :
                            field.set(item, cursor.getFloat(cursor.getColumnIndex(field.getName())));
                            break;
                        case "double" :
                        case "Double" :
                            field.set(item, cursor.getDouble(cursor.getColumnIndex(field.getName())));
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (InstantiationException | InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return item;
    }
    /**
     * 获得满足条件的第一条数据
     * @param where 筛选条件
     * @return 满足条件的对象，如果没有会取到null
     */
    public Type get(DBWhereClause where) {
        // The clause text follows the table name directly, so start it with DBWhereClause.where()
        // to filter; only the first row is turned into an object.
        String sql = String.format("SELECT * FROM `%s` %s;", table, where.toString());
        Cursor cursor = readDB.rawQuery(sql, null);
        Type item = null;
        try {
            if (cursor.moveToNext()) {
                item = getValue(cursor);
            }
            cursor.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * 获得满足条件的第一条数据
     * @param where 筛选条件
     * @return 满足条件的对象，如果没有会取到null
     */
    public Type get(String where) {
        // Here the caller passes only the condition, and WHERE is added by this method.
        String sql = String.format("SELECT * FROM `%s` WHERE %s;", table, where);
        Cursor cursor = readDB.rawQuery(sql, null);
        Type item = null;
        try {
            if (cursor.moveToNext()) {
                item = getValue(cursor);
            }
            cursor.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * 根据id从数据库获取数据
     * @param id 数据库数据记录的id
     * @return 满足条件的对象，如果没有会取到null
     */
    public Type get(long id) {
        // The id is compared as a quoted literal; SQLite converts it to a number when the key
        // column has integer affinity.
        String sql = String.format("SELECT * FROM `%s` WHERE `%s`= '%d'", table, getKeyField().getName(), id);
        Cursor cursor = readDB.rawQuery(sql, null);
        Type item = null;
        try {
            if (cursor.moveToNext()) {
                item = getValue(cursor);
            }
            cursor.close();
        }catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * 判断一个字段是不是主键字段
     * @param field 字段
     * @return 真值说明这个字段是主键字段
     */
    public boolean isKeyDBField(Field field) {
        // Throws NullPointerException for a field without the DBField annotation instead of
        // returning false.
        return Objects.requireNonNull(field.getDeclaredAnnotation(DBField.class)).isKey();
    }

    /**
     * 获得所有数据
     * @return 返回所有的表对应的对象
     */
    public List<Type> getAll() {
        // Long.MAX_VALUE as the count means no upper limit, so this returns every row ordered by
        // key ascending.
        return getAll(null, Order.ASC, 0, Long.MAX_VALUE);
    }

    /**
     * 获得所有符合条件的数据
     * @param where 筛选条件
     * @return 返回所有的表对应的对象
     */
    public List<Type> getAll(DBWhereClause where) {
        List<Type> items = new ArrayList<>();
        // No ORDER BY is added here; ordering and limits come only from the clause.
        String sql = String.format("SELECT * FROM `%s` %s", table, where.toString());
        Cursor cursor = readDB.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            Type item = getValue(cursor);
            items.add(item);
        }
        cursor.close();
        return items;
    }

    /**
     * 获得所有符合where条件的数据
     * @param where 筛选条件
     * @return 返回所有的表对应的对象
     */
    public List<Type> getAll(String where) {
        return getAll(where, Order.ASC, 0, Long.MAX_VALUE);
    }

    /**
     * 获得所有数据
     * @param order 升序或降序 ASC: 升序，DESC: 降序
     * @param start 起始位置
     * @param count 数量
     * @return 返回所有的表对应的对象
     */
    public List<Type> getAll(Order order, long start, long count) {
        return getAll(null, order, start, count);
    }

    /**
     * 获得所有数据
     * @param order 升序或降序 ASC: 升序，DESC: 降序
     * @return 返回所有的表对应的对象
     */
    public List<Type> getAll(Order order) {
        return getAll(null, order, 0, Long.MAX_VALUE);
    }

    /**
     * 获得所有数据
     * @param start 起始位置
     * @param count 数量
     * @return 返回所有的表对应的对象
     */
    public List<Type> getAll(long start, long count) {
        return getAll(null, Order.ASC, start, count);
    }

    /**
     * 符合条件的条数
     * @param where 用于筛选条件的字符串
     * @return 返回符合条件的条数
     */
    public long count(String where) {
        String format = "SELECT Count(*) FROM `%s` %s;";
        // A null or empty filter omits WHERE and counts the whole table.
        Cursor cursor = readDB.rawQuery(String.format(format, table, ((where == null || where.isEmpty()) ? "" : ("WHERE " + where))), null);
        long count = 0;
        if (cursor.moveToNext()){
            count = cursor.getLong(0);
        }
        cursor.close();
        return count;
    }

    /**
     * 符合条件的条数
     * @param where 用于筛选条件
     * @return 返回符合条件的条数
     */
    public long count(DBWhereClause where) {
        String format = "SELECT Count(*) FROM `%s` %s;";
        Cursor cursor = readDB.rawQuery(String.format(format, table, where.toString()), null);
        long count = 0;
        if (cursor.moveToNext()){
            count = cursor.getLong(0);
        }
        cursor.close();
        return count;
    }

    /**
     * 求指定列的和
     * @param column 列名
     * @return 指定列的和
     */
    public long sum(String column) {
        // init() contributes only a space, so the sum covers every row.
        return sum(column, DBWhereClause.init());
    }

    /**
     * 求指定列的和
     * @param column 列名
     * @param where 条件语句，例如 "WHERE `name` = 'zhangsan'"
     * @return 指定列的和
     */
    public long sum(String column, DBWhereClause where) {
        // The total is read as a long, so it is meant for integer columns.
        String format = "SELECT Sum(`%s`) FROM `%s` %s;";
        Cursor cursor = readDB.rawQuery(String.format(format, column, table, where.toString()), null);
        long count = 0;
        if (cursor.moveToNext()){
            count = cursor.getLong(0);
        }
        cursor.close();
        return count;
    }

    /**
     * 计算所有数据
     * @return 总数据条数
     */
    public long count() {
        // An empty string takes the no-WHERE branch of count(String).
        return count("");
    }

    /**
     * 获得所有满足 where 条件的数据
     * @param where 筛选条件
     * @param order 升序或降序 ASC: 升序，DESC: 降序
     * @param start 起始位置
     * @param count 数量
     * @return 返回所有的表对应的对象
     */
    public List<Type> getAll(String where, Order order, long start, long count) {
        List<Type> items = new ArrayList<>();
        // Example: where age > 3, DESC, start 10, count 5 gives SELECT * FROM `Person` WHERE age >
        // 3 ORDER BY `id` DESC LIMIT 10, 5; which skips 10 rows and returns at most 5, ordered by
        // the key column.
        String sql = String.format("SELECT * FROM `%s` %s ORDER BY `%s` %s LIMIT %d, %d;", table, (where != null && !where.isEmpty()) ? ("WHERE " + where) : "", getKeyField().getName(), order.toString(), start, count);
        Cursor cursor = readDB.rawQuery(sql, null);
        while (cursor.moveToNext()) {
            Type item = getValue(cursor);
            items.add(item);
        }
        cursor.close();
        return items;
    }

    /**
     * 更新一条id的数据
     * @param id 数据库对象id
     * @param addObj 要更新的对象
     * @return 更新了几条记录
     */
    public int update(long id, Type addObj) {
        ContentValues cvs = new ContentValues();
        // Fields come from the helper's class, not from addObj's runtime class, so subclass-only
        // fields are not written.
        List<Field> fieldList = getAllDBField(clazz);
        for (Field field : fieldList) {
            // Skipping key fields here also keeps isKeyDBField from being reached for a field
            // without the annotation, but this is only true after putCvs's own null check.
            if (isKeyDBField(field))
                continue;
            putCvs(cvs, field, addObj);
        }
        // Matches exactly the row whose key equals id, bound as a ? argument; the return value is
        // the number of rows changed, 0 if none.
        return writeDB.update(table, cvs, String.format("`%s` = ?", getKeyField().getName()), new String[]{Long.toString(id)});
    }

    /**
     * 更新符合where条件的所有数据
     * @param cvs 要更新成的值
     * @param where 过滤条件
     * @return 更新了几条记录
     */
    public int update(ContentValues cvs, String where, String[] whereArgs) {
        // Passes everything straight to SQLiteDatabase.update; a null where updates every row.
        return writeDB.update(table, cvs, where, whereArgs);
    }
}
