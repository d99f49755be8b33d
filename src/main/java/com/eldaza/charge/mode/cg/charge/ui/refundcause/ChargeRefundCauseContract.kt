package com.eldaza.charge.mode.cg.charge.ui.refundcause

interface ChargeRefundCauseContract {

    interface Presenter {
        fun getRefundCauseInfo()

        fun refundCauseReport(clearReason: String, czbOperatorId: String)

        fun getCouponOfFirstRefund()
    }
}
