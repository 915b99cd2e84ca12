/*
 * Shared Robolectric helpers for the screen tests. await and pickDate drain the main looper after
 * acting, so posted work runs before the caller asserts. click searches a view tree for a text,
 * and savePng renders a window to a PNG file.
 */
package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** Test helper: waits for the main thread's work, and saves what an activity shows. */
final class Screens {

    private Screens() {
    }

    /** Runs the main looper until done holds, for at most ten seconds. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each pause, so one that already holds returns at once;
        // 500 rounds of 20 ms cap the wait near ten seconds, and on timeout the method just
        // returns, leaving the failure to the caller's assertions.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Opens the date picker under anchor and confirms the given date. */
    static void pickDate(Activity activity, int anchor, int year, int month, int day) {
        activity.findViewById(anchor).performClick();
        // Relies on the anchor's click having shown a DatePicker as the newest dialog; any other
        // dialog fails the cast.
        DatePicker picker = (DatePicker) ShadowDialog.getLatestDialog();
        // Months here run from 1 to 12.
        picker.getWheelLayout().setDefaultValue(DateEntity.target(year, month, day));
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the nearest clickable view around the text shown under root. */
    static boolean click(View root, String text) {
        // The whole shown text must match exactly; the tree is searched depth first and the first
        // match wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View view = root;
            // Climbs to the nearest clickable ancestor; if none is clickable, the topmost view
            // reached gets the click.
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
            return true;
        }
        // Views that are not groups fall through to return false.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            if (click(((ViewGroup) root).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    static File savePng(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        // Measured at the display size with EXACTLY, so the window fills the bitmap whatever its
        // content.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; missing folders are created and an
        // existing file of that name is overwritten.
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
