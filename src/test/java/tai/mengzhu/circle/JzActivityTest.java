/*
 * Drives the bookkeeping entry screen through Robolectric and reads back what it stored. Each test
 * opens the screen with a type extra, fills the date through Screens.pickDate, types a title and
 * an amount, answers the photo request with a fixed content URI, then presses the button labelled
 * 保存 and checks the toast. The rows helper then queries the LitePal database file directly, so the
 * assertions check the stored columns rather than anything the screen displays.
 */
package tai.mengzhu.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.facao.hamigua.jisu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import tai.mengzhu.circle.activty.JzActivity;

@RunWith(RobolectricTestRunner.class)
public class JzActivityTest {

    /**
     * Content URI handed back as the picked photo; the stored row must carry exactly this string
     * in its img column.
     */
    private static final String IMAGE = "content://media/external/images/media/7";

    /**
     * Runs setup, so the activity is created, started and resumed before any view is touched; type
     * 0 gives the expense form and 1 the income form, as the hint checked in the second test
     * shows.
     */
    private static JzActivity open(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JzActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(JzActivity.class, intent).setup().get();
    }

    private static void pickImage(JzActivity activity) {
        activity.findViewById(R.id.add).performClick();
        // ButterKnife takes clicks again once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("image/*", request.getType());
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse(IMAGE)));
    }

    private static String save(JzActivity activity) {
        // Finds the view showing 保存 anywhere in the window and clicks it, failing if no such text
        // is shown; the latest toast then tells which check stopped the save or that it succeeded.
        assertTrue(Screens.click(activity.getWindow().getDecorView(), "保存"));
        return ShadowToast.getTextOfLatestToast();
    }

    /** The stored records; none while their table does not exist. */
    private static Cursor rows(JzActivity activity) {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(activity.getDatabasePath("litepal.db"), null);
        // Asking sqlite_master first keeps a query on a missing table from throwing; while nothing
        // has been saved, the empty lookup cursor itself is returned, so getCount gives 0.
        Cursor table = db.rawQuery("SELECT name FROM sqlite_master WHERE name = 'zhichumodel'", null);
        return table.getCount() == 0 ? table : db.rawQuery("SELECT * FROM zhichumodel", null);
    }

    private static String column(Cursor row, String name) {
        return row.getString(row.getColumnIndexOrThrow(name));
    }

    /** The expense and the income. */
    private static String amounts(Cursor row) {
        // Both columns are read as doubles and joined, so 25.5 prints as "25.5" and a zero amount
        // as "0.0".
        return row.getDouble(row.getColumnIndexOrThrow("zhichu")) + " " + row.getDouble(row.getColumnIndexOrThrow("income"));
    }

    @Test
    public void savesAnExpenseWithItsPhoto() {
        JzActivity activity = open(0);
        Screens.pickDate(activity, R.id.add_date, 2025, 11, 30);
        assertEquals("2025-11-30", ((TextView) activity.findViewById(R.id.date)).getText().toString());
        ((EditText) activity.findViewById(R.id.et_title)).setText("午饭");
        ((EditText) activity.findViewById(R.id.et_zhichu)).setText("25.5");
        pickImage(activity);
        assertEquals("保存成功", save(activity));
        // A successful save also closes the screen.
        assertTrue(activity.isFinishing());

        Cursor row = rows(activity);
        assertEquals(1, row.getCount());
        row.moveToFirst();
        // An expense fills zhichu and leaves income at 0.0; the picked year, month and day are
        // stored as separate columns, with month 11 stored as 11.
        assertEquals("午饭 25.5 0.0 2025 11 30 " + IMAGE + " 1", column(row, "title") + " " + amounts(row) + " "
                + column(row, "mYear") + " " + column(row, "mMonth") + " "
                + column(row, "mDay") + " " + column(row, "img") + " " + column(row, "duration"));
        // time holds a full timestamp of the save, so only its shape is checked.
        assertTrue(column(row, "time").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
    }

    @Test
    public void anIncomeIsCheckedFieldByFieldBeforeItIsSaved() {
        JzActivity activity = open(1);
        assertEquals("请输入收入钱数", ((EditText) activity.findViewById(R.id.et_zhichu)).getHint().toString());
        // Each save is rejected by the first missing field, in the order date, title, amount,
        // photo; each step fills one field and expects the next message.
        assertEquals("输入日期", save(activity));
        Screens.pickDate(activity, R.id.add_date, 2025, 1, 2);
        assertEquals("请输入收入内容", save(activity));
        ((EditText) activity.findViewById(R.id.et_title)).setText("工资");
        assertEquals("请输入收入钱数", save(activity));
        ((EditText) activity.findViewById(R.id.et_zhichu)).setText(".");
        // A lone "." is refused as an amount, with the same message as an empty field.
        assertEquals("请输入收入钱数", save(activity));
        ((EditText) activity.findViewById(R.id.et_zhichu)).setText("8000");
        assertEquals("请添加照片", save(activity));
        assertFalse(activity.isFinishing());
        // After every rejection the screen stays open and no row exists yet.
        assertEquals(0, rows(activity).getCount());

        pickImage(activity);
        assertEquals("保存成功", save(activity));
        Cursor row = rows(activity);
        row.moveToFirst();
        // For income the amount goes to the income column and zhichu stays 0.0, the mirror of the
        // expense case.
        assertEquals("工资 0.0 8000.0", column(row, "title") + " " + amounts(row));
    }
}
