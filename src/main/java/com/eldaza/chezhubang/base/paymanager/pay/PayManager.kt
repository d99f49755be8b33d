/*
 * Routes a payment request, chosen by a pay-type code, to one of several channels and reports the
 * outcome through a single OnPayCompletedCallback. Some codes go straight to the EasyPay engine
 * with a PayOptions built from the caller's parameter string. Others go through ComponentService
 * callers, whose CCResult replies carry a JSON data item that is turned into a ReqResult. The
 * mini-program branch hands off to toPay, which starts the payment and then queries the order
 * status each time the current activity resumes. paymentEnable and creditPay work with the three
 * codes in PAY_MODE_MAP, and use the "auth" command instead of "pay".
 */
package com.eldaza.chezhubang.base.paymanager.pay

import android.app.Activity
import com.billy.cc.core.component.CCResult
import com.eldaza.chezhubang.base.base.application.MyApplication
import com.eldaza.chezhubang.base.router.ComponentService
import com.eldaza.chezhubang.base.utils.JsonUtils
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber
import com.eldaza.chezhubang.base.viewlife.ViewLife
import com.facebook.react.bridge.UiThreadUtil
import com.cyrivia.easypay.core.EasyPay
import com.cyrivia.easypay.core.ReqResult
import com.cyrivia.easypay.core.options.Parameter
import com.cyrivia.easypay.core.options.PayOptions
import com.cyrivia.easypay.core.payment.PayCommands
import org.json.JSONObject
import rx.Subscriber

object PayManager {
    /**
     * Keys read from the JSON data item returned by the startYLJDActivity call.
     */
    private val CODE = "code"
    private val MESSAGE = "message"
    private val RESULT = "result"
    /**
     * Message paired with CODE_ERROR in every generic failure this object reports.
     */
    private val PAY_ERROR = "发生异常，您可以尝试其他支付方式"
    private val CODE_ERROR = -1;
    /**
     * Maps the three codes accepted by paymentEnable to EasyPay channel names; any other code
     * makes paymentEnable return false.
     */
    private val PAY_MODE_MAP = mutableMapOf(
            "51" to "Wechat",
            "52" to "Alipay",
            "62" to "DouYin"
    )

