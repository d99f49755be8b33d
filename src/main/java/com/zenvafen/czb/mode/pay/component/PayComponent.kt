package com.zenvafen.czb.mode.pay.component

import android.app.Activity
import android.app.Application
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.billy.cc.core.component.IComponent
import com.cyrivia.easypay.core.ConfigOptions
import com.cyrivia.easypay.core.EasyPay
import com.eldaza.chezhubang.base.base.application.BaseAppInit
import com.eldaza.chezhubang.base.base.application.MyApplication
import com.eldaza.chezhubang.base.startup.Startup
import com.eldaza.chezhubang.base.utils.JsonUtils
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers
import com.zenvafen.czb.mode.pay.bean.CreateOrderEntity
import com.zenvafen.czb.mode.pay.common.RepositoryProvider
import com.zenvafen.czb.mode.pay.ui.DigitalPayModeDialog
import com.zenvafen.czb.mode.pay.ui.RealPayActivity
import com.zenvafen.czb.mode.pay.ui.UnitePayDialog
import com.zenvafen.czb.mode.pay.ui.YLJDActivity
import com.zenvafen.czb.mode.pay.ui.creditpaymentswitch.CreditPaymentSwitchActivity
import rx.Observable

/**
 * The pay module's component "/mode/flash/pay": the other modules' pay calls (the callers'
 * @Async actions) land here. A call that reads the older API answers its reply as JSON under
 * "data"; a screen call answers once the screen is shown, except "/startYLJDActivity", which that
 * screen answers when the pay ends.
 */
class PayComponent : IComponent {

    override fun getName() = "/mode/flash/pay"

    override fun onCall(cc: CC): Boolean {
        val activity = cc.context as? Activity ?: MyApplication.application.curActivity
        val repository = RepositoryProvider.providerPromotionsRepository()
        fun param(key: String): String? = cc.getParamItem<Any>(key)?.toString()
        when (cc.actionName) {
            "/getUnitePayDialog" -> {
                val track = param("trackParams")?.let { JsonUtils.fromJson(it, HashMap::class.java) as Map<String, Any>? }
                UnitePayDialog(activity).apply {
                    setParams(param("orderNo"), param("depositAmount"), cc.getParamItem("canceledIsClose", false), cc.getParamItem("forChannel", 1), track)
                }.show()
            }
            "/getDigitalPayDialog" -> DigitalPayModeDialog(activity, param("orderId") ?: "", param("price") ?: "").show()
            "/startYLJDActivity" -> {
                YLJDActivity.start(activity, param("type") ?: "", param("param") ?: "", cc.callId)
                return true
            }
            "/toPay" -> RealPayActivity.start(activity, param("type") ?: "", param("param") ?: "", param("pullParams"),
                    param("tradeNo"), param("paySn"), param("orderId") ?: "")
            "/startCreditPaymentSwitchActivity" -> CreditPaymentSwitchActivity.start(activity, cc.getParamItem("needClose", false))
            "/checkOrderStatus" -> return answer(cc, repository.queryOrderStatus(param("orderId") ?: ""))
            "/payOrder" -> return answer(cc, repository.startMiniProgramPay(param("payType") ?: "", param("orderId") ?: ""))
            "/getPayMethodList" -> return answer(cc, repository.getPayTypeList(null, cc.getParamItem("forChannel", 1)))
            "/orderPay" -> return answer(cc, repository.startUniteOrderPay(param("orderId") ?: "", param("payType") ?: "", param("price") ?: ""))
            "/createDepositOrder" -> {
                repository.createDepositOrder(param("price") ?: "", param("remark")).compose(RxSchedulers.io_main<CreateOrderEntity>()).subscribe({ order: CreateOrderEntity ->
                    CC.sendCCResult(cc.callId, if (order.isSuccess) CCResult.success("orderId", order.result?.orderId)
                    else CCResult.error(JsonUtils.toJson(order)))
                }, { e -> CC.sendCCResult(cc.callId, CCResult.error(e.message)) })
                return true
            }
            else -> {
                CC.sendCCResult(cc.callId, CCResult.error("no action: " + cc.actionName))
                return false
            }
        }
        CC.sendCCResult(cc.callId, CCResult.success())
        return false
    }

    /** Answers the call with the reply as JSON under "data"; a failed request answers an error. */
    private fun <T> answer(cc: CC, request: Observable<T>): Boolean {
        request.compose(RxSchedulers.io_main<T>()).subscribe({ reply -> CC.sendCCResult(cc.callId, CCResult.success("data", JsonUtils.toJson(reply))) },
                { e -> CC.sendCCResult(cc.callId, CCResult.error(e.message)) })
        return true
    }

    /** The pay module's start: EasyPay is set up (CC registers the component itself). */
    class PayAppInit : BaseAppInit() {
        override fun onCreate(application: Application, tasks: Startup.Tasks) {
            EasyPay.get().initWithConfigOptions(ConfigOptions.Builder(application).build())
        }
    }
}
