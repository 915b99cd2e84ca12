/*
 * Stand-in for the wheel-picker library's date value, which no registry serves: written from its
 * callers in this app.
 */
package e.c.a.b.i;

import java.util.Calendar;

/** A date: year, month from 1 to 12, and day. */
public class a {
    private int year;
    private int month;
    private int day;

    /** The given date. */
    public static a g(int year, int month, int day) {
        a date = new a();
        date.year = year;
        date.month = month;
        date.day = day;
        return date;
    }

    /** Today. */
    public static a i() {
        return j(0);
    }

    /** Today, the given number of years on. */
    public static a j(int years) {
        Calendar today = Calendar.getInstance();
        return g(today.get(Calendar.YEAR) + years, today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    /** The year. */
    public int c() {
        return year;
    }

    /** Sets the year. */
    public void f(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
