package tai.mengzhu.circle.fragment;

import com.blankj.utilcode.util.e_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facao.hamigua.jisu.R;

import e.b.a.c.a.a;

import g.z.d.j;

import tai.mengzhu.circle.entity.MortgageModel;
import tai.mengzhu.circle.loan.BigDecimalUtil;

/**
 * Binds one schedule row per MortgageModel; every amount goes through BigDecimalUtil.formatAmount,
 * and date is shown as stored.
 */
public final class LoanDetailsAdapter extends a<MortgageModel, BaseViewHolder> {
	
	LoanDetailsAdapter(int i) {
		super(i, null, 2, null);
	}
	
	@Override
	protected void I(BaseViewHolder baseViewHolder, MortgageModel mortgageModel) {
		j.e(baseViewHolder, "holder");
		j.e(mortgageModel, "item");
		// Rows alternate by adapter position: even positions get color_252525 and odd positions
		// get color_d8d8d8.
		baseViewHolder.setBackgroundColor(R.id.ll_layout, e_2.a(baseViewHolder.getAdapterPosition() % 2 == 0 ? (int) R.color.color_252525 : R.color.color_d8d8d8));
		baseViewHolder.setText(R.id.tv_month, mortgageModel.date);
		baseViewHolder.setText(R.id.tv_monthly_payments, BigDecimalUtil.formatAmount(mortgageModel.yuegong));
		baseViewHolder.setText(R.id.tv_principal, BigDecimalUtil.formatAmount(mortgageModel.benjin));
		baseViewHolder.setText(R.id.tv_interest, BigDecimalUtil.formatAmount(mortgageModel.lixi));
		baseViewHolder.setText(R.id.tv_remaining_principal, BigDecimalUtil.formatAmount(mortgageModel.shengyu));
	}
}
