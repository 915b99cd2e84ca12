/*
 * Helpers for loan screens. Two functions turn a start year and month plus an offset of months
 * into "year/MM" labels with a two-digit month. Two getters return static lists that are filled on
 * their first call and then shared across all callers: percentages from 30% to 90% in steps of
 * ten, and terms of 1 to 30 years with their monthly period counts.
 */
package tai.mengzhu.circle.loan;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class LoanUtils {
    private static final List<String> periodLabels = new ArrayList<>();
    private static final List<String> rateLabels = new ArrayList<>();
	
    /**
     * Adds dueDate months and carries the excess into the year. With year Y, month 11 and dueDate
     * 3, month becomes 14, 14 % 12 = 2 gives "02", and (14 - 1) / 12 = 1 adds a year, giving
     * "Y+1/02". For month 24, the remainder 0 is shown as "12", and (24 - 1) / 12 = 1 keeps
     * December in the first year.
     */
    public static String formatNextMonth(int year, int month, int dueDate) {
        month = month + dueDate;
        if (month > 12) {
            int mouth = month % 12;
            String strMouth = String.valueOf(mouth);
            if ("0".equals(strMouth)) {
                strMouth = "12";
            } else if (mouth > 0 && mouth < 10) {
                strMouth = "0" + strMouth;
            }
            return (year + (month - 1) / 12) + "/" + strMouth;
        } else {
            if (month > 0 && month < 10) {
                return year + "/0" + month;
            } else {
                return year + "/" + month;
            }
        }
    }

    /**
     * Works like formatNextMonth with one month less, so dueDate 1 yields the start month itself.
     * With month 12 and dueDate 1, the result is "Y/12".
     */
    public static String formatDueMonth(int year, int month, int dueDate) {
        month = month + dueDate - 1;
        if (month > 12) {
            int mouth = month % 12;
            String strMouth = String.valueOf(mouth);
            if ("0".equals(strMouth)) {
                strMouth = "12";
            } else if (mouth > 0 && mouth < 10) {
                strMouth = "0" + strMouth;
            }
            return (year + (month - 1) / 12) + "/" + strMouth;
        } else {
            if (month > 0 && month < 10) {
                return year + "/0" + month;
            } else {
                return year + "/" + month;
            }
        }
    }
	
	/**
	 * The list is filled only when it does not already hold seven entries. Later calls return the
	 * same list instance.
	 */
	public static List<String> getRateOptions() {
		if (rateLabels.size() == 7) {
			return rateLabels;
		}
		rateLabels.add("30%");
		rateLabels.add("40%");
		rateLabels.add("50%");
		rateLabels.add("60%");
		rateLabels.add("70%");
		rateLabels.add("80%");
		rateLabels.add("90%");
		return rateLabels;
	}

	/**
	 * Adds 30 labels, where label i shows i years and i * 12 periods. For i = 2, this gives
	 * "2年(24期)".
	 */
	public static List<String> getPeriodOptions() {
		if (periodLabels.size() == 30) {
			return periodLabels;
		}
		for (int i = 1;i < 31;i ++) {
			periodLabels.add(String.format(Locale.CHINA, "%s年(%s期)", i, i * 12));
		}
		return periodLabels;
	}
}
