/*
 * Generated ButterKnife binder for JzActivity: it fills each annotated field from the source view
 * and wires the add button to JzActivity.onClick.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facao.hamigua.jisu.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public  class JzActivity_ViewBinding implements Unbinder {
    public JzActivity_ViewBinding(final  JzActivity target, View source) {


        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // text names the field in that error.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.add_date = Utils.findRequiredViewAsType(source, R.id.add_date, "field 'add_date'", QMUIAlphaImageButton.class);
        target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
        target.et_title = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'et_title'", EditText.class);
        target.et_zhichu = Utils.findRequiredViewAsType(source, R.id.et_zhichu, "field 'et_zhichu'", EditText.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", QMUIRadiusImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.add, "method 'onClick'");
        // The debouncing listener ignores clicks that arrive right after one it has passed on,
        // then forwards to onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });


    }

    @Override
    public void unbind() {
    }
}
