/*
 * Binds each MortgageModel to one list row. The row shows the item's date and its yuegong, benjin,
 * lixi and shengyu amounts, each formatted by BigDecimalUtil.formatAmount. Rows alternate between
 * two background colours by position. The row layout id comes in through the constructor.
 */
package tai.mengzhu.circle.fragment;

import com.blankj.utilcode.util.ColorUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facao.hamigua.jisu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

import tai.mengzhu.circle.entity.MortgageModel;
import tai.mengzhu.circle.loan.BigDecimalUtil;

public final class LoanDetailsAdapter extends BaseQuickAdapter<MortgageModel, BaseViewHolder> {
	
	LoanDetailsAdapter(int i) {
		super(i);
	}
	
	@Override
	protected void convert(BaseViewHolder baseViewHolder, MortgageModel mortgageModel) {
		// Both checks throw at once if the library passes a null holder or item.
		Intrinsics.checkNotNullParameter(baseViewHolder, "holder");
		Intrinsics.checkNotNullParameter(mortgageModel, "item");
		// Even positions (0, 2, …) get color_252525 and odd ones get color_d8d8d8, which gives
		// striped rows.
		baseViewHolder.setBackgroundColor(R.id.ll_layout, ColorUtils.getColor(baseViewHolder.getAdapterPosition() % 2 == 0 ? R.color.color_252525 : R.color.color_d8d8d8));
		baseViewHolder.setText(R.id.tv_month, mortgageModel.date);
		baseViewHolder.setText(R.id.tv_monthly_payments, BigDecimalUtil.formatAmount(mortgageModel.yuegong));
		baseViewHolder.setText(R.id.tv_principal, BigDecimalUtil.formatAmount(mortgageModel.benjin));
		baseViewHolder.setText(R.id.tv_interest, BigDecimalUtil.formatAmount(mortgageModel.lixi));
		baseViewHolder.setText(R.id.tv_remaining_principal, BigDecimalUtil.formatAmount(mortgageModel.shengyu));
	}
}
