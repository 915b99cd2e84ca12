/*
 * Fills TxnlActivity's five @BindView fields from a root view, as ButterKnife's binding class for
 * that activity.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facao.hamigua.jisu.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class TxnlActivity_ViewBinding  implements Unbinder {



    /**
     * Each lookup finds the id under source and casts the view to the field's type; the quoted
     * field name appears in ButterKnife's error when a required view is missing or has another
     * type.
     */
    public TxnlActivity_ViewBinding(TxnlActivity target, View source) {
        target.et_birth = Utils.findRequiredViewAsType(source, R.id.et_birth, "field 'et_birth'", TextView.class);
        target.et_sex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'et_sex'", TextView.class);
        target.calculation_btn = Utils.findRequiredViewAsType(source, R.id.calculation_btn, "field 'calculation_btn'", QMUIAlphaImageButton.class);
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    /**
     * The bound fields are left as they are; nothing is released here.
     */
    @Override
    public void unbind() {
    }
}
