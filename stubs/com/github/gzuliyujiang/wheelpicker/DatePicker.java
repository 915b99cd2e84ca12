/*
 * Stand-in for the wheel-picker library's date picker dialog, which no registry serves: written
 * from its callers in this app.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;

/** A dialog with a DateWheelLayout; 确定 hands the picked date to the listener. */
public class DatePicker extends AlertDialog {

    private final DateWheelLayout wheelLayout;
    private OnDatePickedListener listener;

    public DatePicker(Activity activity) {
        super(activity);
        wheelLayout = new DateWheelLayout(activity);
        setView(wheelLayout);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            if (listener != null) {
                listener.onDatePicked(wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(), wheelLayout.getSelectedDay());
            }
        });
    }

    /** The wheels. */
    public DateWheelLayout getWheelLayout() {
        return wheelLayout;
    }

    /** Sets the listener for the picked date. */
    public void setOnDatePickedListener(OnDatePickedListener listener) {
        this.listener = listener;
    }
}
