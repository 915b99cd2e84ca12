/*
 * Runs a combined-loan screen made of an sy part and a gjj part, each with its own amount and rate
 * but sharing one term and one first repayment month. Picking a term or switching the rate tab
 * rewrites both rate fields from a fixed table. Each edit to either amount refreshes the shown
 * total. The calculate button checks the four numeric fields and shows an interstitial through
 * calculate, and the runnable posted in onAfterInit then builds one CalculateModel per part and
 * passes both to LoanDetailsActivity. Views come from findCachedView, and the anonymous listeners
 * reach private state only through the static helpers at the end.
 */
package tai.mengzhu.circle.activty;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.facao.hamigua.jisu.R;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.impl.UnitDateFormatter;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.dkzwm.widget.fet.MaskNumberEditText;

import tai.mengzhu.circle.ViewIds;
import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.base.BaseContext;
import tai.mengzhu.circle.entity.CalculateModel;
import tai.mengzhu.circle.loan.BigDecimalUtil;
import tai.mengzhu.circle.loan.LoanUtils;

/**
 * 组合贷款计算
 */
public final class ZhLoansActivity extends BaseActivity {
    /**
     * Created on the first findCachedView call; maps a view id to the view found for it.
     */
    private HashMap viewCache;
    /**
     * Term labels for the option picker, replaced in initDefaultValues by
     * LoanUtils.getPeriodOptions(). The position stored in mortgageYearsIndex indexes into this
     * list.
     */
    private List<String> mortgageYears = new ArrayList();
    private final List<String> downPaymentRatios = new ArrayList();
    /**
     * Zero-based term position. Months are computed as (index + 1) * 12, so the default 19 means
     * 240 months. updateRateFields treats indexes below 5, up to 60 months, as the short band.
     */
    private int mortgageYearsIndex = 19;

    /**
     * Either 0 or 1, set by the two rate-way tabs; 0 by default, which matches tab 1 starting
     * selected. It picks which sy rate row updateRateFields uses.
     */
    private int interestRateWay;


    /**
     * Overwrites both rate fields with fixed fractions times 100, discarding typed rates. gjj uses
     * 0.0275 below index 5, else 0.0325. sy with way 0 uses 0.0435 at index 0, 0.0475 for 1 to 4,
     * else 0.0490; with way 1 it uses 0.0370 below 5, else 0.0460. Example: index 19 with way 0
     * gives 0.0490 × 100 and 0.0325 × 100.
     */
    @SuppressLint("SetTextI18n")
    private final void updateRateFields() {

        ((MaskNumberEditText) findCachedView(ViewIds.etGjjInterestRate)).setText(BigDecimalUtil.multiply(mortgageYearsIndex < 5 ? "0.0275" : "0.0325", "100"));
        ((MaskNumberEditText) findCachedView(ViewIds.etSyInterestRate)).setText(BigDecimalUtil.multiply(interestRateWay == 0 ? (mortgageYearsIndex == 0 ? "0.0435" : mortgageYearsIndex < 5 ? "0.0475" : "0.0490") : mortgageYearsIndex < 5 ? "0.0370" : "0.0460", "100"));

    }


    /**
     * An empty field, or a lone ".", counts as "0", so the total stays current while only one amount
     * is filled in. The sum is given at scale 0.
     */
    private final void updateTotalText() {

        String syTotal = "0";
        if (!isBlankNumber(ViewIds.etSyTotal)) {
            EditText editText = (EditText) findCachedView(ViewIds.etSyTotal);
            Intrinsics.checkNotNullExpressionValue(editText, "et_sy_total");
            syTotal = editText.getText().toString();
        }
        String gjjTotal = "0";
        if (!isBlankNumber(ViewIds.etGjjTotal)) {
            EditText editText2 = (EditText) findCachedView(ViewIds.etGjjTotal);
            Intrinsics.checkNotNullExpressionValue(editText2, "et_gjj_total");
            gjjTotal = editText2.getText().toString();
        }
        TextView textView = (TextView) findCachedView(ViewIds.tvCalculateTotal);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_calculate_total");
        // Example: sy "80" and an empty gjj field give "80"; "80" and "40" give "120".
        textView.setText(BigDecimalUtil.add(syTotal, gjjTotal, 0));

    }


