/*
 * Binds each JzModel record to one row of the mx_item layout, showing its date and its shouru and
 * zhichu amounts, each with its tv2 or tv1 label.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facao.hamigua.jisu.R;

import tai.mengzhu.circle.entity.JzModel;

public class MxAdapter extends BaseQuickAdapter<JzModel, BaseViewHolder> {

    public MxAdapter() {
        super(R.layout.mx_item);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, JzModel item) {
        // Year, month and day are separate strings joined with the 年, 月 and 日 suffixes, so a null
        // part shows up as the text null.
        helper.setText(R.id.tv_date, item.mYear + "年" + item.mMonth + "月" + item.mDay + "日");
        helper.setText(R.id.tv_shouru, "收入：" + item.tv2 + "：" + item.shouru);
        helper.setText(R.id.tv_zhichu, "支出：" + item.tv1 + "：" + item.zhichu);
    }

}
