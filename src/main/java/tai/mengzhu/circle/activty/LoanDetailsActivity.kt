/*
 * Shows two repayment schedules for one loan, or for two loans combined, on the two pages of a
 * pager, each under its own tab title. initViews reads the loan parameters from the launching
 * intent, builds the pager, and starts two coroutines in parallel on the IO dispatcher. One job
 * uses buildSchedule and the other uses buildScheduleAlt. Each job switches to the main thread and
 * hands its totals and per-period list to its fragment. The first job also stores several figures
 * in a JsBridge and posts a RefreshEvent. Both jobs belong to one scope, which is cancelled when
 * the activity is destroyed.
 */
package tai.mengzhu.circle.activty

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.SizeUtils
import com.facao.hamigua.jisu.R
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout

import java.math.BigDecimal
import java.text.DecimalFormat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

import tai.mengzhu.circle.ad.BaseActivity
import tai.mengzhu.circle.adapter.FragmentsPagerAdapter
import tai.mengzhu.circle.base.BaseFragment
import tai.mengzhu.circle.entity.CalculateModel
import tai.mengzhu.circle.entity.MortgageModel
import tai.mengzhu.circle.entity.RefreshEvent
import tai.mengzhu.circle.fragment.LoanDetailsFragment
import tai.mengzhu.circle.loan.BigDecimalUtil
import tai.mengzhu.circle.loan.JsBridge
import tai.mengzhu.circle.loan.MortgageCalculator

class LoanDetailsActivity : BaseActivity() {

    /**
     * Assigned in initViews before loadData runs. Reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var model1: CalculateModel
    /**
     * A null value selects the single-loan path in both loading jobs. A non-null value selects the
     * path that merges two schedules.
     */
    private var model2: CalculateModel? = null
    /**
     * Created in initViews. The safe calls skip the puts if it is still null.
     */
    private var jsBridge: JsBridge? = null
    /**
     * Filled by setupPager. Index 0 receives the buildSchedule result and index 1 the
     * buildScheduleAlt result, so the order must match the indices used in loadData.
     */
    private val fragments = ArrayList<BaseFragment>()

    /**
     * Coroutines launched here default to the main dispatcher. Cancelling the scope in onDestroy
     * stops both loads.
     */
    private val scope = MainScope()

    /**
     * These getters call findViewById on every access instead of caching the view. The !! throws
     * if the id is missing from the layout.
     */
    private val topBar get() = findViewById<QMUITopBarLayout>(R.id.topBar)!!
    private val tv_title_1 get() = findViewById<TextView>(R.id.tv_title_1)!!
    private val tvTitle2 get() = findViewById<TextView>(R.id.tvTitle2)!!
    private val pager get() = findViewById<ViewPager>(R.id.pager)!!
    private val bannerLayout get() = findViewById<FrameLayout>(R.id.bannerLayout)!!
    private val view_1 get() = findViewById<View>(R.id.view_1)!!
    private val view_2 get() = findViewById<View>(R.id.view_2)!!