    fun pay(payType: String, param: String, orderId: String, callback: OnPayCompletedCallback) {
        // The whole dispatch runs inside a Runnable given to UiThreadUtil.runOnUiThread. pay
        // itself returns nothing, so the outcome arrives only through callback.
        UiThreadUtil.runOnUiThread(Runnable {
            // A pay type matched by no branch does nothing and never calls callback.
            when (payType) {
                "1", "24" -> {
                    // param must be valid JSON here, or the parse throws inside the Runnable. Each
                    // of the five snake-case keys is copied under a camel-case name only when
                    // present. For example, {"prepayid":"x"} yields prepayId=x plus the fixed
                    // packageValue.
                    val json = JSONObject(param)
                    val parameterBuilder = Parameter.Builder()
                    if (json.has("partnerid"))
                        parameterBuilder.addString("partnerId", json.getString("partnerid"))
                    if (json.has("prepayid"))
                        parameterBuilder.addString("prepayId", json.getString("prepayid"))
                    if (json.has("noncestr"))
                        parameterBuilder.addString("nonceStr", json.getString("noncestr"))
                    if (json.has("timestamp"))
                        parameterBuilder.addString("timeStamp", json.getString("timestamp"))
                    if (json.has("sign"))
                        parameterBuilder.addString("sign", json.getString("sign"))
                    parameterBuilder.addString("packageValue", "Sign=WXPay")
                    EasyPay.get().withOptions(PayOptions(MyApplication.application.curActivity, "Wechat", "pay", parameterBuilder.build())).exec(object : PayCommands.Callback {
                        override fun onCompleted(result: ReqResult) {
                            callback.onPayCompleted(result)
                        }
                    })
                }
                "2", "23","53" -> {
                    // For these codes param is passed unparsed, as one opaque string under the key
                    // "params".
                    EasyPay.get().withOptions(PayOptions(MyApplication.application.curActivity,
                            "Alipay",
                            "pay",
                            Parameter.Builder()
                                    .addString("params", param)
                                    .build()
                    )).exec(object : PayCommands.Callback {
                        override fun onCompleted(result: ReqResult) {
                            callback.onPayCompleted(result)
                        }
                    })
                }
                "15","34","37","58","25","26","30", "31","32" -> {
                    // param goes to the pay caller. The reply's data item is JSON: code 0 means
                    // success, and the result string is passed on; any other code is reported with
                    // its own message.
                    ComponentService.getPayCaller(MyApplication.application.curActivity).startYLJDActivity(payType, param)
                        .subscribe(object : Subscriber<CCResult>() {
                            override fun onNext(ccResult: CCResult) {
                                if(ccResult.isSuccess){
                                    val data = ccResult.getDataItem("data") as String
                                    val json = JSONObject(data)
                                    // Example: {"code":0,"result":"r"} gives success plus "r",
                                    // while {"code":3,"message":"m"} gives error 3 with message
                                    // "m".
                                    if(json.getInt(CODE)==0){
                                        val result=ReqResult.success()
                                        callback.onPayCompleted(result, json.getString(RESULT))
                                    }else{
                                        val result= ReqResult.error(json.getInt(CODE),json.getString(MESSAGE))
                                        callback.onPayCompleted(result)
                                    }
                                }else{
                                    // A CCResult that is not a success is not read further; the
                                    // generic error is reported instead.
                                    val result=ReqResult.error(CODE_ERROR,PAY_ERROR)
                                    callback.onPayCompleted(result)
                                }
                            }

                            override fun onCompleted() {}
                            // a failed call, or a reply that onNext cannot read, is told as the generic error
                            override fun onError(e: Throwable?) {
                                callback.onPayCompleted(ReqResult.error(CODE_ERROR, PAY_ERROR))
                            }
                        })
                }
                "29" -> {//支持建行支付
                    // param is passed unparsed under the key "param", not "params" as in the
                    // Alipay branch.
                    EasyPay.get().withOptions(PayOptions(MyApplication.application.curActivity,
                            "CcbPay",
                            "pay",
                            Parameter.Builder()
                                    .addString("param", param)
                                    .build()
                    )).exec(object : PayCommands.Callback {
                        override fun onCompleted(result: ReqResult) {
                            callback.onPayCompleted(result)
                        }
                    })

                }
                "41", "42", "43", "44" -> {
                    //小程序支付
                    ComponentService.getPayCaller(MyApplication.application.curActivity).payOrder(orderId, payType)
                        .subscribe(object : Subscriber<CCResult>() {
                            // The pay caller's reply is mapped to MiniProgramPayResult. Its result
                            // is sent on only when isSuccess is set and result is non-null. In
                            // that case the result is re-serialized to JSON and handed to toPay,
                            // which then does all reporting to callback.
                            override fun onNext(result: CCResult) {
                                if (result.isSuccess) {
                                    val data = result.getDataItem("data") as String
                                    val miniProgramPayResult = JsonUtils.fromJson(data, MiniProgramPayResult::class.java)
                                    if (miniProgramPayResult.isSuccess && miniProgramPayResult.result != null) {
                                        toPay(payType, JsonUtils.toJson(miniProgramPayResult.result), orderId, callback)
                                    } else {
                                        val payResult = ReqResult.error(CODE_ERROR, PAY_ERROR)
                                        callback.onPayCompleted(payResult)
                                    }
                                } else {
                                    val payResult = ReqResult.error(CODE_ERROR, PAY_ERROR)
                                    callback.onPayCompleted(payResult)
                                }
                            }

                            override fun onCompleted() {}
                            // a failed call, or a reply that onNext cannot read, is told as the generic error
                            override fun onError(e: Throwable?) {
                                callback.onPayCompleted(ReqResult.error(CODE_ERROR, PAY_ERROR))
                            }
                        })
                }
                "46" -> {//充值营销 -- 转发到h5去处理
                    // This branch only opens a web page with param. Its subscribe has no observer,
                    // and callback is not called from here.
                    ComponentService.getPromotionsCaller(MyApplication.application.curActivity).startWebViewActivity(param)
                            .subscribe();
                }
                "56"->{ //抖音支付
                    // param is mapped to DouYinPayEntity, and its camel-case fields are sent under
                    // snake-case keys. This is the reverse of the Wechat branch.
                    val payEntity = JsonUtils.fromJson(param, DouYinPayEntity::class.java)
                    EasyPay.get().withOptions(PayOptions(MyApplication.application.curActivity,
                            "DouYin",
                            "pay",
                            Parameter.Builder()
                                    .addString("appid", payEntity.appId)
                                    .addString("partnerid", payEntity.partnerId)
                                    .addString("prepayid", payEntity.prepayid)
                                    .addString("noncestr", payEntity.noncestr)
                                    .addString("timestamp", payEntity.timestamp)
                                    .addString("sign", payEntity.sign)
                                    .build()
                    )).exec(object : PayCommands.Callback {
                        override fun onCompleted(result: ReqResult) {
                            callback.onPayCompleted(result)
                        }
                    })
                }
            }
        })
    }

