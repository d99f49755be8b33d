package com.eldaza.charge.mode.order.ui.timeoutdetail

import com.eldaza.chezhubang.base.base.BaseView

interface TimeOutContract {

    interface Presenter {
        fun timeOutOrderDetail(orderId: String)
    }

    interface View : BaseView<Presenter> {
        fun showTimeOutOrderDetail(result: TimeOutDetail.Result)
        fun showTimeOutOrderDetailError()
    }
}