    companion object {

        /**
         * The extra keys must match the ones read in initViews. If the context is null, nothing is
         * started.
         */
        fun start(context: Context?, model1: CalculateModel, model2: CalculateModel) {
            if (context == null) return
            context.startActivity<LoanDetailsActivity>(
                "MODEL1" to model1,
                "MODEL2" to model2
            )
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_loan_details
    }

    override fun initViews() {
        topBar.addLeftBackImageButton().setOnClickListener {
            this@LoanDetailsActivity.finish()
        }
        jsBridge = JsBridge(context, "framed")

        val layoutParams = tv_title_1.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the title below the status bar. For example, a 72 px status bar plus 8 dp at
        // density 3 (24 px) gives a 96 px top margin.
        layoutParams.topMargin = QMUIStatusBarHelper.getStatusbarHeight(context) + SizeUtils.dp2px(8f)
        tv_title_1.layoutParams = layoutParams

        // If the extra is absent, an empty CalculateModel is used so that the lateinit field is
        // still set.
        model1 = intent.getParcelableExtra<CalculateModel>("MODEL1") ?: CalculateModel()
        model2 = intent.getParcelableExtra<CalculateModel>("MODEL2")

        tv_title_1.setOnClickListener {
            pager.currentItem = 0
        }
        tvTitle2.setOnClickListener {
            pager.currentItem = 1
        }
        // Must run before loadData, because both loading jobs index into fragments when their
        // results arrive.
        setupPager()

        loadData()
        loadBanner(bannerLayout, findViewById<ViewGroup>(R.id.bannerView2))
    }

    private fun loadData() {
        // Both jobs call hideLoading, so the first job to finish hides this indicator.
        showLoading("加载中")
        scope.launch(Dispatchers.IO) {
            val list: MutableList<MortgageModel>
            val totalPayment: String
            val totalInterest: String
            // With a single loan, the totals are read from model1 itself after buildSchedule has
            // been called on it.
            if (model2 == null) {
                list = MortgageCalculator().buildSchedule(model1) as MutableList<MortgageModel>
                totalPayment = model1.totalPayment
                totalInterest = model1.totalInterest
                // The bridge values are written only on the single-loan path.
                // DecimalFormat("0.00") turns an interest string such as 12345.6 into 12345.60.
                jsBridge?.putLong("calculateTotal", model1.calculateTotal)
                jsBridge?.putString("interestRate", model1.interestRate)
                jsBridge?.putInt("periods", model1.periods)
                val df = DecimalFormat("0.00")
                jsBridge?.putString("totalInterest", df.format(BigDecimal(totalInterest)))
            } else {
                // Fresh copies are built from the four constructor fields, and their totals are
                // read after buildSchedule has run on each copy. For model2, missing values fall
                // back to 0, "0" or an empty date.
                val mortgageModel1 = CalculateModel(
                    model1.calculateTotal,
                    model1.periods,
                    model1.interestRate,
                    model1.firstRepaymentTime
                )
                val mortgageModel2 = CalculateModel(
                    model2?.calculateTotal ?: 0L,
                    model2?.periods ?: 0,
                    model2?.interestRate ?: "0",
                    model2?.firstRepaymentTime ?: ""
                )
                list = ArrayList()
                val result1 = MortgageCalculator().buildSchedule(mortgageModel1) as MutableList<MortgageModel>
                val result2 = MortgageCalculator().buildSchedule(mortgageModel2) as MutableList<MortgageModel>
                // Sum both loans' schedules period by period
                for (i in result1.indices) {
                    // Example: if period 1 has yuegong 3000 for the first loan and 1200 for the
                    // second, the merged entry holds 4200. Interest, principal and remaining
                    // balance are added the same way.
                    val m = MortgageModel()
                    m.lixi = BigDecimalUtil.add(result1[i].lixi, result2[i].lixi)
                    m.benjin = BigDecimalUtil.add(result1[i].benjin, result2[i].benjin)
                    m.shengyu = BigDecimalUtil.add(result1[i].shengyu, result2[i].shengyu)
                    m.yuegong = BigDecimalUtil.add(result1[i].yuegong, result2[i].yuegong)
                    // The merged period takes its date from the first loan only.
                    m.date = result1[i].date
                    list.add(m)
                }
                totalPayment =
                    BigDecimalUtil.add(mortgageModel1.totalPayment, mortgageModel2.totalPayment)
                totalInterest =
                    BigDecimalUtil.add(mortgageModel1.totalInterest, mortgageModel2.totalInterest)
            }
            
            // The views and fragments are touched only on the main thread. If the scope was
            // cancelled before this point, the block does not run.
            withContext(Dispatchers.Main) {
                hideLoading()
                topBar.post {
                    // The summary uses model1.periods as the period count, even on the two-loan
                    // path.
                    val fragment = fragments[0] as LoanDetailsFragment
                    fragment.showSummary(
                        totalPayment,
                        totalInterest,
                        model1.periods.toString(),
                        list
                    )
                    val df = DecimalFormat("0.00")
                    // The first period's payment is formatted to two decimals, so 4200 becomes
                    // 4200.00.
                    jsBridge?.putString("monthPay", df.format(BigDecimal(list[0].yuegong.toString())))
                    // Posted only after the bridge values from this job have been stored.
                    EventBus.getDefault().post(RefreshEvent())
                }
            }
        }
        // Runs alongside the first job and mirrors its steps with buildScheduleAlt. It does not
        // write to the bridge and does not post an event.
        scope.launch(Dispatchers.IO) {
            val list: MutableList<MortgageModel>
            val totalPayment: String
            val totalInterest: String
            if (model2 == null) {
                list = MortgageCalculator().buildScheduleAlt(model1) as MutableList<MortgageModel>
                totalPayment = model1.totalPayment
                totalInterest = model1.totalInterest
            } else {
                val mortgageModel1 = CalculateModel(model1.calculateTotal, model1.periods, model1.interestRate, model1.firstRepaymentTime)
                val mortgageModel2 = CalculateModel(model2?.calculateTotal ?: 0L, model2?.periods ?: 0, model2?.interestRate ?: "0", model2?.firstRepaymentTime ?: "")
                list = ArrayList()
                val result1 = MortgageCalculator().buildScheduleAlt(mortgageModel1) as MutableList<MortgageModel>
                val result2 = MortgageCalculator().buildScheduleAlt(mortgageModel2) as MutableList<MortgageModel>

                for (i in result1.indices) {
                    val m = MortgageModel()
                    m.lixi = BigDecimalUtil.add(result1[i].lixi, result2[i].lixi)
                    m.benjin = BigDecimalUtil.add(result1[i].benjin, result2[i].benjin)
                    m.shengyu = BigDecimalUtil.add(result1[i].shengyu, result2[i].shengyu)
                    m.yuegong = BigDecimalUtil.add(result1[i].yuegong, result2[i].yuegong)
                    m.date = result1[i].date
                    list.add(m)
                }
                totalPayment = BigDecimalUtil.add(
                    mortgageModel1.totalPayment,
                    mortgageModel2.totalPayment
                )
                totalInterest = BigDecimalUtil.add(
                    mortgageModel1.totalInterest,
                    mortgageModel2.totalInterest
                )
            }
            
            withContext(Dispatchers.Main) {
                hideLoading()
                topBar.post {
                    // Results from this job go to the second page.
                    val fragment = fragments[1] as LoanDetailsFragment
                    fragment.showSummary(
                        totalPayment,
                        totalInterest,
                        model1.periods.toString(),
                        list
                    )
                }
            }
        }

    }

    private fun setupPager() {
        val f1 = LoanDetailsFragment(0)
        val f2 = LoanDetailsFragment(1)
        fragments.add(f1)
        fragments.add(f2)

        pager.adapter = FragmentsPagerAdapter(supportFragmentManager, fragments)
        // With a limit equal to the page count (2), the pager keeps both fragments alive while the
        // other page is showing.
        pager.offscreenPageLimit = fragments.size
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }

            // Shows the indicator under the selected tab and hides the other. Positions other than
            // 0 and 1 change nothing.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> {
                        view_1.visibility = View.VISIBLE
                        view_2.visibility = View.GONE
                    }
                    1 -> {
                        view_1.visibility = View.GONE
                        view_2.visibility = View.VISIBLE
                    }
                }
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops any load still running, so no result is delivered to views of
        // a destroyed activity.
        scope.cancel()
    }
}
