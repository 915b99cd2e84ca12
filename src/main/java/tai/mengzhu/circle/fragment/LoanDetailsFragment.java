/*
 * Shows a loan repayment schedule. initData sets up the RecyclerView with a LoanDetailsAdapter,
 * and later showSummary fills the summary text views and hands the schedule to that adapter, so
 * showSummary depends on initData having run first. Views are looked up through getCachedView,
 * which keeps findViewById results in a map keyed by view id. onDestroyView empties that map, so a
 * recreated view is never served references into the old one. loanType picks the label shown above
 * the headline amount.
 */
package tai.mengzhu.circle.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facao.hamigua.jisu.R;

import com.chad.library.adapter.base.BaseQuickAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

import tai.mengzhu.circle.ViewIds;
import tai.mengzhu.circle.ad.AdFragment;
import tai.mengzhu.circle.entity.MortgageModel;
import tai.mengzhu.circle.loan.BigDecimalUtil;

public final class LoanDetailsFragment extends AdFragment {

	/**
	 * With 0, showSummary labels the headline as the monthly payment due; with any other value, it
	 * labels it as the first month's payment.
	 */
	private final int loanType;
	private BaseQuickAdapter<MortgageModel, BaseViewHolder> listAdapter;

	public LoanDetailsFragment(int loanType) {
		this.loanType = loanType;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_loan_details;
	}

	@Override
	protected void initData() {
		initRecyclerView();
	}

	private void initRecyclerView() {
		// listAdapter stays null until this runs, and showSummary calls setList on it.
		listAdapter = new LoanDetailsAdapter(R.layout.item_loan_details);
		((RecyclerView) getCachedView(ViewIds.recycler_view)).setAdapter(listAdapter);
		((RecyclerView) getCachedView(ViewIds.recycler_view)).setLayoutManager(new LinearLayoutManager(context));
		((RecyclerView) getCachedView(ViewIds.recycler_view)).setHasFixedSize(true);
	}

	/**
	 * Created lazily by getCachedView and maps Integer view ids to View objects. It is null until
	 * the first lookup.
	 */
	private HashMap viewCache;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		clearViewCache();
	}

	/**
	 * Empties the map but keeps it, and does nothing if no lookup ever happened.
	 */
	public void clearViewCache() {
		HashMap hashMap = this.viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	/**
	 * When the fragment has no root view, this returns null and caches nothing. An id that is not
	 * found is stored as null, and because a null entry fails the cache check, it is searched
	 * again on each call.
	 */
	public View getCachedView(int i) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(Integer.valueOf(i));
		if (view != null) {
			return view;
		}
		View rootView = getView();
		if (rootView == null) {
			return null;
		}
		View findViewById = rootView.findViewById(i);
		this.viewCache.put(Integer.valueOf(i), findViewById);
		return findViewById;
	}

	/**
	 * entityList must be non-empty, because its first item supplies the headline payment. The Intrinsics
	 * checks throw if a view is missing, so call this only while the view exists.
	 */
	public final void showSummary(String totalPayment, String totalInterest, String periods, List<MortgageModel> entityList) {
		Intrinsics.checkNotNullParameter(totalPayment, "totalPayment");
		Intrinsics.checkNotNullParameter(totalInterest, "totalInterest");
		Intrinsics.checkNotNullParameter(periods, "periods");
		Intrinsics.checkNotNullParameter(entityList, "entityList");
		TextView tvMonthlyPayments = (TextView) getCachedView(ViewIds.tv_monthly_payments);
		String viewName = "tv_monthly_payments";
		Intrinsics.checkNotNullExpressionValue(tvMonthlyPayments, viewName);
		// Only item 0 is read. That fits the first-month label used when loanType is nonzero.
		tvMonthlyPayments.setText(BigDecimalUtil.formatAmount(entityList.get(0).yuegong));
		TextView tvMonthlyPaymentsText = (TextView) getCachedView(ViewIds.tv_monthly_payments_text);
		Intrinsics.checkNotNullExpressionValue(tvMonthlyPaymentsText, "tv_monthly_payments_text");
		tvMonthlyPaymentsText.setText(loanType == 0 ? "每月应还款(元)" : "首月还款金额(元)");
		TextView tvTotalPayment = (TextView) getCachedView(ViewIds.tv_total_payment);
		viewName = "tv_total_payment";
		Intrinsics.checkNotNullExpressionValue(tvTotalPayment, viewName);
		// The total is divided by 10000 for display, so 1500000 becomes 150, in whatever form
		// BigDecimalUtil.divide returns.
		tvTotalPayment.setText(BigDecimalUtil.divide(totalPayment, "10000"));
		TextView tvTotalInterest = (TextView) getCachedView(ViewIds.tv_total_interest);
		Intrinsics.checkNotNullExpressionValue(tvTotalInterest, "tv_total_interest");
		tvTotalInterest.setText(BigDecimalUtil.divide(totalInterest, "10000"));
		TextView tvTotalCount = (TextView) getCachedView(ViewIds.tv_total_count);
		Intrinsics.checkNotNullExpressionValue(tvTotalCount, "tv_total_count");
		tvTotalCount.setText(periods);
		// Replaces the adapter's whole contents with the new schedule.
		listAdapter.setList(entityList);
	}
}
