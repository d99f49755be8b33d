/*
 * Loads refund reasons and submits the chosen one through ChargeRepository, passing results back
 * to ChargeRefundCauseActivity. Each request switches threads with RxSchedulers.io_main and runs
 * in a LoadingSubscriber that shows a loading message. Each subscription is registered with add,
 * so the base presenter holds it. Report replies are routed by code: 200 goes to the success
 * callback, 5001 to the coupon dialog, and any other code to a toast plus the failure callback.
 */
package com.eldaza.charge.mode.cg.charge.ui.refundcause

import com.eldaza.charge.mode.cg.charge.R
import com.eldaza.charge.mode.cg.charge.repository.ChargeRepository
import com.eldaza.charge.mode.cg.charge.ui.bean.ChargeRefundCauseListBean
import com.eldaza.chezhubang.base.base.BasePresenter
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers
import com.eldaza.chezhubang.base.utils.rx.subscriber.LoadingSubscriber

/**
 * 退款原因页的 Presenter
 */
class ChargeRefundCausePresenter constructor(view: ChargeRefundCauseActivity, mChargeRepository: ChargeRepository) : BasePresenter<ChargeRefundCauseActivity>(view), ChargeRefundCauseContract.Presenter {

    private val mRepository: ChargeRepository = mChargeRepository

    override fun getRefundCauseInfo() {
        add(mRepository.getRefundCauseInfo()
                .compose(RxSchedulers.io_main())
                .subscribe(object : LoadingSubscriber<ChargeRefundCauseListBean>(view, mView.resources?.getString(R.string.charge_refund_data_loading)) {
                    override fun _onError(e: Throwable) {
                        mView.showToast(mView.resources?.getString(R.string.charge_refund_data_error))
                    }

                    override fun _onNext(chargeRefundCauseListBean: ChargeRefundCauseListBean) {
                        // A null or empty list is handled the same way as a failed request, so the
                        // view only ever receives a non-empty list.
                        if (null != chargeRefundCauseListBean.result && chargeRefundCauseListBean.result.size > 0) {
                            view.showRefundCause(chargeRefundCauseListBean.result)
                        } else {
                            mView.showToast(mView.resources?.getString(R.string.charge_refund_data_error))
                        }
                    }
                }))
    }

    override fun refundCauseReport(clearReason: String, czbOperatorId: String) {
        add(mRepository.refundCauseReport(clearReason, czbOperatorId)
                .compose(RxSchedulers.io_main())
                .subscribe(object : LoadingSubscriber<PromptMessage>(view, mView.resources?.getString(R.string.charge_refund_loading)) {
                    override fun _onError(e: Throwable) {
                        mView.showToast(mView.resources?.getString(R.string.charge_refund_data_error))
                        // Network errors end in the same onRefundCauseFail call that unrecognised
                        // codes reach in _onNext.
                        mView.onRefundCauseFail()
                    }

                    override fun _onNext(entity: PromptMessage) {
                        // Code 5001 is not treated as a failure here: onRefundCauseFail is not
                        // called, and the view shows the coupon dialog with the server message
                        // instead.
                        when (entity.code) {
                            200 -> {
                                if (null != entity.result) {
                                    // The !! relies on the null check above, because result is a
                                    // mutable property that Kotlin cannot smart-cast.
                                    mView.onRefundCauseSucc(entity.result!!)
                                }
                            }
                            5001 -> {
                                mView.showCouponDialog(entity.message)
                            }
                            else -> {
                                mView.showToast(entity.message)
                                mView.onRefundCauseFail()
                            }
                        }
                    }

                }))
    }

    /**
     * Subscribes with empty success and error lambdas, so the response is ignored. add only ties
     * the subscription to the presenter.
     */
    override fun getCouponOfFirstRefund() {
        add(mRepository.getCouponOfFirstRefund()
                .compose(RxSchedulers.io_main())
                .subscribe({ }, { }))
    }
}
