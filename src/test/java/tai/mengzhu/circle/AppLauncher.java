/*
 * Builds every screen under Robolectric at 360×640 dp and xhdpi with native graphics and hands
 * each to Screens.savePng, printing the saved path. It opens the five plain screens, JzActivity
 * with type 0 and 1, then the loan screen, where it types two amounts, clicks 计算 and follows the
 * started intent to the schedule.
 */
package tai.mengzhu.circle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.facao.hamigua.jisu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import tai.mengzhu.circle.activty.JldwhsActivity;
import tai.mengzhu.circle.activty.JzActivity;
import tai.mengzhu.circle.activty.LoanDetailsActivity;
import tai.mengzhu.circle.activty.TempActivity;
import tai.mengzhu.circle.activty.TxnlActivity;
import tai.mengzhu.circle.activty.VolumeActivity;
import tai.mengzhu.circle.activty.YljActivity;
import tai.mengzhu.circle.activty.ZhLoansActivity;

/**
 * Starts the app in its host, Robolectric: opens every screen as its users reach it and saves what
 * it shows under target/screens. Not a test; run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        Class<?>[] screens = {YljActivity.class, TxnlActivity.class, JldwhsActivity.class, TempActivity.class,
                VolumeActivity.class};
        for (Class<?> screen : screens) {
            show(new Intent(RuntimeEnvironment.getApplication(), screen), screen.getSimpleName());
        }
        // JzActivity reads a type extra; 0 and 1 are each saved under their own name.
        for (int type = 0; type < 2; type++) {
            show(new Intent(RuntimeEnvironment.getApplication(), JzActivity.class).putExtra("type", type),
                    "JzActivity-type" + type);
        }
        // The schedules open from the loan screen's 计算, with 100 and 50 (10,000 yuan) typed in.
        Activity loans = show(new Intent(RuntimeEnvironment.getApplication(), ZhLoansActivity.class), "ZhLoansActivity");
        ((EditText) loans.findViewById(R.id.et_sy_total)).setText("100");
        ((EditText) loans.findViewById(R.id.et_gjj_total)).setText("50");
        loans.findViewById(R.id.btn_calculate).performClick();
        // Peeks without consuming, so getNextStartedActivity can still take the intent.
        Screens.await(() -> shadowOf(loans).peekNextStartedActivity() != null);
        Activity details = show(shadowOf(loans).getNextStartedActivity(), "LoanDetailsActivity");
        // Waits until the schedule screen has filled tv_total_count, then saves it again under the
        // same name.
        Screens.await(() -> details.findViewById(R.id.tv_total_count) != null
                && ((android.widget.TextView) details.findViewById(R.id.tv_total_count)).length() > 0);
        System.out.println("saved " + Screens.savePng(details, "LoanDetailsActivity"));
    }

    private static Activity show(Intent intent, String name) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() drives the activity through create, start, postCreate, resume and visible.
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        System.out.println("saved " + Screens.savePng(activity, name));
        return activity;
    }
}
