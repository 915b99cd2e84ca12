/*
 * Stand-in for the wheel-picker library's option picker dialog, which no registry serves: written
 * from its callers in this app.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.NumberPicker;

import java.util.List;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

/** A dialog with one wheel of options; 确定 hands the picked position and item to the listener. */
public class OptionPicker extends AlertDialog {

    private final NumberPicker wheel;
    private List<?> items;
    private OnOptionPickedListener listener;

    public OptionPicker(Activity activity) {
        super(activity);
        wheel = new NumberPicker(activity);
        setView(wheel);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            if (listener != null) {
                listener.onOptionPicked(wheel.getValue(), items.get(wheel.getValue()));
            }
        });
    }

    /** Sets the options. */
    public void setData(List<?> items) {
        this.items = items;
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
    }

    /** Selects the option at this position. */
    public void setDefaultPosition(int position) {
        wheel.setValue(position);
    }

    /** Sets the listener for the picked option. */
    public void setOnOptionPickedListener(OnOptionPickedListener listener) {
        this.listener = listener;
    }
}
