/*
 * Shows a charging account's balance breakdown and lets the user open a refund dialog, go to
 * recharge, or read a frozen-funds notice. configView builds the presenter and wires the click
 * handlers. Each onResume asks the presenter to refreshMoney. showChargeDetail stores the returned
 * result, fills the views and then requests the pending-order count. showPendingOrderCount reads
 * both that count and the stored blockedBalances, so it depends on showChargeDetail having run
 * first.
 */
package com.eldaza.charge.mode.cg.charge.ui.rechargedetail

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity

import androidx.databinding.DataBindingUtil

import com.eldaza.charge.mode.cg.charge.R
import com.eldaza.charge.mode.cg.charge.databinding.ChargeActivityBalanceDetailsBinding
import com.eldaza.charge.mode.cg.charge.repository.RepositoryProvider
import com.eldaza.charge.mode.cg.charge.router.ComponentService
import com.eldaza.charge.mode.cg.charge.ui.bean.GetArticlePublispListBean
import com.eldaza.charge.mode.cg.charge.ui.bean.GetPendingOrderCountBean
import com.eldaza.charge.mode.cg.charge.ui.refundcause.ChargeRefundCauseActivity
import com.eldaza.charge.mode.cg.charge.widget.dialog.BalanceRefundDialog
import com.eldaza.chezhubang.android.base.utils.DensityUtil
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.comm.dialog.ICallBack
import com.eldaza.chezhubang.base.datatrack.TrackManager
import com.eldaza.chezhubang.base.entity.RechargeBalanceDetail
import com.eldaza.chezhubang.base.utils.ArticlePubListType
import com.eldaza.chezhubang.base.utils.DialogUtils
import com.eldaza.chezhubang.base.utils.manager.MMKVManager
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.core.UriRequest

class ChargeBalanceDetailsActivity : BaseAppActivity<ChargeBalanceDetailsContract.Presenter>(), ChargeBalanceDetailsContract.View {
    private lateinit var mBinding: ChargeActivityBalanceDetailsBinding
    /**
     * Starts as an empty Result so the view methods can read it before the first load finishes;
     * each showChargeDetail call replaces it.
     */
    private var balanceDetailResult: RechargeBalanceDetail.Result = RechargeBalanceDetail.Result()
    var isFirstTrack = true

    companion object {
        private const val BALANCE_DETAIL_RESULT = "balanceDetailResult"

        fun startActivity(activity: Activity) {
            val intent = Intent(activity, ChargeBalanceDetailsActivity::class.java)
            // Starts this screen for a result with request code 123, so the calling activity can
            // receive the RESULT_OK set in onActivityResult.
            activity.startActivityForResult(intent, 123)
        }
    }

