/*
 * Stand-in for the wheel-picker library's date wheels, which no registry serves: written from its
 * callers in this app, on Android's NumberPicker.
 */
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;

/** Year, month and day wheels within a range; the month and day wheels follow the year. */
public class DateWheelLayout extends LinearLayout {

    private final NumberPicker yearWheel;
    private final NumberPicker monthWheel;
    private final NumberPicker dayWheel;
    private DateEntity start;
    private DateEntity end;
    private boolean resetWhenLinkage = true;

    public DateWheelLayout(Context context) {
        super(context);
        yearWheel = addWheel(context);
        monthWheel = addWheel(context);
        dayWheel = addWheel(context);
        yearWheel.setOnValueChangedListener((wheel, oldValue, newValue) -> {
            updateMonths();
            if (resetWhenLinkage) {
                monthWheel.setValue(monthWheel.getMinValue());
            }
            updateDays();
        });
        monthWheel.setOnValueChangedListener((wheel, oldValue, newValue) -> updateDays());
        setRange(DateEntity.today(), DateEntity.today());
    }

    private NumberPicker addWheel(Context context) {
        NumberPicker wheel = new NumberPicker(context);
        addView(wheel, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** The range, with start selected. */
    public void setRange(DateEntity start, DateEntity end) {
        setRange(start, end, start);
    }

    /** The range and the selected date. */
    public void setRange(DateEntity start, DateEntity end, DateEntity selected) {
        this.start = start;
        this.end = end;
        setBounds(yearWheel, start.getYear(), end.getYear());
        setDefaultValue(selected);
    }

    /** Selects this date, kept within the range. */
    public void setDefaultValue(DateEntity date) {
        select(yearWheel, date.getYear());
        updateMonths();
        select(monthWheel, date.getMonth());
        updateDays();
        select(dayWheel, date.getDay());
    }

    /** 0: year, month and day; 1: year and month. */
    public void setDateMode(int mode) {
        dayWheel.setVisibility(mode == 1 ? GONE : VISIBLE);
    }

    public void setDateFormatter(UnitDateFormatter formatter) {
        yearWheel.setFormatter(formatter::formatYear);
        monthWheel.setFormatter(formatter::formatMonth);
        dayWheel.setFormatter(formatter::formatDay);
    }

    /** Whether a new year selects its first month again. */
    public void setResetWhenLinkage(boolean reset) {
        resetWhenLinkage = reset;
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }

    private void updateMonths() {
        int year = yearWheel.getValue();
        setBounds(monthWheel, year == start.getYear() ? start.getMonth() : 1, year == end.getYear() ? end.getMonth() : 12);
    }

    private void updateDays() {
        int year = yearWheel.getValue();
        int month = monthWheel.getValue();
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        int last = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        boolean startMonth = year == start.getYear() && month == start.getMonth();
        boolean endMonth = year == end.getYear() && month == end.getMonth();
        setBounds(dayWheel, startMonth ? start.getDay() : 1, endMonth ? Math.min(last, end.getDay()) : last);
    }

    /** A wheel wraps a value out of its bounds around; the nearest bound is meant. */
    private static void select(NumberPicker wheel, int value) {
        wheel.setValue(Math.max(wheel.getMinValue(), Math.min(value, wheel.getMaxValue())));
    }

    /** Sets the wheel's bounds; its value is kept within them. */
    private static void setBounds(NumberPicker wheel, int min, int max) {
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
    }
}
