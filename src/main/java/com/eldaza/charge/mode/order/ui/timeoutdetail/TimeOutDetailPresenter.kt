/*
 * Loads a timeout order's details from the order repository and hands the outcome to the view. The
 * loading indicator is shown before the request, and each callback hides it. A response counts as
 * usable only when it is flagged successful and carries a result.
 */
package com.eldaza.charge.mode.order.ui.timeoutdetail

import android.content.Context

import com.eldaza.charge.mode.order.repository.OrderRepository
import com.eldaza.chezhubang.base.base.BasePresenter
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber

class TimeOutDetailPresenter constructor(private val context: Context, private val view: TimeOutContract.View, private val orderRepository: OrderRepository) : BasePresenter<TimeOutContract.View>(view), TimeOutContract.Presenter {

    override fun timeOutOrderDetail(orderId: String) {
        mView.showLoading("")
        add(orderRepository.timeOutOrderDetail(orderId).subscribe(object : WrapperSubscriber<TimeOutDetail>() {
            // On a stream error only the loading indicator is hidden, and no error method is
            // called on the view.
            override fun _onError(throwable: Throwable) {
                mView.hideLoading()
            }

            override fun _onNext(timeOutDetail: TimeOutDetail) {
                mView.hideLoading()
                // For example, isSuccess true with a null result still goes to the error branch.
                if (timeOutDetail.isSuccess && timeOutDetail.result != null) {
                    timeOutDetail.result?.let { result ->
                        view.showTimeOutOrderDetail(result)
                    }
                } else {
                    view.showTimeOutOrderDetailError()
                }
            }
        }))
    }
}
