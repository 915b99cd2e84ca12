package tai.mengzhu.circle.loan;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date and time as text. */
public final class DateUtil {

    private DateUtil() {
    }

    /** The current date and time, such as 2026-12-16 12:30:05. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
