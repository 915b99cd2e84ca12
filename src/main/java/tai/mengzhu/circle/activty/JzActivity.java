/*
 * Form for adding one expense or income record. The intent's type picks the wording, a wheel date
 * picker fills in the date, and a picker launched from the add button supplies an image. The save
 * button checks the inputs in a fixed order, builds a ZhiChuModel, saves it and closes the screen.
 * JzActivity_ViewBinding binds the views and the add click.
 */
package tai.mengzhu.circle.activty;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.facao.hamigua.jisu.R;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.mengzhu.circle.ad.BaseActivity;
import tai.mengzhu.circle.loan.DateUtil;
import tai.mengzhu.circle.entity.ZhiChuModel;

public class JzActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.add_date)
    QMUIAlphaImageButton add_date;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_zhichu)
    EditText et_zhichu;
    @BindView(R.id.img)
    QMUIRadiusImageView img;

    /**
     * 0 means expense. Any other value, including the -1 read when the extra is missing, is
     * treated as income.
     */
    private int type = 0;

    /**
     * year, month and day are set only by setDate, so they stay 0 until a date is picked.
     * saveRecord will not save before then, because dateText is still null.
     */
    private int year, month, day, duration;
    private String dateText;
    private String imagePath;
    /**
     * Set in initViews; onClick launches it with the picker options.
     */
    private ActivityResultLauncher<e.g.a.g.c_2> imagePickerLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jz;
    }

    @Override
    protected void initViews() {
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        topbar.addRightTextButton("保存", R.id.qmui_topbar_item_left_back).setOnClickListener(this::onSaveClick);
        type = getIntent().getIntExtra("type", -1);
        duration = getIntent().getIntExtra("duration", 0);
        if (type == 0) {
            topbar.setTitle("添加支出");
        } else {
            topbar.setTitle("添加收入");
            et_title.setHint("请输入收入项目");
            et_zhichu.setHint("请输入收入钱数");
        }
        add_date.setOnClickListener(this::showDatePicker);

        imagePickerLauncher = registerForActivityResult(new e.g.a.h.b.a(), this::onImagePicked);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        saveRecord();
    }

    private void showDatePicker(View view) {
        DatePicker datePicker = new DatePicker(context);
        datePicker.setOnDatePickedListener((year, month, day) -> setDate(year, month, day));
        DateWheelLayout wheelLayout = datePicker.getWheelLayout();
        // Allows dates from the start of 2000 to the end of 2100, opening on today.
        wheelLayout.setRange(DateEntity.target(2000, 1, 1), DateEntity.today(), DateEntity.target(2100, 12, 31));
        wheelLayout.setDateMode(0);
        datePicker.show();
    }

    /**
     * imagePath is kept whenever d() is true, even when the preview is skipped because c() is not
     * 1. saveRecord checks only imagePath.
     */
    private void onImagePicked(e.g.a.h.a result) {
        if (result.d()) {
            imagePath = result.b();
            if (result.c() == 1) {
                Glide.with(context).load(imagePath).into(img);
            }
        }
    }

    private void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        // Month and day are not zero-padded: year Y, month 3, day 5 gives "Y-3-5".
        dateText = year + "-" + month + "-" + day;
        date.setText(dateText);
    }

    private void saveRecord() {
        String title = et_title.getText().toString();
        String money = et_zhichu.getText().toString();
        // The checks run in this order: date, title, amount, image. The first failure shows its
        // message and returns without saving.
        if (TextUtils.isEmpty(dateText)) {
            showMessage("输入日期");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            showMessage(type == 0 ? "请输入支出内容" : "请输入收入内容");
            return;
        }
        // A lone "." is refused like an empty amount.
        if (TextUtils.isEmpty(money) || ".".equals(money)) {
            showMessage(type == 0 ? "请输入支出钱数" : "请输入收入钱数");
            return;
        }

        if (imagePath == null) {
            Toast.makeText(context, "请添加照片", Toast.LENGTH_SHORT).show();
            return;
        }

        ZhiChuModel model = new ZhiChuModel();
        model.title = title;
        // Only the field that matches the type is set; the other keeps the model's default.
        if (type == 0) {
            model.zhichu = Double.parseDouble(money);
        } else {
            model.income = Double.parseDouble(money);
        }
        model.mYear = String.valueOf(year);
        model.img = imagePath;
        model.mMonth = String.valueOf(month);
        model.mDay = String.valueOf(day);
        // Stores the passed-in duration plus one, so an extra of 2 saves 3 and a missing extra
        // saves 1.
        model.duration = duration + 1;
        model.time = DateUtil.now();
        model.save();
        showMessage("保存成功");
        finish();
    }

    @OnClick({R.id.add})
    public void onClick(View view) {
        // Only the add button is routed here, through the generated binding.
        if (view.getId() == R.id.add) {
            e.g.a.g.c_2 options = new e.g.a.g.c_2();
            options.Y();
            options.c0(1);
            imagePickerLauncher.launch(options);
        }
    }
}
