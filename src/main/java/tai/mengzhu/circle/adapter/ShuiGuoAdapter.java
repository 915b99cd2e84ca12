/*
 * Binds BaiKeModel items to rows of a caller-chosen layout. Each item's img is loaded into
 * item_img through Glide, and its title and describe fill the two text views.
 */
package tai.mengzhu.circle.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facao.hamigua.jisu.R;

import java.util.List;

import tai.mengzhu.circle.entity.BaiKeModel;

public class ShuiGuoAdapter extends BaseQuickAdapter<BaiKeModel, BaseViewHolder> {

    /**
     * The caller supplies the row layout, which must contain item_img, item_title and item_text,
     * and a starting list that may be null.
     */
    public ShuiGuoAdapter(int layoutResId, @Nullable List<BaiKeModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BaiKeModel item) {
        // Glide loads the image asynchronously into the row's ImageView. When a row is recycled,
        // the new request for that view replaces the old one.
        Glide.with(getContext())
                .load(item.img)
                .c()
                .Q(R.mipmap.ic_launcher)
                .into((ImageView) helper.findView(R.id.item_img));
        helper.setText(R.id.item_title, item.title);
        helper.setText(R.id.item_text, item.describe);
    }
}
