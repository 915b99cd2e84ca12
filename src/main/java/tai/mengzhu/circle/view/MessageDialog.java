package tai.mengzhu.circle.view;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * A dialog with a title, a message and a button that closes it.
 */
public final class MessageDialog {

    private MessageDialog() {
    }

    public static AlertDialog show(Activity activity, String title, String message) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