    /**
     * Starts mortgageYears and both rates so they equal what updateRateFields gives for index 19
     * and way 0. The screen is then consistent before any pick.
     */
    @SuppressLint("SetTextI18n")
    private final void initDefaultValues() {

        List<String> options = LoanUtils.getPeriodOptions();
        Intrinsics.checkNotNullExpressionValue(options, "LoanUtils.getPeriodOptions()");

        mortgageYears = options;
        List<String> ratios = LoanUtils.getRateOptions();
        Intrinsics.checkNotNullExpressionValue(ratios, "LoanUtils.getRateOptions()");

        ((MaskNumberEditText) findCachedView(ViewIds.etSyInterestRate)).setText(BigDecimalUtil.multiply("0.0490", "100"));
        ((MaskNumberEditText) findCachedView(ViewIds.etGjjInterestRate)).setText(BigDecimalUtil.multiply("0.0325", "100"));
        TextView textView = (TextView) findCachedView(ViewIds.tvFirstRepaymentTime);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_first_repayment_time");
        // The "yyyy-MM" shape matters: the date picker handler splits this text on "-" and parses
        // both halves as integers, and its listener writes the same shape back.
        textView.setText(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy-MM"));

    }


    /**
     * Wires the date and term pickers, the two rate tabs, the amount watchers and the calculate
     * button. The date handler reads the text initDefaultValues set, at click time.
     */
    @SuppressLint("SetTextI18n")
    private final void bindListeners() {

        ((TextView) findCachedView(ViewIds.tvFirstRepaymentTime)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                DatePicker datePicker = new DatePicker(ZhLoansActivity.getBasePresenter(ZhLoansActivity.this));
                TextView textView = (TextView) findCachedView(ViewIds.tvFirstRepaymentTime);
                Intrinsics.checkNotNullExpressionValue(textView, "tv_first_repayment_time");
                // Year half of the "year-month" text. The text must hold a "-" with digits on both
                // sides, or this and the next parse throw.
                Object fYear = StringsKt.split(textView.getText(), new String[]{"-"}, false, 0).get(0);
                TextView textView2 = (TextView) findCachedView(ViewIds.tvFirstRepaymentTime);
                Intrinsics.checkNotNullExpressionValue(textView2, "tv_first_repayment_time");
                // The current selection, pinned to day 1, becomes the picker's starting value.
                DateEntity start = DateEntity.target(Integer.parseInt((String) fYear), Integer.parseInt((String) StringsKt.split(textView2.getText(), new String[]{"-"}, false, 0).get(1)), 1);
                DateWheelLayout wheelLayout = datePicker.getWheelLayout();
                Intrinsics.checkNotNullExpressionValue(wheelLayout, "picker.wheelLayout");
                wheelLayout.setDateMode(1);
                wheelLayout.setDateFormatter(new UnitDateFormatter());
                // Choices run from today up to three years ahead.
                wheelLayout.setRange(DateEntity.today(), DateEntity.yearOnFuture(3));
                wheelLayout.setDefaultValue(start);
                datePicker.setOnDatePickedListener(new OnDatePickedListener() {
                    @Override
                    public final void onDatePicked(int i, int i2, int i3) {
                        // Only year and month are kept; the day i3 is ignored.
                        String str;
                        String str2 = "0";
                        // Months 1 to 9 get a leading "0", so 3 becomes "03" while 11 stays "11",
                        // keeping the text parseable by the click handler.
                        if (i2 > 9) {
                            str = String.valueOf(i2);
                        } else {
                            StringBuilder sb = new StringBuilder();
                            sb.append(str2);
                            sb.append(i2);
                            str = sb.toString();
                        }
                        TextView textView = (TextView) findCachedView(ViewIds.tvFirstRepaymentTime);
                        Intrinsics.checkNotNullExpressionValue(textView, "tv_first_repayment_time");
                        textView.setText(i + "-" + str);
                    }
                });
                datePicker.getWheelLayout().setResetWhenLinkage(false);
                datePicker.show();
            }
        });
        ((TextView) findCachedView(ViewIds.tvMortgageYears)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                OptionPicker optionPicker = new OptionPicker(ZhLoansActivity.getBasePresenter(ZhLoansActivity.this));
                optionPicker.setData(ZhLoansActivity.getMortgageYears(ZhLoansActivity.this));
                // The picker opens on the currently stored term.
                optionPicker.setDefaultPosition(ZhLoansActivity.getMortgageYearsIndex(ZhLoansActivity.this));
                optionPicker.setOnOptionPickedListener(new OnOptionPickedListener() {
                    @Override
                    public final void onOptionPicked(int i, Object item) {
                        TextView textView = (TextView) findCachedView(ViewIds.tvMortgageYears);
                        Intrinsics.checkNotNullExpressionValue(textView, "tv_mortgage_years");
                        textView.setText(item.toString());
                        // The index is stored before refreshRates because updateRateFields reads
                        // it. A new term therefore replaces any typed rates.
                        ZhLoansActivity.setMortgageYearsIndex(ZhLoansActivity.this, i);
                        refreshRates(ZhLoansActivity.this);
                    }
                });
                optionPicker.show();
            }
        });
        TextView textView = (TextView) findCachedView(ViewIds.tvInterestRateWay1);
        Intrinsics.checkNotNullExpressionValue(textView, "tv_interest_rate_way_1");
        // Tab 1 starts selected to match interestRateWay's default of 0.
        textView.setSelected(true);
        ((TextView) findCachedView(ViewIds.tvInterestRateWay1)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The way is set before refreshRates, since updateRateFields reads it; the tab 2
                // handler mirrors this with 1.
                ZhLoansActivity.setInterestRateWay(ZhLoansActivity.this, 0);
                refreshRates(ZhLoansActivity.this);
                TextView textView = (TextView) findCachedView(ViewIds.tvInterestRateWay1);
                Intrinsics.checkNotNullExpressionValue(textView, "tv_interest_rate_way_1");
                textView.setSelected(true);
                TextView textView2 = (TextView) findCachedView(ViewIds.tvInterestRateWay2);
                Intrinsics.checkNotNullExpressionValue(textView2, "tv_interest_rate_way_2");
                textView2.setSelected(false);
            }
        });
        ((TextView) findCachedView(ViewIds.tvInterestRateWay2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ZhLoansActivity.setInterestRateWay(ZhLoansActivity.this, 1);
                refreshRates(ZhLoansActivity.this);
                TextView textView = (TextView) findCachedView(ViewIds.tvInterestRateWay1);
                Intrinsics.checkNotNullExpressionValue(textView, "tv_interest_rate_way_1");
                textView.setSelected(false);
                TextView textView2 = (TextView) findCachedView(ViewIds.tvInterestRateWay2);
                Intrinsics.checkNotNullExpressionValue(textView2, "tv_interest_rate_way_2");
                textView2.setSelected(true);
            }
        });
        ((EditText) findCachedView(ViewIds.etSyTotal)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Any change to either amount recomputes the total, including deletions that leave
                // the field empty.
                refreshTotal(ZhLoansActivity.this);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }
        });
        ((EditText) findCachedView(ViewIds.etGjjTotal)).addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                refreshTotal(ZhLoansActivity.this);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }
        });
        ((QMUIAlphaImageButton) findCachedView(ViewIds.btnCalculate)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Both amounts, then both rates, must be non-empty, and more than a lone ".", before
                // calculating. The commercial field is checked first, so its message wins when both
                // are empty.
                if (isBlankNumber(ViewIds.etSyTotal)) {
                    ToastUtils.showShort("请输入商业贷款总额");
                } else if (isBlankNumber(ViewIds.etGjjTotal)) {
                    ToastUtils.showShort("请输入公积金贷款总额");
                } else if (isBlankNumber(ViewIds.etSyInterestRate)) {
                    ToastUtils.showShort("请输入商业贷款利率");
                } else if (isBlankNumber(ViewIds.etGjjInterestRate)) {
                    ToastUtils.showShort("请输入公积金贷款利率");
                } else {
                    // Goes through startCalculation to calculate, which shows the interstitial;
                    // the schedules open from onAfterInit.
                    startCalculation(ZhLoansActivity.this);
                }

            }
        });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_zh_loans;
    }


    /**
     * Sets the title and a back button that finishes the activity, then fills defaults, binds
     * listeners and hands both frame containers to the inherited bindAdContainers.
     */
    @Override
    protected void initViews() {

        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).setTitle("组合贷款");
        ((QMUITopBarLayout) findCachedView(ViewIds.topBar)).addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        initDefaultValues();
        bindListeners();
        // container1 and container2 are passed in that order.
        bindAdContainers((FrameLayout) findCachedView(ViewIds.container1), (FrameLayout) findCachedView(ViewIds.container2));

    }


    /**
     * Posts the work to the calculate button's queue, so it runs after the current callback
     * returns. Per the note on calculate, this step follows the interstitial.
     */
    @Override
    protected void onAfterInit() {
        super.onAfterInit();

        ((QMUIAlphaImageButton) findCachedView(ViewIds.btnCalculate)).post(new Runnable() {

            @Override
            public final void run() {
                EditText editText = (EditText) findCachedView(ViewIds.etSyTotal);
                Intrinsics.checkNotNullExpressionValue(editText, "et_sy_total");
                String etSyTotal = editText.getText().toString();
                // The amount text is multiplied by 10000 at scale 0, so "85" gives "850000" and
                // "85.5" gives "855000", an integer string that Long.parseLong accepts.
                String _syTotal = BigDecimalUtil.mul(etSyTotal, "10000", 0);
                long syTotal = Long.parseLong(_syTotal);
                // The term in months comes from the picker index, for example index 19 gives 240.
                // The gjj part repeats this value and the same first repayment text.
                int syRepaymentMonth = (ZhLoansActivity.getMortgageYearsIndex(ZhLoansActivity.this) + 1) * 12;
                MaskNumberEditText maskNumberEditText = (MaskNumberEditText) findCachedView(ViewIds.etSyInterestRate);
                Intrinsics.checkNotNullExpressionValue(maskNumberEditText, "et_sy_interest_rate");
                // The rate is passed as the field's percent text, such as the value set from
                // 0.0490 × 100.
                String syInterestRate = String.valueOf(maskNumberEditText.getText());
                TextView textView = (TextView) findCachedView(ViewIds.tvFirstRepaymentTime);
                Intrinsics.checkNotNullExpressionValue(textView, "tv_first_repayment_time");
                String syFirstRepayment = textView.getText().toString();
                CalculateModel _syModel = new CalculateModel(syTotal, syRepaymentMonth, syInterestRate, syFirstRepayment);
                EditText editText2 = (EditText) findCachedView(ViewIds.etGjjTotal);
                Intrinsics.checkNotNullExpressionValue(editText2, "et_gjj_total");
                String etGjjTotal = editText2.getText().toString();
                String _gjjTotal = BigDecimalUtil.mul(etGjjTotal, "10000", 0);
                long gjjTotal = Long.parseLong(_gjjTotal);
                int gjjRepaymentMonth = (ZhLoansActivity.getMortgageYearsIndex(ZhLoansActivity.this) + 1) * 12;
                MaskNumberEditText maskNumberEditText2 = (MaskNumberEditText) findCachedView(ViewIds.etGjjInterestRate);
                Intrinsics.checkNotNullExpressionValue(maskNumberEditText2, "et_gjj_interest_rate");
                String gjjInterestRate = String.valueOf(maskNumberEditText2.getText());
                TextView textView2 = (TextView) findCachedView(ViewIds.tvFirstRepaymentTime);
                Intrinsics.checkNotNullExpressionValue(textView2, "tv_first_repayment_time");
                String gjjFirstRepayment = textView2.getText().toString();
                CalculateModel _gjjModel = new CalculateModel(gjjTotal, gjjRepaymentMonth, gjjInterestRate, gjjFirstRepayment);
                // The sy model goes first and the gjj model second.
                LoanDetailsActivity.Companion.start(ZhLoansActivity.getContext(ZhLoansActivity.this), _syModel, _gjjModel);
            }
        });


    }


    /** The interstitial comes first; onAfterInit then opens the schedules. */
    private void calculate() {
        showInterstitial();
    }

    /** Empty text, or a lone ".", is no number yet. */
    private boolean isBlankNumber(int id) {
        EditText field = (EditText) findCachedView(id);
        return field.length() == 0 || TextUtils.equals(".", field.getText());
    }

    /**
     * Creates the map on the first call. On a miss it calls findViewById and stores the result. A
     * null result is stored too, but get returns null for it, so the lookup repeats on the next
     * call.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * This and getContext both return the inherited context field, typed as BaseContext here for
     * the picker constructors.
     */
    public static final BaseContext getBasePresenter(ZhLoansActivity zhLoansActivity) {
        return zhLoansActivity.context;
    }

    public static final Context getContext(ZhLoansActivity zhLoansActivity) {
        return zhLoansActivity.context;
    }

    /**
     * These static helpers let the anonymous listeners read and write private fields and call the
     * private update methods with the outer instance.
     */
    public static final List getMortgageYears(ZhLoansActivity zhLoansActivity) {
        return zhLoansActivity.mortgageYears;
    }

    public static final int getMortgageYearsIndex(ZhLoansActivity zhLoansActivity) {
        return zhLoansActivity.mortgageYearsIndex;
    }

    public static final void setInterestRateWay(ZhLoansActivity zhLoansActivity, int i) {
        zhLoansActivity.interestRateWay = i;
    }

    public static final void setMortgageYearsIndex(ZhLoansActivity zhLoansActivity, int i) {
        zhLoansActivity.mortgageYearsIndex = i;
    }

    /**
     * Called by both amount watchers.
     */
    public static final void refreshTotal(ZhLoansActivity zhLoansActivity) {
        zhLoansActivity.updateTotalText();
    }

    /**
     * Called after a term pick and after either rate tab changes the way.
     */
    public static final void refreshRates(ZhLoansActivity zhLoansActivity) {
        zhLoansActivity.updateRateFields();
    }

    /**
     * Called only when all four fields pass isBlankNumber.
     */
    public static final void startCalculation(ZhLoansActivity zhLoansActivity) {
        zhLoansActivity.calculate();
    }
}