    override fun setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.charge_activity_balance_details)
    }

    override fun getIntentFromScheme() {
    }

    override fun getIntentFromIntent() {
    }

    override fun configView() {
        // The presenter gets this view, the user caller and the charge repository; later calls go
        // through mPresenter with a safe call, so they do nothing while it is null.
        ChargeBalanceDetailsPresenter(this,
                ComponentService.providerUserCaller(this), RepositoryProvider.providerChargeRepository())

        initToolBar(mBinding.toolbar, true, "")
        mBinding.accountTV.setOnClickListener {
            onWhyRechargeClick()
            TrackManager.chargeAccountBalanceDetailClick("充电账户余额")
        }
        mBinding.applyForRefundTV.setOnClickListener {
            mPresenter?.checkUnfinishOrder();
            TrackManager.chargeAccountBalanceDetailClick("申请退款")
        }
        mBinding.rechargeTV.setOnClickListener {
            Router.startUri(UriRequest(this, "fleetingpower://dynamic-business/exchangeCard?pageType=ExchangeCardPage&state=1"))
            TrackManager.rechargeClick("充电账户余额详情页")
        }
        mBinding.clFreezeLayout.setOnClickListener {
            mPresenter?.getArticlePublispList(ArticlePubListType.FreezeResult)
        }
        TrackManager.chargeAccountBalanceDetailPageView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads balances on every resume, so the figures update after returning from another
        // screen.
        mPresenter?.refreshMoney()
    }

    fun setMoneyData() {
        with(mBinding) {
            chargeBalanceAccountTV.text = balanceDetailResult.chargeBalance
            rechargeBalanceTV.text = balanceDetailResult.depositBalance
            giftBalanceTV.text = balanceDetailResult.giveBalance
            rechargeExchangeTV.text = balanceDetailResult.depositCardBalance
            // The freeze row is hidden only when the string is exactly "0.00"; a value such as "0"
            // or null still shows it.
            if (balanceDetailResult.blockedBalances != "0.00") {
                visible(llFreezeMoneyLayout)
                tvFreezeMoney.text = balanceDetailResult.blockedBalances.toString()
            } else {
                gone(llFreezeMoneyLayout)
            }
            tvBalanceMoney.text =  balanceDetailResult.availableBalance.toString()
            // The refund button follows depositBalance, not availableBalance or chargeBalance.
            onRefreshBalance(balanceDetailResult.depositBalance)
        }
    }

    fun onWhyRechargeClick() {
        ComponentService.providerPromotionsCaller(this).startWebViewActivityByType(7010)
                .subscribe()
    }

    override fun showRefundMessage(message: String?, type: Int) {
        BalanceRefundDialog.builder(this).setTitle(getString(R.string.charge_refund_notice))
                .setOutsideCancel(true)
                .setRegexContent("<br>", "\n")
                .apply {
                    // Type 1 shows the server message with cancel and agree buttons, and agree
                    // opens the refund cause screen with an empty string. Any other type ignores
                    // the message and shows a fixed tip plus the service hotline, centred and
                    // 240dp tall.
                    if (1 == type) {
                        setLeftMenu(getString(R.string.cancel)).setRightMenu(getString(R.string.agree))
                                .setRightMenuClickListener {
                                    ChargeRefundCauseActivity.startActivity(this@ChargeBalanceDetailsActivity, "")
                                }.setShowContent(message)
                    } else {
                        setLeftMenu(null).setLeftMenu(getString(R.string.cancel)).setContentGravity(Gravity.CENTER)
                                .setDialogHeight(DensityUtil.dp2px(this@ChargeBalanceDetailsActivity, 240f))
                                .setShowContent(getString(R.string.charge_balance_refund_tip) + MMKVManager.getInstance().getServiceHotLine())
                    }
                }
                .build().show()
    }

    override fun showChargeDetail(rechargeDetail: RechargeBalanceDetail.Result) {
        this.balanceDetailResult = rechargeDetail
        // Runs after the balance is stored, because showPendingOrderCount compares against
        // balanceDetailResult.blockedBalances.
        setMoneyData()
        mPresenter?.getPendingOrderCount()
    }

    override fun showPendingOrderCount(getPendingOrderCountBean: GetPendingOrderCountBean?) {
        with(mBinding) {
            // For example, count "0" with blocked "0.00" hides both layouts. Count "2" with
            // blocked "0.00" shows them, plus clFreezeLayout with 2 formatted in. Count "0" with
            // blocked "5.00" shows the layouts but hides clFreezeLayout. A null bean makes the
            // count null, which is not "0", so everything is shown.
            if (getPendingOrderCountBean?.result?.pendingOrderCount == "0" && balanceDetailResult.blockedBalances == "0.00") {
                gone(llFreezeLayout, llLayoutBottom)
            } else {
                visible(llFreezeLayout, llLayoutBottom)
                if (getPendingOrderCountBean?.result?.pendingOrderCount != "0") {
                    visible(clFreezeLayout)
                    tvFreezeMoneyCount.text = String.format(getString(R.string.charge_confirm_order_freeze_msg_money), getPendingOrderCountBean?.result?.pendingOrderCount)
                } else {
                    gone(clFreezeLayout)
                }
            }

        }
    }

    override fun showArticlePublispList(getArticlePublispListBean: GetArticlePublispListBean?) {
        // No dialog appears unless both the bean and its result are present; both button callbacks
        // below have empty bodies.
        if (getArticlePublispListBean != null && getArticlePublispListBean.result != null) {
            DialogUtils.showOneBtnWithTitleFreeze(
                    resources?.getString(R.string.base_charge_balance_name) ?:"",
                    this, getArticlePublispListBean.result.articleTitle,
                    getArticlePublispListBean.result.content, "", "知道了",
                    object : ICallBack.TwoCallBack {
                        override fun clickLeft() {
                        }

                        override fun clickRight() {
                        }
                    })
        }
    }

    /**
     * 判断是否需要展示申请退款按钮
     */
    private fun onRefreshBalance(balance: String) {
        if (TextUtils.isEmpty(balance)) {
            gone(mBinding.applyForRefundTV)
            return
        }

        //如果余额大于0则展示按钮，否则直接隐藏
        if (balance.toDouble() > 0) {
            visible(mBinding.applyForRefundTV)
        } else {
            gone(mBinding.applyForRefundTV)
        }
    }

    override fun initData() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // Only request code 125 returning RESULT_OK is handled: it passes RESULT_OK to this
            // screen's caller and closes the screen. Any other combination leaves the screen open.
            if (requestCode == 125) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }
}
