// Stand-in for CalendarView (com.haibin.calendarview), not served by Maven Central: only the members this app calls.
package com.haibin.calendarview;

/** A day (month 1-12) that can carry a scheme: a short mark text and its colour. */
public class Calendar {
    int year;
    int month;
    int day;
    String scheme;
    int schemeColor;

    public Calendar() {
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }

    boolean sameDay(int y, int m, int d) {
        return year == y && month == m && day == d;
    }
}
