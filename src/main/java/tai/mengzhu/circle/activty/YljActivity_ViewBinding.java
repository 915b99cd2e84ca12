/*
 * Connects YljActivity to its layout. The constructor finds each annotated view by id under
 * source, casts it to the field's type and assigns it. It then attaches the calculation button's
 * click to the activity's onClick. The quoted strings describe the field or method in the error
 * raised when a required view is missing.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facao.hamigua.jisu.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class YljActivity_ViewBinding implements Unbinder {
  public YljActivity_ViewBinding(YljActivity target, View source) {
    target.et_cb = Utils.findRequiredViewAsType(source, R.id.et_cb, "field 'et_cb'", EditText.class);
    target.et_jishu = Utils.findRequiredViewAsType(source, R.id.et_jishu, "field 'et_jishu'", EditText.class);
    target.et_gongzi = Utils.findRequiredViewAsType(source, R.id.et_gongzi, "field 'et_gongzi'", EditText.class);
    target.et_cunchu = Utils.findRequiredViewAsType(source, R.id.et_cunchu, "field 'et_cunchu'", EditText.class);
    target.fl = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'fl'", FrameLayout.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    View view = source;
    view = Utils.findRequiredView(view, R.id.calculation_btn, "method 'onClick'");
    // The debouncing listener drops clicks that arrive in quick succession, so a single tap runs a
    // single calculation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Releases nothing; the bound fields and the click listener are left as they are.
   */
  @Override
  public void unbind() {
  }
}
