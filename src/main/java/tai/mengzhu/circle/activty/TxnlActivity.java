/*
 * Computes how many years remain until retirement from a birth date and a sex choice. The birth
 * date comes from a wheel date picker limited to the last hundred years, and the sex menu sets the
 * retirement age to 60 or 55. The calculate button checks that both fields show text, derives the
 * current age with RetireAgeCalc, stores retirement age minus age in a ModeLife, and shows that
 * figure in a message dialog. initViews uses the @BindView fields directly, so they must already
 * be bound when it runs.
 */
package tai.mengzhu.circle.activty;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.facao.hamigua.jisu.R;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnDatePickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.entity.ModeLife;
import tai.mengzhu.circle.loan.RetireAgeCalc;
import tai.mengzhu.circle.view.MessageDialog;

public class TxnlActivity extends BaseActivity {

    @BindView(R.id.et_birth)
    TextView et_birth;

    @BindView(R.id.et_sex)
    TextView et_sex;

    @BindView(R.id.calculation_btn)
    QMUIAlphaImageButton calculation_btn;

    @BindView(R.id.fl_feed)
    FrameLayout fl;

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;

    /**
     * -1 until a sex is picked; 0 and 1 index the two-entry menu.
     */
    private int sexIndex = -1; //性别
    /**
     * Birth date parts, written only by the date picker callback and read by computeRetireAge.
     */
    private int birthYear;
    private int birthMonth;
    private int birthDay;
    /**
     * Age at retirement, 60 or 55 depending on the menu choice, and 0 until a choice is made.
     */
    private int retireAge; //退休年龄
    private int offsetYears;
    private int offsetMonths;
    /**
     * Result of the last calculation, read when the result dialog is built.
     */
    private ModeLife life;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_txnl;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("\u9000\u4f11\u5e74\u9f84\u8ba1\u7b97");
        topBar.addLeftBackImageButton().setOnClickListener(this::onTopBarBack);

        // Hands the fl_feed container to the base class's loadFeedAd.
        loadFeedAd(fl);

        et_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBirthPicker();
            }
        });

        et_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String[] arr = {"\u7537", "\u5973"};
                final QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(context);
                builder.addItems(arr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Entry 0 sets a retirement age of 60 and entry 1 sets 55; both also zero
                        // the two offset fields.
                        switch (which) {
                            case 0:
                                sexIndex = 0;
                                retireAge = 60;
                                offsetYears = 0;
                                offsetMonths = 0;
                                break;
                            case 1:
                                sexIndex = 1;
                                retireAge = 55;
                                offsetYears = 0;
                                offsetMonths = 0;
                                break;
                        }
                        et_sex.setText(arr[sexIndex]);
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
        });

        calculation_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the code here, only the picker and the sex menu write these two texts, so
                // passing both checks means the birth fields and retireAge have been set.
                if (TextUtils.isEmpty(et_birth.getText())) {
                    Toast.makeText(context, "\u8bf7\u9009\u62e9\u51fa\u751f\u5e74\u6708", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(et_sex.getText())) {
                    Toast.makeText(context, "\u8bf7\u8f93\u5165\u6027\u522b", Toast.LENGTH_SHORT).show();
                    return;
                }

                computeRetireAge();
                // Shows the stored years left, followed by the year label.
                MessageDialog.show(context, "\u8ddd\u79bb\u9000\u4f11\u65f6\u95f4", life.getTxAge() + "\u5e74");
            }
        });
    }

    private void showBirthPicker() {
        final DatePicker pvTime = new DatePicker(context);

        final DateEntity selectedDate = DateEntity.today();

        // 最早可选日期为一百年前
        final DateEntity startDate = DateEntity.today();
        startDate.setYear(startDate.getYear() - 100);
        // The range runs from 100 years before today up to today, with today as the initial
        // selection, so no future date can be picked.
        pvTime.getWheelLayout().setRange(startDate, selectedDate, selectedDate);
        pvTime.setOnDatePickedListener(new OnDatePickedListener() {
            @Override
            public void onDatePicked(int year, int month, int day) {
                // Shown as year-month-day without zero padding; the numbers are also kept in
                // fields for the calculation.
                et_birth.setText(year + "-" + month + "-" + day);
                birthYear = year;
                birthMonth = month;
                birthDay = day;
            }
        });
        pvTime.show();
    }

    /**
     * Builds a new ModeLife on each press: it stores the age from RetireAgeCalc, then stores
     * retireAge minus that age as the years left and keeps what setTxAge returns as life. Example:
     * retireAge 55 and age 40 give 15.
     */
    private void computeRetireAge() {
        ModeLife lifes = new ModeLife();
        final int age = RetireAgeCalc.calculateAge(birthYear, birthMonth, birthDay);
        lifes.setAge(age);
        life = lifes.setTxAge(retireAge - lifes.getAge());
    }

    /**
     * Target of the back-button method reference; closes the activity.
     */
    private void onTopBarBack(View v) {
        finish();
    }
}
