/*
 * Stand-in for the wheel-picker library's date value, which no registry serves: written from its
 * callers in this app.
 */
package com.github.gzuliyujiang.wheelpicker.entity;

import java.util.Calendar;

/** A date: year, month from 1 to 12, and day. */
public class DateEntity {
    private int year;
    private int month;
    private int day;

    /** The given date. */
    public static DateEntity target(int year, int month, int day) {
        DateEntity date = new DateEntity();
        date.year = year;
        date.month = month;
        date.day = day;
        return date;
    }

    /** Today. */
    public static DateEntity today() {
        return yearOnFuture(0);
    }

    /** Today, the given number of years on. */
    public static DateEntity yearOnFuture(int years) {
        Calendar today = Calendar.getInstance();
        return target(today.get(Calendar.YEAR) + years, today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    /** The year. */
    public int getYear() {
        return year;
    }

    /** Sets the year. */
    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
