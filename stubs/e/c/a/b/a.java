/*
 * Stand-in for the wheel-picker library's date picker dialog, which no registry serves: written
 * from its callers in this app.
 */
package e.c.a.b;

import android.app.Activity;
import android.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;

import e.c.a.b.h.c_2;

/** A dialog with a DateWheelLayout; 确定 hands the picked date to the listener. */
public class a extends AlertDialog {

    private final DateWheelLayout wheelLayout;
    private c_2 listener;

    public a(Activity activity) {
        super(activity);
        wheelLayout = new DateWheelLayout(activity);
        setView(wheelLayout);
        setButton(BUTTON_NEGATIVE, "取消", (OnClickListener) null);
        setButton(BUTTON_POSITIVE, "确定", (dialog, which) -> {
            if (listener != null) {
                listener.a(wheelLayout.getSelectedYear(), wheelLayout.getSelectedMonth(), wheelLayout.getSelectedDay());
            }
        });
    }

    /** The wheels. */
    public DateWheelLayout A() {
        return wheelLayout;
    }

    /** Sets the listener for the picked date. */
    public void B(c_2 listener) {
        this.listener = listener;
    }
}
