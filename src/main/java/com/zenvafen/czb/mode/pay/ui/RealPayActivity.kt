package com.zenvafen.czb.mode.pay.ui

import android.app.Activity
import android.os.Bundle
import com.cyrivia.easypay.core.ReqResult
import com.eldaza.chezhubang.base.entity.eventbus.EventMessageEntity
import com.eldaza.chezhubang.base.paymanager.pay.OnPayCompletedCallback
import com.eldaza.chezhubang.base.paymanager.pay.PayManager
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Runs an ordered pay through the pay manager and tells its outcome as the "unitePayState"
 * event: code 0 paid, -2 cancelled, -1 failed, with the pay's message and result.
 */
class RealPayActivity : Activity() {

    companion object {
        @JvmStatic
        fun start(activity: Activity, payType: String, param: String, pullParams: String?, tradeNo: String?, paySn: String?, orderId: String) {
            val intent = android.content.Intent(activity, RealPayActivity::class.java)
                    .putExtra("payType", payType).putExtra("param", param).putExtra("pullParams", pullParams)
                    .putExtra("tradeNo", tradeNo).putExtra("paySn", paySn).putExtra("orderId", orderId)
            activity.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val payType = intent.getStringExtra("payType") ?: ""
        PayManager.pay(payType, intent.getStringExtra("param") ?: "", intent.getStringExtra("orderId") ?: "", object : OnPayCompletedCallback {
            override fun onPayCompleted(result: ReqResult, resultStr: String) {
                val code = when (result.code) {
                    ReqResult.ResultCode.SUCCESS.code -> 0
                    ReqResult.ResultCode.CANCEL.code, -2 -> -2
                    else -> -1
                }
                val json = JSONObject().put("code", code).put("message", result.message ?: "").put("result", resultStr)
                EventBus.getDefault().post(EventMessageEntity("unitePayState", json.toString()))
                finish()
            }
        })
    }
}
