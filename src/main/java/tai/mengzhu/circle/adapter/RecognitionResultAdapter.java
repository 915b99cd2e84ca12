/*
 * Binds each RecognitionResultItem to a row of item_recoginition_result, showing its keyword and
 * root and showing or hiding a third view.
 */
package tai.mengzhu.circle.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facao.hamigua.jisu.R;

import tai.mengzhu.circle.entity.RecognitionResultItem;

public class RecognitionResultAdapter extends BaseQuickAdapter<RecognitionResultItem, BaseViewHolder> {

    public RecognitionResultAdapter() {
        super(R.layout.item_recoginition_result);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecognitionResultItem item) {
        helper.setText(R.id.tv_item1, item.getKeyword());
        helper.setText(R.id.tv_item2, item.getRoot());
        // tv_item3 is visible only when baike info exists and has a non-empty description. The
        // null check runs first, so getDescription is never called on a missing object.
        helper.setVisible(R.id.tv_item3, item.getBaike_info() != null && !TextUtils.isEmpty(item.getBaike_info().getDescription()));
    }

}
