package com.zenvafen.czb.mode.pay.ui

import com.eldaza.chezhubang.base.base.BaseView
import com.zenvafen.czb.mode.pay.bean.PayTypeListEntity
import com.zenvafen.czb.mode.pay.bean.ZxPayEntity

/**
 * The pay-method sheet of an order: the presenter loads the methods, orders a pay and tells the
 * view what to start.
 */
interface UnitePayContract {

    interface View : BaseView<Presenter> {
        fun showPaymentList(list: ArrayList<PayTypeListEntity.DataItem>)
        fun toPay(payType: String, param: String, pullParams: String?, tradeNo: String?, paySn: String?, orderId: String)
        fun showDigitalPayDialog()
        fun paySuccess()
        fun hideLoadingDelay()
        fun payFail(fromClass: String)
        fun showMiniProgramPayError()
        fun showMiniProgramPaySuccess()
        fun showZxPayResult(zxPayEntity: ZxPayEntity)
        fun showZxPayResultError()
        fun showDigitalPaymentList(list: List<PayTypeListEntity.DataItem>) {}
        fun setAppIdSuccess() {}
    }

    interface Presenter {
        fun uniteOrderPayAndAutoPay(depositAmount: String, orderNo: String, payType: String)
        fun loadPayTypeList(forChannel: Int)
        fun orderPay(orderId: String, payType: String, price: String)
        fun isWxPay(payMode: String): Boolean
        fun getWxAppId()
        fun getCMBAppId()
        fun getDigitalPayModeList()
        fun getZxPayResult(paySn: String)
        fun queryOrderStatus(orderId: String)
    }
}
