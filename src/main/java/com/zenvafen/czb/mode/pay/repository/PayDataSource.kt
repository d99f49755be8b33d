package com.zenvafen.czb.mode.pay.repository

import com.eldaza.chezhubang.base.entity.BaseEntity
import com.zenvafen.czb.mode.pay.bean.CreditPayEntity
import com.zenvafen.czb.mode.pay.bean.UniteOrderPayResult
import com.zenvafen.czb.mode.pay.ui.creditpaymentswitch.CreditAuth
import rx.Observable

/**
 * The credit-pay ("先享后付") calls of the pay module.
 */
interface PayDataSource {
    fun creditAuthList(): Observable<CreditAuth>
    fun creditPayAuth(payType: String, returnUri: String?): Observable<UniteOrderPayResult>
    fun modifyAuthPayType(payType: String): Observable<BaseEntity>
    fun getCreditPayAuthState(payType: String): Observable<CreditPayEntity>
}
