package com.eldaza.charge.mode.cg.charge.ui.refundcause

import android.app.Activity
import android.content.Intent
import android.widget.RadioButton
import androidx.databinding.DataBindingUtil
import com.eldaza.charge.mode.cg.charge.R
import com.eldaza.charge.mode.cg.charge.databinding.ChargeRefundCauseActivityBinding
import com.eldaza.charge.mode.cg.charge.repository.RepositoryProvider
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.comm.dialog.ICallBack
import com.eldaza.chezhubang.base.utils.DialogUtils

/**
 * Asks why the user wants a refund of the balance and applies for it. A refund applied sends
 * RESULT_OK to the balance screen (request 125); a first refund may first offer a coupon.
 */
class ChargeRefundCauseActivity : BaseAppActivity<ChargeRefundCauseContract.Presenter>() {

    private lateinit var mBinding: ChargeRefundCauseActivityBinding
    private var czbOperatorId = ""

    companion object {
        private const val CZB_OPERATOR_ID = "czbOperatorId"
        const val REQUEST_CODE = 125

        @JvmStatic
        fun startActivity(activity: Activity, czbOperatorId: String) {
            activity.startActivityForResult(Intent(activity, ChargeRefundCauseActivity::class.java)
                    .putExtra(CZB_OPERATOR_ID, czbOperatorId), REQUEST_CODE)
        }
    }

    override fun getIntentFromIntent() {
        czbOperatorId = intent?.getStringExtra(CZB_OPERATOR_ID) ?: ""
    }

    override fun getIntentFromScheme() {
    }

    override fun setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.charge_refund_cause_activity)
    }

    override fun configView() {
        initToolBar(mBinding.toolbar, true, "")
        mBinding.tvSubmit.setOnClickListener { submit() }
    }

    override fun initData() {
        ChargeRefundCausePresenter(this, RepositoryProvider.providerChargeRepository())
        mPresenter?.getRefundCauseInfo()
    }

    private fun submit() {
        val checked = mBinding.rgRefundCause.findViewById<RadioButton>(mBinding.rgRefundCause.checkedRadioButtonId)
        if (checked == null) {
            showToast("请选择退款原因")
            return
        }
        mBinding.tvSubmit.isEnabled = false
        mPresenter?.refundCauseReport(checked.text.toString(), czbOperatorId)
    }

    fun showRefundCause(causes: List<String>) {
        mBinding.rgRefundCause.removeAllViews()
        causes.forEach { cause ->
            mBinding.rgRefundCause.addView(RadioButton(this).apply {
                id = android.view.View.generateViewId()
                text = cause
            })
        }
    }

    fun onRefundCauseSucc(result: PromptMessage.Result) {
        setResult(Activity.RESULT_OK)
        DialogUtils.showOneBtnWithTitle(this, result.title, result.content, "知道了", ICallBack.OneCallBack { finish() })
    }

    fun onRefundCauseFail() {
        mBinding.tvSubmit.isEnabled = true
    }

    fun showCouponDialog(message: String?) {
        RefundCouponDialog(this, object : RefundCouponDialog.OnRefundCauseListener {
            override fun onRefresh() {
                submit()
            }

            override fun onJumpCouponPage() {
                finish()
            }
        })
    }
}
