/*
 * Gathers the R.id values the screens look up into named int constants, grouped under a comment
 * naming the layout that holds each view; nothing else lives here.
 */
package tai.mengzhu.circle;

import com.facao.hamigua.jisu.R;

/** Ids that the screens look up by name, each the R.id of that view in the screen's layout. */
public final class ViewIds {

    /**
     * Holds only constants, so it is never instantiated.
     */
    private ViewIds() {
    }

    public static final int topBar = R.id.topBar;

    // activity_temp and activity_volume
    public static final int rv = R.id.rv;
    /**
     * In the converter tests, picking from this view's popup narrows the list to the one target
     * unit picked.
     */
    public static final int tv_mb = R.id.tv_mb;
    /**
     * In the converter tests, this view's popup sets the unit the typed value is in, such as °F,
     * after which a typed 32 reads as 0 °C.
     */
    public static final int tv_dqdw = R.id.tv_dqdw;
    /**
     * The typed value; the converter tests expect the rows to follow each text change, with an
     * empty field read as 0.
     */
    public static final int edinput = R.id.edinput;

    // activity_jldwhs
    public static final int recycler = R.id.recycler;
    /**
     * Constant names in this group differ from their id names, such as targetUnitView for
     * target_unit; in the tests this is the mass screen's target picker.
     */
    public static final int targetUnitView = R.id.target_unit;
    public static final int currentUnitView = R.id.current_unit;
    public static final int inputField = R.id.input_field;
    public static final int adTop = R.id.ad_top;
    public static final int adBottom = R.id.ad_bottom;

    // fragment_zh_loans
    public static final int etSyTotal = R.id.et_sy_total;
    public static final int etGjjTotal = R.id.et_gjj_total;
    public static final int etSyInterestRate = R.id.et_sy_interest_rate;
    public static final int etGjjInterestRate = R.id.et_gjj_interest_rate;
    public static final int tvCalculateTotal = R.id.tv_calculate_total;
    public static final int tvFirstRepaymentTime = R.id.tv_first_repayment_time;
    public static final int tvMortgageYears = R.id.tv_mortgage_years;
    public static final int tvInterestRateWay1 = R.id.tv_interest_rate_way_1;
    public static final int tvInterestRateWay2 = R.id.tv_interest_rate_way_2;
    public static final int btnCalculate = R.id.btn_calculate;
    public static final int container1 = R.id.container1;
    public static final int container2 = R.id.container2;

    // fragment_loan_details
    public static final int recycler_view = R.id.recycler_view;
    public static final int tv_monthly_payments = R.id.tv_monthly_payments;
    public static final int tv_monthly_payments_text = R.id.tv_monthly_payments_text;
    public static final int tv_total_payment = R.id.tv_total_payment;
    public static final int tv_total_interest = R.id.tv_total_interest;
    public static final int tv_total_count = R.id.tv_total_count;
}
