/*
 * Stores saved cutting solutions as rows of one table, each tagged with a phone number, a title
 * and a creation time in milliseconds. The static queries go through DBHelper.global and, except
 * for get and clear, are scoped to a phone number, by default the current account's from
 * UserAccount.getGlobal(), so both must be set up first. getCount and getAll only see rows whose
 * solution is non-null and non-empty, while latest returns the newest row by ID whatever its
 * solution holds. insert stores the generated ID back on the object, and update uses it to find
 * the row.
 */
package com.lanlabex.glasscutter.database;

import com.lanlabex.dbtablehelper.DBField;
import com.lanlabex.dbtablehelper.DBWhereClause;
import com.lanlabex.glasscutter.netservice.bean.UserAccount;

import java.util.List;

public class GlassCutSolutionItem
{
    @DBField(isKey = true, type = "INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL")
    private long      id;

    @DBField(type = "TEXT")
    private String solution;

    @DBField(type = "VARCHAR(64)")
    private String phoneNumber;

    @DBField(type = "INTEGER")
    private long      time;

    @DBField(type = "VARCHAR(64)")
    private String title;

    /**
     * Starts with an empty solution, not null, and such a row is skipped by getCount and getAll.
     */
    public GlassCutSolutionItem()
    {
        solution = "";
    }

    public GlassCutSolutionItem(String phoneNumber,String title)
    {
        this(phoneNumber,title,"");
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public static int getCount()
    {
        String phone = UserAccount.getGlobal().getPhoneNumber();
        List<GlassCutSolutionItem> items = DBHelper.global.glassCutSolutionItem.getAll(DBWhereClause.where().equal("phoneNumber",phone).and().notNull("solution").and().notEqual("solution",""));
        return items.size();
    }

    public static List<GlassCutSolutionItem> getAll(int offset, int count) {
        String phone = UserAccount.getGlobal().getPhoneNumber();
        // Uses the same filter as getCount, ordered newest first by ID, so the two agree when
        // paging.
        return DBHelper.global.glassCutSolutionItem.getAll(DBWhereClause.where().equal("phoneNumber",phone).and().notNull("solution").and().notEqual("solution","").orderDesc("id").limit(offset,count));
    }

    public GlassCutSolutionItem(String phoneNumber, String title, String solution)
    {
        this.phoneNumber = phoneNumber;
        this.solution = solution;
        // The timestamp is taken at construction, not at insert.
        this.time     = System.currentTimeMillis();
        this.title    = title;
    }

    public static GlassCutSolutionItem get(long id)
    {
        return DBHelper.global.glassCutSolutionItem.get(id);
    }

    public static GlassCutSolutionItem latest()
    {
        String phone = UserAccount.getGlobal().getPhoneNumber();
        return latest(phone);
    }

    public static GlassCutSolutionItem latest(String phone)
    {
        List<GlassCutSolutionItem> items = DBHelper.global.glassCutSolutionItem.getAll(DBWhereClause.where().equal("phoneNumber", phone).orderDesc("id").limit(0, 1));
        // Returns null when this phone has no rows.
        if(items.size() == 0)
            return null;
        return items.get(0);
    }

    public static void clear()
    {
        DBHelper.global.glassCutSolutionItem.truncate();
    }

    /**
     * Example: a 12-character title with length 10 becomes its first 7 characters plus three dots,
     * 10 in all. length must be at least 3, or substring throws.
     */
    public String getTitle(int length)
    {
        if(title == null)
            return title;
        if (title.length() > length)
            return title.substring(0,length-3)+"...";
        else
            return title;
    }
    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public long getTime()
    {
        return time;
    }

    public void setTime(long time)
    {
        this.time = time;
    }

    public void insert()
    {
        setId(DBHelper.global.glassCutSolutionItem.insert(this));
    }

    public void update()
    {
        DBHelper.global.glassCutSolutionItem.update(getId(),this);
    }

    public long getId()
    {
        return id;
    }

    public void setId(long id)
    {
        this.id = id;
    }

    public String getSolution()
    {
        return solution;
    }

    public GlassCutSolutionItem setSolution(String solution)
    {
        this.solution = solution;
        return this;
    }
}
