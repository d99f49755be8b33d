package com.zenvafen.czb.mode.pay.repository

import com.eldaza.chezhubang.base.entity.BaseEntity
import com.welrador.apt.PayServiceImpl
import com.zenvafen.czb.mode.pay.bean.AppIdEntity
import com.zenvafen.czb.mode.pay.bean.CreditPayEntity
import com.zenvafen.czb.mode.pay.bean.MiniProgramPayResult
import com.zenvafen.czb.mode.pay.bean.PayTypeListEntity
import com.zenvafen.czb.mode.pay.bean.QueryOrderStatusResult
import com.zenvafen.czb.mode.pay.bean.UniteOrderPayResult
import com.zenvafen.czb.mode.pay.bean.UniteOrderZxPayResult
import com.zenvafen.czb.mode.pay.bean.ZxPayEntity
import com.zenvafen.czb.mode.pay.ui.creditpaymentswitch.CreditAuth
import rx.Observable

/**
 * The pay module's calls to the older API, in the order the pay screens hand their values; the
 * credit-pay screen reads it as its PayDataSource.
 */
class PayRepository : PayDataSource {

    fun uniteOrderPayAndAutoPay(orderNo: String, channel: String, payType: String, depositAmount: String): Observable<UniteOrderPayResult> =
            PayServiceImpl.uniteOrderPayAndAutoPay(orderNo, depositAmount, payType, null, channel)

    fun getPayTypeList(stationId: String?, forChannel: Int): Observable<PayTypeListEntity> =
            PayServiceImpl.getPayTypeList(null, stationId, null, forChannel)

    fun startUniteOrderZxPay(orderId: String, payType: String, price: String): Observable<UniteOrderZxPayResult> =
            PayServiceImpl.startUniteOrderZxPay(orderId, price, payType, null, null)

    fun startUniteOrderPay(orderId: String, payType: String, price: String): Observable<UniteOrderPayResult> =
            PayServiceImpl.startUniteOrderPay(orderId, null, payType, null, null)

    fun getCMBAppId(payType: String): Observable<AppIdEntity> = PayServiceImpl.getCMBPayKey(payType)

    fun getDigitalPatModeList(): Observable<PayTypeListEntity> = PayServiceImpl.getDigitalPatModeList()

    fun getZxPayResult(paySn: String): Observable<ZxPayEntity> = PayServiceImpl.getZxPayResult(paySn)

    fun queryOrderStatus(orderId: String): Observable<QueryOrderStatusResult> = PayServiceImpl.queryOrderStatus(orderId)

    fun startMiniProgramPay(payType: String, orderId: String): Observable<MiniProgramPayResult> =
            PayServiceImpl.startMiniProgramPay(orderId, payType)

    fun createDepositOrder(price: String, remark: String?) = PayServiceImpl.createDepositOrder(price, remark, null)

    override fun creditAuthList(): Observable<CreditAuth> = PayServiceImpl.creditAuthList()

    override fun creditPayAuth(payType: String, returnUri: String?): Observable<UniteOrderPayResult> =
            PayServiceImpl.creditPayAuth(payType, returnUri, null)

    override fun modifyAuthPayType(payType: String): Observable<BaseEntity> = PayServiceImpl.modifyAuthPayType(payType)

    override fun getCreditPayAuthState(payType: String): Observable<CreditPayEntity> =
            PayServiceImpl.getCreditPayAuthState(payType, null)
}