    /**
     * 根据参数去请求支付接口
     */
    fun toPay(payType: String, param: String, orderId: String, callback: OnPayCompletedCallback) {
        // Starts the payment with orderId and null extra arguments. The reply is ignored, so the
        // outcome is learned only from the status check below.
        ComponentService.getPayCaller(MyApplication.application.curActivity).toPay(payType, param, null, null, null, orderId)
            .subscribe()

        //页面回到前台时查询订单状态
        ViewLife(MyApplication.application.curActivity).registerLifecycleCallback(object : ViewLife.SampleViewLifecycleCallback() {
            override fun onResume() {
                ComponentService.getPayCaller(MyApplication.application.curActivity).checkOrderStatus(orderId).subscribe(object : WrapperSubscriber<CCResult>(null, null) {
                    override fun _onNext(ccResult: CCResult) {
                        // Only a successful CCResult is read; a reply that is not a success
                        // produces no report on that resume.
                        if (ccResult.isSuccess) {
                            val data = ccResult.getDataItem("data") as String
                            val paymentStatusEntity:PayStatusEntity? = JsonUtils.fromJson(data,PayStatusEntity::class.java)
                            // Success needs a parsed entity whose result.state is exactly 1. For
                            // example, state 0, a null result or a null entity reports the generic
                            // error.
                            if (paymentStatusEntity != null  && paymentStatusEntity.result?.state == 1) {//状态为1代表成功
                                callback.onPayCompleted(ReqResult.success())
                            }else{
                                callback.onPayCompleted(ReqResult.error(CODE_ERROR,PAY_ERROR))
                            }
                        }
                    }

                    override fun _onError(e: Throwable) {
                        callback.onPayCompleted(ReqResult.error(CODE_ERROR,PAY_ERROR))
                    }
                })
            }
        })
    }

    /**
     * 支付是否可用
     */
    fun paymentEnable(payType: String):Boolean {
        // run executes only when the code is in PAY_MODE_MAP, and it asks EasyPay whether that
        // channel is enabled using an empty "auth" request. For example, "52" checks "Alipay",
        // while "1" gives null and so false.
        val paymentEnable = PAY_MODE_MAP[payType]?.run {
            EasyPay.get().withOptions(PayOptions(MyApplication.application.curActivity, this, "auth", Parameter.Builder().build())).enable().isSuccess
        }
        return paymentEnable ?: false
    }

    /**
     * 信用支付
     */
    fun creditPay(activity: Activity, payType: String, param: String, callback: OnPayCompletedCallback) {
        UiThreadUtil.runOnUiThread(Runnable {
            // options stays null for unknown types, which are reported in the else branch, and for
            // a failed DouYin build, which reports inside the builder. In both cases the apply
            // block skips exec.
            var options: PayOptions? = null
            when (payType) {
                "51" -> {
                    options = buildWxCreditOptions(activity, param)
                }
                "52" -> {
                    options = buildAliCreditOptions(activity, param)
                }
                "62"->{
                    options= buildDouyinCreditOptions(activity, param, callback)
                }
                else -> {
                    callback.onPayCompleted(ReqResult.error("不支持的支付类型"))
                }
            }
            options?.apply {
                EasyPay.get().withOptions(options).exec(object : PayCommands.Callback {
                    override fun onCompleted(result: ReqResult) {
                        callback.onPayCompleted(result)
                    }
                })
            }
        })
    }

    /**
     * 微信信用支付构建
     * @param param        参数
     */
    fun buildWxCreditOptions(activity: Activity, param: String): PayOptions {
        val parameterBuilder = Parameter.Builder()
        // param becomes the value of apply_permissions_token in one query string; for example,
        // "abc" becomes apply_permissions_token=abc.
        parameterBuilder.addString("query", "apply_permissions_token=$param")
        val parameter = parameterBuilder.build()
        return PayOptions(activity, "Wechat", "auth", parameter)
    }

    /**
     * 支付宝信用支付
     * @param param        参数
     */
    fun buildAliCreditOptions(activity: Activity, param: String): PayOptions {
        // param is passed unchanged as sign_params, alongside a fixed scheme value.
        val parameterBuilder = Parameter.Builder().addString("sign_params", param).addString("scheme","fleetingpower")
        return PayOptions(activity, "Alipay", "auth", parameterBuilder.build())
    }
    /**
     * 抖音信用支付构建
     */
    fun buildDouyinCreditOptions(activity: Activity, param: String, callback: OnPayCompletedCallback):PayOptions? {
        try {
            // A null parse result is turned into an exception, so it and any builder failure share
            // the catch below. The catch reports to callback and returns null, and creditPay then
            // skips exec.
            val payEntity = JsonUtils.fromJson(param, DouYinPayEntity::class.java)?:throw Exception("json解析失败")
            val parameter = Parameter.Builder()
                .addString("appid", payEntity.appId)
                .addString("partnerid", payEntity.partnerId)
                .addString("payscore_apply_token", payEntity.payscoreApplyToken)
                .addString("noncestr", payEntity.noncestr)
                .addString("timestamp", payEntity.timestamp)
                .addString("sign", payEntity.sign)
                .build()
            return PayOptions(activity, "DouYin", "auth", parameter)
        }catch (e:Exception){
            callback.onPayCompleted(ReqResult.error("json解析失败"))
            return null
        }
    }
}
