/*
 * Shows the details of a timeout order: the order ID is read either from a scheme URI's query
 * parameter or from the intent extras, and the screen's layout is bound through data binding. The
 * presenter is then asked to load the details. It calls back with either the result, which fills
 * the text fields and reveals the container, or an error, which puts the container into its
 * server-error state. A refresh click on the container sends the same request again with the
 * stored ID.
 */
package com.eldaza.charge.mode.order.ui.timeoutdetail

import android.view.View

import androidx.databinding.DataBindingUtil

import com.eldaza.charge.mode.order.R
import com.eldaza.charge.mode.order.databinding.OrdActivityTimeOutDetailBinding
import com.eldaza.charge.mode.order.repository.RepositoryProvider
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.utils.ViewUtils

/**
 * 超时详情页面
 */
class TimeOutDetailActivity : BaseAppActivity<TimeOutContract.Presenter>(), TimeOutContract.View {

    companion object {
        /**
         * The same key is used for the URI query parameter and for the extras key.
         */
        const val ORDER_ID = "orderId"
    }

    private lateinit var mBinding: OrdActivityTimeOutDetailBinding
    /**
     * Stays empty when neither source supplies an ID, and the request is still sent with "".
     */
    private var orderId: String = ""

    override fun getIntentFromScheme() {
        intent?.let { spaIntent ->
            spaIntent.data?.let {
                // A URI without this parameter leaves the ID as "".
                orderId = it.getQueryParameter(ORDER_ID) ?: ""
            }
        }
    }

    override fun getIntentFromIntent() {
        intent.extras?.let {
            // The two-argument getString returns "" when the key is absent.
            orderId = it.getString(ORDER_ID, "")
        }
    }


    override fun setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.ord_activity_time_out_detail)
    }

    override fun configView() {
        initToolBar(mBinding.toolbar, true, "")
        // The child views stay hidden until success() is called on the container.
        mBinding.layoutContainer.hideAllChildView()
        mBinding.layoutContainer.setOnRefreshClickListener(object : ViewUtils.OnRefreshClickListener {
            override fun onRefreshClick(view: View?) {
                // A retry reuses the ID that was read when the screen was opened.
                mPresenter?.timeOutOrderDetail(orderId)
            }
        })
    }

    override fun initData() {
        // The presenter attaches itself to this view when constructed
        TimeOutDetailPresenter(this, this, RepositoryProvider.providerOrderRepository())
        mPresenter?.timeOutOrderDetail(orderId)
    }

    override fun showTimeOutOrderDetail(result: TimeOutDetail.Result) {
        mBinding.run {
            layoutContainer.success()
            tvStationName.text = result.chargeStationName
            tvStationCode.text = result.connectorId
            tvStartTime.text = result.beginTime
            tvOccupiedTime.text = result.totalTimeSpanName
            tvFreeTime.text = result.limitedFreeTimeSpanName
            tvOvertime.text = result.overtimeOccupyTimeSpanName
            // The fee is inserted into the ord_over_time_price format string.
            tvOvertimePrice.text = String.format(getString(R.string.ord_over_time_price), result.overTimeFee)
        }
    }

    override fun showTimeOutOrderDetailError() {
        mBinding.layoutContainer.serverError()
    }
}
