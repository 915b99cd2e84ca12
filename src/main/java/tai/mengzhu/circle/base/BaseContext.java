/*
 * Runs each activity's setup in a fixed order and offers a short toast and a single loading
 * dialog.
 */
package tai.mengzhu.circle.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base activity: sets the layout from getLayoutId(), binds the *_ViewBinding class, keeps the
 * activity in context and then calls initViews().
 */
public abstract class BaseContext extends AppCompatActivity {

    protected BaseContext context;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the bound views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        context = this;
        // Called last, so subclasses see bound views and a set context.
        initViews();
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    protected void showLoading(String message) {
        // Dismisses any earlier dialog first, so at most one is held and shown.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Cleared so a second hideLoading does nothing.
            loadingDialog = null;
        }
    }
}
