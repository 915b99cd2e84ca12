/*
 * Writes long, String and int values into one private SharedPreferences file named by the caller.
 */
package tai.mengzhu.circle.loan;

import android.content.Context;
import android.content.SharedPreferences;

/** A key-value store: the SharedPreferences of the given name. */
public class JsBridge {

    private final SharedPreferences preferences;

    public JsBridge(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putLong(String key, long value) {
        // Each put opens its own edit and saves it with apply, which writes to disk in the
        // background.
        preferences.edit().putLong(key, value).apply();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
}
