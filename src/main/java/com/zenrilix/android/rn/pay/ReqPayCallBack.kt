package com.zenrilix.android.rn.pay

import com.cyrivia.easypay.core.ReqResult
import com.eldaza.chezhubang.base.paymanager.pay.OnPayCompletedCallback
import com.eldaza.chezhubang.base.paymanager.pay.PayManager
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise

/**
 * Runs a pay that JS asked for through the pay manager and resolves the JS promise with its
 * outcome: result (paid or not), errorMsg and authCode (the result code), as PayResponse reads
 * them.
 */
object ReqPayCallBack {

    @JvmStatic
    fun reqPay(appId: String, payType: String, params: String, orderId: String, promise: Promise) {
        PayManager.pay(payType, params, orderId, object : OnPayCompletedCallback {
            override fun onPayCompleted(result: ReqResult, resultStr: String) {
                promise.resolve(Arguments.createMap().apply {
                    putBoolean("result", result.isSuccess)
                    putString("errorMsg", result.message)
                    putString("authCode", result.code.toString())
                })
            }
        })
    }
}
