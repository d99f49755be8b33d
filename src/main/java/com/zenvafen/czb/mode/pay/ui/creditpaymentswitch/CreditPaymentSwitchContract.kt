package com.zenvafen.czb.mode.pay.ui.creditpaymentswitch

import com.eldaza.chezhubang.base.base.BaseView
import com.zenvafen.czb.mode.pay.bean.UniteOrderPayResult

/**
 * The credit-pay ("先享后付") switch: which pay method settles after charging, and its
 * authorisation.
 */
interface CreditPaymentSwitchContract {

    interface View : BaseView<Presenter> {
        fun showCreditAuthList(list: MutableList<CreditAuth.Result>)
        fun showAliCreditAuth(result: UniteOrderPayResult.Result)
        fun showAliHuaZhiCreditAuth(result: UniteOrderPayResult.Result)
        fun showWxCreditAuth(result: UniteOrderPayResult.Result)
        fun showCreditAuthClickEnable(clickable: Boolean)
        fun showModifyAuthPayType()
        fun sendCreditAuthSuccessEvent(payType: String)
    }

    interface Presenter {
        fun creditAuthList()
        fun toAliCreditAuth(payType: String)
        fun toAliHuaZhiCreditAuth(payType: String)
        fun toWxCreditAuth(payType: String)
        fun creditAuthClickEnable(clickable: Boolean)
        fun modifyAuthPayType(payType: String)
        fun checkCreditAuthStatus(payType: String)
    }
}
