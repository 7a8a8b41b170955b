/*
 * Shows the daily dividend popup and sends the user on to withdrawal. Amount, total and income
 * status arrive as routed extras; when no amount is supplied, it is fetched through the view model
 * and written into the money label. The income status picks the background and which of the tip or
 * failure-reason texts is shown. The withdraw button runs a risk check, then routes to one of two
 * pages and closes the popup.
 */
package com.quavafen.stepaward.module.fuli.dailydividend

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.stepaward.R
import com.quavafen.stepaward.base.view.setThrottledClick
import com.quavafen.stepaward.business.fuli.FuLiCommonWithdrawParams
import com.quavafen.stepaward.business.risk.RiskChecker
import com.quavafen.stepaward.databinding.ActivityFuliDailyDividendBinding
import com.zensaza.app.StringCipher
import com.obraren.tool.base.activity.AbstractActivity
import kotlin.jvm.JvmField
import unnamed.SensorsEventTracker

@Route(path = "/main/activity/FuLiDailyDividendActivity")
class FuLiDailyDividendActivity: AbstractActivity<ActivityFuliDailyDividendBinding>() {

    /**
     * Created in initData; any use before that throws, since it is lateinit.
     */
    private lateinit var mViewModel: FuLiDailyDividendViewModel

    @Autowired(name = "activity_enter")
    @JvmField
    var activityEnter: String = StringCipher.decode("")

    /**
     * -1f marks "no amount supplied"; initData then loads it from the server, and the withdraw
     * click is ignored while it is still -1f.
     */
    @Autowired(name = "withdrawAmount")
    @JvmField
    var withdrawAmount: Float = -1f

    @Autowired(name = "totalWithdrawAmount")
    @JvmField
    var totalWithdrawAmount: Float = -1f

    /**
     * Values 0 and 1 mean the dividend has not arrived; the default 2, like any other value, takes
     * the arrived layout.
     */
    @Autowired(name = "keyTodayDividendIncomeStatus")
    @JvmField
    var incomeStatus: Int = 2

    override fun finish() {
        super.finish()
        // Passing 0, 0 turns off the exit animation, matching onCreate, so the popup disappears
        // without a transition.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)
    }

    override fun getBinding(inflater: LayoutInflater): ActivityFuliDailyDividendBinding {
        return ActivityFuliDailyDividendBinding.inflate(inflater)
    }

    /**
     * Left empty so the back key cannot dismiss the popup; it closes only through the close or
     * withdraw buttons.
     */
    override fun onBackPressed() {}

    /**
     * 获取未到账原因描述
     */
    private fun getDividendNotArriveReason(): Spanned? {
        // Statuses 0 and 1 each format an HTML template with the app name in the middle argument;
        // any other status gets null.
        when(incomeStatus) {
            0 -> {
                return Html.fromHtml(String.format(StringCipher.decode(""), StringCipher.decode(""), getString(R.string.app_name), StringCipher.decode("")))
            }
            1 -> {
                return Html.fromHtml(String.format(StringCipher.decode(""), StringCipher.decode(""), getString(R.string.app_name), StringCipher.decode("")))
            }
            else -> {

            }
        }
        return null
    }

    /**
     * 初始化分红领取状态
     */
    private fun initDividendArriveStatus() {
        // Statuses 0 and 1 share the long background and show the failure reason instead of the
        // withdraw tip. Anything else, such as the default 2, uses the short background with the
        // tip visible and the reason hidden.
        when (incomeStatus) {
            0 -> {
                binding.ivBgTodayDividend.setImageResource(R.drawable.bg_today_dividends_arrive_long)
                binding.tvWithdrawTip.visibility = View.GONE
                binding.tvIncomeFailReason.visibility = View.VISIBLE
                (binding.tvIncomeFailReason).text = getDividendNotArriveReason()
            }
            1 -> {
                binding.ivBgTodayDividend.setImageResource(R.drawable.bg_today_dividends_arrive_long)
                binding.tvWithdrawTip.visibility = View.GONE
                binding.tvIncomeFailReason.visibility = View.VISIBLE
                (binding.tvIncomeFailReason).text = getDividendNotArriveReason()
            }
            else -> {
                binding.ivBgTodayDividend.setImageResource(R.drawable.bg_today_dividends_arrive_short)
                binding.tvWithdrawTip.visibility = View.VISIBLE
                binding.tvIncomeFailReason.visibility = View.GONE
            }
        }
    }

    override fun initData() {
        mViewModel = vm(this, FuLiDailyDividendViewModel::class.java) as FuLiDailyDividendViewModel
        mViewModel.run {
            // The fetch happens only when no amount came with the route; the result is stored so
            // the withdraw click can use it.
            if (withdrawAmount == -1f) {
                getDividendMoney {
                    withdrawAmount = it
                    binding.tvMoney.text = String.format(StringCipher.decode(""), withdrawAmount)
                }
            }
        }
    }

    override fun initView() {
        SensorsEventTracker.trackPairD(StringCipher.decode(""), activityEnter)
        initDividendArriveStatus()
        // A supplied amount is shown at once; an unsupplied one is filled in later by the fetch
        // started in initData.
        if (withdrawAmount != -1f) {
            binding.tvMoney.text = String.format(StringCipher.decode(""), withdrawAmount)
        }
        // Clicks within 2000 ms of the previous one are dropped, so a double tap starts a single
        // risk check.
        binding.tvWithdrawBtn.setThrottledClick(2000) {
            if (withdrawAmount == -1f) return@setThrottledClick
            val entity = FuLiCommonWithdrawParams.Builder()
                .eCPMStr("")
                .withdrawMoney(withdrawAmount)
                .totalWithdrawMoney(totalWithdrawAmount)
                .activityType(StringCipher.decode(""))
                .build()
            // A user with no risk goes to the withdraw route carrying the params, when
            // verification is needed or no flags came back. Example: hasRisk false, needVerify
            // false and regFlag ["a"] fails the test and goes to the other route. So does any
            // result with hasRisk true.
            RiskChecker.getInstance().checkRisk { hasRisk: Boolean, needVerify: Boolean, regFlag: List<String>? ->
                // 根据风控检查结果决定跳转的页面
                if (!hasRisk && (needVerify || regFlag == null || regFlag.isEmpty())) {
                    ARouter.getInstance().build(StringCipher.decode(""))
                        .withSerializable(StringCipher.decode(""), entity)
                        .withSerializable(StringCipher.decode(""), true)
                        .withString(StringCipher.decode(""), activityEnter)
                        .navigation()
                } else ARouter.getInstance().build(StringCipher.decode("")).navigation()
            }
            // finish runs as soon as checkRisk has been called, outside its callback, so the popup
            // closes whichever page the check picks.
            finish()
            SensorsEventTracker.trackPairD(StringCipher.decode(""), activityEnter)
        }

        binding.ivCloseBtn.setThrottledClick(2000) {
            finish()
            SensorsEventTracker.trackPairD(StringCipher.decode(""), activityEnter)
        }
    }
}
