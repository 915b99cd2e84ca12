/*
 * Stand-in for the wheel-picker library's date formatter, which no registry serves: written from
 * its callers in this app.
 */
package com.github.gzuliyujiang.wheelpicker.impl;

import java.util.Locale;

/** Shows the wheels' values with their units: 2026年, 05月, 03日. */
public class UnitDateFormatter {

    public String formatYear(int year) {
        return year + "年";
    }

    public String formatMonth(int month) {
        return String.format(Locale.CHINA, "%02d月", month);
    }

    public String formatDay(int day) {
        return String.format(Locale.CHINA, "%02d日", day);
    }
}
