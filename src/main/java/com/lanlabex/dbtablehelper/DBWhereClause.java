/*
 * Builds the SQL text that follows a table name, such as WHERE, GROUP BY, ORDER BY and LIMIT
 * parts, by appending fragments to one StringBuilder. Every method appends and returns this, so
 * calls chain, and toString gives the accumulated text that DBTableHelper pastes after the table
 * name. No connector is added automatically: the caller puts and() or or() between conditions.
 * Example: where().equal("age", 3).and().equal("name", (String) null) gives " WHERE  `age` = '3'
 * and  `name` IS NULL ".
 */
package com.lanlabex.dbtablehelper;

public class DBWhereClause {
    /**
     * The text is only appended to, never rewritten, so call order is the order of the SQL.
     */
    private StringBuilder where;


    /**
     * The starter becomes the prefix of all later fragments.
     */
    public DBWhereClause(String starter) {
        where = new StringBuilder(starter);
    }

    /**
     * Starts with a single space and no WHERE, for clauses that only order, group or limit, or for
     * whole-table queries such as sum(column).
     */
    public static DBWhereClause init() {
        return new DBWhereClause(" ");
    }

    /**
     * Use this start when conditions follow.
     */
    public static DBWhereClause where() {
        return new DBWhereClause(" WHERE ");
    }

    @Override
    public String toString() {
        return where.toString();
    }

    public DBWhereClause or() {
        where.append(" or ");
        return this;
    }

    public DBWhereClause and() {
        where.append(" and ");
        return this;
    }

    public DBWhereClause groupBy(String field) {
        where.append(" group by `" + field + "` ");
        return this;
    }

    /**
     * The value is always written as a quoted string literal with single quotes doubled, so O'Neil
     * becomes 'O''Neil'. A null value reaches String.valueOf and is written as the text null.
     */
    public DBWhereClause appendClause(String field, String symbol, String value) {
        String segment = " `%s` %s '%s' ";
        // 单引号需要转义，避免破坏 SQL 语句
        segment = String.format(segment, field, symbol, String.valueOf(value).replace("'", "''"));
        where.append(segment);
        return this;
    }

    public DBWhereClause notEqual(String field, String value) {
        // A null value becomes IS NOT NULL, because comparing with NULL through <> matches nothing
        // in SQL.
        return value == null ? notNull(field) : appendClause(field, "<>", value);
    }
    public DBWhereClause notEqual(String field, int value) {
        return notEqual(field, Integer.toString(value));
    }
    public DBWhereClause notEqual(String field, Long value) {
        return notEqual(field, Long.toString(value));
    }
    public DBWhereClause notEqual(String field, boolean value) {
        // 1 or 0 matches the way putCvs stores booleans.
        return notEqual(field, value? "1" : "0");
    }

    public DBWhereClause notNull(String field) {
        where.append(String.format(" `%s` IS NOT NULL ", field));
        return this;
    }

    public DBWhereClause equal(String field, String value) {
        // A null value becomes IS NULL, the same rule indexOf uses.
        if (value == null) {
            where.append(String.format(" `%s` IS NULL ", field));
            return this;
        }
        return appendClause(field, "=", value);
    }
    public DBWhereClause equal(String field, int value) {
        return equal(field, Integer.toString(value));
    }
    public DBWhereClause equal(String field, long value) {
        return equal(field, Long.toString(value));
    }
    public DBWhereClause equal(String field, double value) {
        return equal(field, Double.toString(value));
    }
    public DBWhereClause equal(String field, float value) {
        // A float is widened to double before printing, matching indexOf, so 1.5f becomes '1.5'.
        return equal(field, Double.toString(value));
    }

    public DBWhereClause equal(String field, boolean value) {
        return equal(field, value? "1" : "0");
    }

    /**
     * Strictly greater than; the other overloads convert numbers to text and come here.
     */
    public DBWhereClause big(String field, String value) {
        return appendClause(field, ">", value);
    }
    public DBWhereClause big(String field, int value) {
        return big(field, Integer.toString(value));
    }
    public DBWhereClause big(String field, float value) {
        return big(field, Double.toString(value));
    }
    public DBWhereClause big(String field, double value) {
        return big(field, Double.toString(value));
    }
    public DBWhereClause big(String field, long value) {
        return big(field, Long.toString(value));
    }

    /**
     * Greater than or equal, using the same quoting as appendClause.
     */
    public DBWhereClause bigAndEqual(String field, String value) {
        return appendClause(field, ">=", value);
    }
    public DBWhereClause bigAndEqual(String field, int value) {
        return bigAndEqual(field, Integer.toString(value));
    }
    public DBWhereClause bigAndEqual(String field, long value) {
        return bigAndEqual(field, Long.toString(value));
    }
    public DBWhereClause bigAndEqual(String field, float value) {
        return bigAndEqual(field, Double.toString(value));
    }
    public DBWhereClause bigAndEqual(String field, double value) {
        return bigAndEqual(field, Double.toString(value));
    }

    /**
     * Strictly less than.
     */
    public DBWhereClause small(String field, String value) {
        return appendClause(field, "<", value);
    }
    public DBWhereClause small(String field, int value) {
        return small(field, Integer.toString(value));
    }
    public DBWhereClause small(String field, long value) {
        return small(field, Long.toString(value));
    }
    public DBWhereClause small(String field, float value) {
        return small(field, Double.toString(value));
    }
    public DBWhereClause small(String field, double value) {
        return small(field, Double.toString(value));
    }

    /**
     * Less than or equal.
     */
    public DBWhereClause smallAndEqual(String field, String value) {
        return appendClause(field, "<=", value);
    }
    public DBWhereClause smallAndEqual(String field, int value) {
        return smallAndEqual(field, Integer.toString(value));
    }
    public DBWhereClause smallAndEqual(String field, long value) {
        return smallAndEqual(field, Long.toString(value));
    }
    public DBWhereClause smallAndEqual(String field, float value) {
        return smallAndEqual(field, Double.toString(value));
    }
    public DBWhereClause smallAndEqual(String field, double value) {
        return smallAndEqual(field, Double.toString(value));
    }

    public DBWhereClause orderAsc(String field) {
        where.append(String.format(" ORDER BY `%s` ASC ", field));
        return this;
    }

    public DBWhereClause orderDesc(String field) {
        where.append(String.format(" ORDER BY `%s` DESC ", field));
        return this;
    }

    /**
     * SQLite reads LIMIT a, b as skip a rows, then return at most b.
     */
    public DBWhereClause limit(int start, int count) {
        where.append(String.format(" LIMIT %d, %d ", start, count));
        return this;
    }

    /**
     * Ends the statement with a semicolon; this is only needed when the text will not be followed
     * by other SQL.
     */
    public DBWhereClause finish() {
        where.append(";");
        return this;
    }
}
