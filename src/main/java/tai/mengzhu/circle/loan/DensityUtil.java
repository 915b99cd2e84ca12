package tai.mengzhu.circle.loan;

import android.content.Context;

/** Turns dp into pixels for the screen's density. */
public final class DensityUtil {

    private DensityUtil() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
