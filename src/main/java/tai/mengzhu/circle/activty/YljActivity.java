/*
 * Computes a pension estimate from four whole-number inputs and shows it in a message dialog. A
 * feed ad is loaded into fl at start-up. The generated YljActivity_ViewBinding fills the fields
 * and routes the calculation button to onClick, which calls calculate.
 */
package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.facao.hamigua.jisu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.view.MessageDialog;

public class YljActivity extends BaseActivity {

    @BindView(R.id.fl_feed)
    FrameLayout fl;
    @BindView(R.id.et_jishu)
    EditText et_jishu;
    @BindView(R.id.et_cb)
    EditText et_cb;
    @BindView(R.id.et_gongzi)
    EditText et_gongzi;
    @BindView(R.id.et_cunchu)
    EditText et_cunchu;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    /**
     * Keeps the last amount computed by calculate.
     */
    private int result;

    private void onBackClicked(View view) {
        finish();
    }


    /**
     * Stops at the first empty field and shows a toast naming it. Each value goes through
     * Integer.parseInt, so the fields must hold whole numbers. Every step uses integer division,
     * which truncates. Example: local wage 8000 and average wage 6000 give base 7000; 15 years
     * give 7000*15/100 = 1050; savings of 13900 add 13900/139 = 100, for a total of 1150.
     */
    private void calculate() {

        String a = et_cb.getText().toString();
        String b = et_jishu.getText().toString();
        String c = et_gongzi.getText().toString();
        String d = et_cunchu.getText().toString();
        if (TextUtils.isEmpty(a)) {
            Toast.makeText(context,"请输入参保年限",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(b)) {
            Toast.makeText(context,"请输入平均工资",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(c)) {
            Toast.makeText(context,"请输入参保地上年在岗职工平均工资",Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(d)) {
            Toast.makeText(context,"请输入账户累计存储额",Toast.LENGTH_SHORT).show();
            return;
        }
        // （参保地平均工资 + 平均工资）/ 2
        int base = (Integer.parseInt(c) + Integer.parseInt(b)) / 2;
        // * 参保年限 / 100 + 账户累计存储额 / 139
        base =  base * Integer.parseInt(a) / 100 + Integer.parseInt(d) / 139;
        result = base;
        MessageDialog.show(context,"养老金额",base + "元");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ylj;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("养老金计算");
        topBar.addLeftBackImageButton().setOnClickListener((v) -> {
            onBackClicked(v);
        });

        // Loads the feed ad into the fl container after the top bar is set up.
        loadFeedAd(fl);
    }

    /**
     * The annotation lists no ids; the binding class attaches this method to calculation_btn only,
     * and any other id falls through the switch.
     */
    @OnClick
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.calculation_btn:
                calculate();
                break;
        }
    }
}
