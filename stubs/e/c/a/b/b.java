/*
 * Stand-in for the wheel-picker library's option picker dialog, which no registry serves: written
 * from its callers in this app.
 */
package e.c.a.b;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.NumberPicker;

import java.util.List;

import e.c.a.b.h.h_2;

/** A dialog with one wheel of options; 确定 hands the picked position and item to the listener. */
public class b extends AlertDialog {

    private final NumberPicker wheel;
    private List<?> items;
    private h_2 listener;

    public b(Activity activity) {
        super(activity);
        wheel = new NumberPicker(activity);
        setView(wheel);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            if (listener != null) {
                listener.a(wheel.getValue(), items.get(wheel.getValue()));
            }
        });
    }

    /** Sets the options. */
    public void B(List<?> items) {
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
    public void C(int position) {
        wheel.setValue(position);
    }

    /** Sets the listener for the picked option. */
    public void D(h_2 listener) {
        this.listener = listener;
    }
}
