package tai.mengzhu.circle.loan;

import java.util.Calendar;

/** Age in full years from a birth date to today. */
public final class RetireAgeCalc {

    private RetireAgeCalc() {
    }

    /** month runs from 1 to 12. A birthday not yet reached this year does not count. */
    public static int calculateAge(int year, int month, int day) {
        Calendar today = Calendar.getInstance();
        int thisMonth = today.get(Calendar.MONTH) + 1;
        int age = today.get(Calendar.YEAR) - year;
        if (thisMonth < month || (thisMonth == month && today.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
        return age;
    }
}
