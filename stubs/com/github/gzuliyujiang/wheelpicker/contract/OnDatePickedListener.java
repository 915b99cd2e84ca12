/*
 * Stand-in for the wheel-picker library's date listener, which no registry serves: written from
 * its callers in this app.
 */
package com.github.gzuliyujiang.wheelpicker.contract;

/** Told the picked date when the date picker is confirmed; month runs from 1 to 12. */
public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
