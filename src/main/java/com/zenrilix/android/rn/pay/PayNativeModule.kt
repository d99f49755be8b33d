/*
 * Exposes payment calls to React Native JavaScript under the module name "KDPay", bridging them to
 * a native pay caller, a request helper and the EasyPay library. payDialogOrPage and pay store the
 * caller's promise in mPromise on the UI thread. Results for those calls arrive later as EventBus
 * messages, which the three @Subscribe handlers turn into a code/message/result map and resolve on
 * that stored promise. creditPayEnable and creditPay instead resolve their own promise directly,
 * creditPay through a builder chosen by pay type code and the shared createPayResult mapping. The
 * module registers with EventBus on construction and unregisters in invalidate.
 */
package com.zenrilix.android.rn.pay

import android.app.Activity
import android.text.TextUtils
import com.eldaza.chezhubang.base.base.application.MyApplication
import com.eldaza.chezhubang.base.entity.eventbus.EventMessageEntity
import com.eldaza.chezhubang.base.utils.JsonUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.bridge.WritableMap
import com.zenrilix.android.rn.ActivityUtils
import com.zenrilix.android.rn.component.ComponentService
import com.cyrivia.easypay.core.EasyPay
import com.cyrivia.easypay.core.ReqResult
import com.cyrivia.easypay.core.options.Parameter
import com.cyrivia.easypay.core.options.PayOptions
import com.cyrivia.easypay.core.payment.PayCommands
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class PayNativeModule(reactcontext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactcontext) {

    /**
     * Keys read from the JavaScript payParams map in payDialogOrPage.
     */
    private val TYPE = "type"
    private val ORDERNO = "orderNo"
    private val TRACT_PARAMS = "trackParams"
    private val DEPOSITAMOUNT = "depositAmount"
    private val ISCANCELED_ISCLOSE = "isCanceledIsClose"
    private val FOR_CHANNEL = "forChannel"
    private val PAY_TYPE = "payType"
    private val PARAMS = "params"

    /**
     * Keys read by pay; ORDER_ID reads the "payNo" entry.
     */
    private val ORDER_ID = "payNo"
    private val APPID = "appId"

    /**
     * Keys of the map resolved by the EventBus handlers; the same names are read from each event's
     * JSON string.
     */
    val CODE = "code"
    val MESSAGE = "message"
    val RESULT = "result"

    /**
     * 记录当前的Promise上下文，用于返回支付结果
     */
    private var mPromise: Promise? = null

    /**
     * Translates the numeric pay type codes sent from JavaScript into the mode names passed to
     * PayOptions; creditPayEnable treats any other code as unsupported.
     */
    private val PAY_MODE_MAP = mutableMapOf(
        "51" to "Wechat",
        "52" to "Alipay",
        "62" to "DouYin",
    )

    init {
        // Registering here lets the @Subscribe methods receive results for the module's whole
        // life; invalidate undoes it so the bus drops its reference to the torn-down module.
        EventBus.getDefault().register(this)
    }

    /**
     * JavaScript reaches this module as NativeModules.KDPay.
     */
    override fun getName() = "KDPay"

    override fun invalidate() {
        EventBus.getDefault().unregister(this)
        super.invalidate()
    }

    @ReactMethod
    fun payDialogOrPage(payParams: ReadableMap, promise: Promise) {
        //添加埋点参数
        var hashMap: HashMap<String, Any>? = null
        // Stays null unless trackParams is present and non-empty; only the dialog branch forwards
        // it.
        var trackParams: String? = null
        if (payParams.hasKey(TRACT_PARAMS)) {
            hashMap = payParams.getMap(TRACT_PARAMS)?.toHashMap()
            // For example {page: "order"} becomes a JSON string, while an empty map leaves
            // trackParams null.
            if (hashMap != null && hashMap.size > 0) {
                trackParams = JsonUtils.toJson(hashMap!!)
            }
        }
        // The pay caller opens UI, so the work is posted to the main thread, and the promise is
        // stored there before the call starts so the event handlers can resolve it.
        UiThreadUtil.runOnUiThread(object : Runnable {
            override fun run() {
                mPromise = promise
                // A type of "1" opens the full payment page; any other value opens the dialog.
                if (TextUtils.equals(payParams.getString(TYPE), "1")) {
                    val forChannel = payParams.getString(FOR_CHANNEL)
                    // Without forChannel nothing is started.
                    if (forChannel != null) {
                        // forChannel is passed as an Int, so it must hold a decimal number such as
                        // "3"; subscribe() starts the returned call, and nothing reads what it
                        // emits.
                        ComponentService.getPayCaller(MyApplication.application.curActivity)
                            .startUnitePayActivity(
                                payParams.getString(ORDERNO),
                                payParams.getString(DEPOSITAMOUNT),
                                payParams.getBoolean(ISCANCELED_ISCLOSE),
                                forChannel.toInt()
                            ).subscribe()
                    }
                } else {
                    val forChannel = payParams.getString(FOR_CHANNEL)
                    if (forChannel != null) {
                        // Same as the page branch, but it also passes the JSON-encoded tracking
                        // parameters.
                        ComponentService.getPayCaller(MyApplication.application.curActivity)
                            .getUnitePayDialog(
                                payParams.getString(ORDERNO),
                                payParams.getString(DEPOSITAMOUNT),
                                payParams.getBoolean(ISCANCELED_ISCLOSE),
                                forChannel.toInt(),
                                trackParams
                            ).subscribe()
                    }
                }
            }
        })
    }

    @ReactMethod
    fun pay(payParams: ReadableMap, promise: Promise) {
        UiThreadUtil.runOnUiThread(object : Runnable {
            override fun run() {
                mPromise = promise
                // Missing string entries are sent as empty strings; ReqPayCallBack receives the
                // promise directly, so the outcome of this call depends on that helper resolving
                // it.
                ReqPayCallBack.reqPay(
                    payParams.getString(APPID) ?: "",
                    payParams.getString(PAY_TYPE) ?: "",
                    payParams.getString(PARAMS) ?: "",
                    payParams.getString(ORDER_ID) ?: "",
                    promise
                )
            }
        })
    }

    /**
     * Each handler runs on the main thread and reacts to one event type; all three resolve
     * mPromise, so the result goes to whichever of payDialogOrPage or pay ran last.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventUnitePayResult(store: EventMessageEntity<*>) {
        if (TextUtils.equals(store.type, "unitePayState")) {
            // data must be a JSON string holding code (int), message and result; for example
            // {"code":0,"message":"ok","result":"x"} resolves as that same map.
            val result = store.data as String
            val jsonObject = JSONObject(result)
            val params = Arguments.createMap()
            params.putInt(CODE, jsonObject.getInt(CODE))
            params.putString(MESSAGE, jsonObject.getString(MESSAGE))
            params.putString(RESULT, jsonObject.getString(RESULT))
            // If no call has stored a promise yet, the event has no effect.
            mPromise?.resolve(params)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventHeBaoResult(store: EventMessageEntity<*>) {
        // Same mapping as the unite pay handler, for the "onHeBaoCancel" event.
        if (TextUtils.equals(store.type, "onHeBaoCancel")) {
            val result = store.data as String
            val jsonObject = JSONObject(result)
            val params = Arguments.createMap()
            params.putInt(CODE, jsonObject.getInt(CODE))
            params.putString(MESSAGE, jsonObject.getString(MESSAGE))
            params.putString(RESULT, jsonObject.getString(RESULT))
            mPromise?.resolve(params)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventKdWalletResult(store: EventMessageEntity<*>) {
        if (TextUtils.equals(store.type, "ccbKdWalletPayResult")) {
            val result = store.data as String
            val jsonObject = JSONObject(result)
            val params = Arguments.createMap()
            params.putInt(CODE, jsonObject.getInt(CODE))
            params.putString(MESSAGE, jsonObject.getString(MESSAGE))
            // This event's result is always reported as an empty string; only code and message are
            // read from the JSON.
            params.putString(RESULT, "")
            mPromise?.resolve(params)
        }
    }

    @ReactMethod
    fun creditPayEnable(payType: String, promise: Promise) {
        // An unknown code resolves false without asking the SDK.
        val payMode = PAY_MODE_MAP[payType] ?: run {
            promise.resolve(false)
            return
        }
        // Checks availability in "auth" mode with an empty parameter set against the current
        // activity; enable() returns its result directly, so the promise is resolved on the
        // calling thread.
        val reqResult = EasyPay.get()
            .withOptions(
                PayOptions(
                    MyApplication.application.curActivity,
                    payMode,
                    "auth",
                    Parameter.Builder()
                        .build()
                )
            )
            .enable()
        promise.resolve(reqResult.isSuccess)
    }

    @ReactMethod
    fun creditPay(callParams: ReadableMap, promise: Promise) {
        // Without a token the call resolves the promise with an error and returns.
        val activityKey = callParams.getString("token") ?: run {
            promise.resolve(createPayResult(ReqResult.error("missing token")))
            return
        }
        // The token is the key under which ActivityUtils keeps the activity that shows the credit
        // flow.
        val activity = ActivityUtils.getActivity(activityKey)
        val pageParams = callParams.getString("param") ?: ""
        val payMode = callParams.getString("payType") ?: ""
        UiThreadUtil.runOnUiThread(object : Runnable {
            override fun run() {
                // Each builder turns the "param" string into SDK parameters; a null from the third
                // builder means it has already resolved the promise with an error, so the elvis
                // return stops here.
                val payOptions = when (payMode) {
                    "51" -> buildWxCreditOptions(activity, pageParams)
                    "52" -> buildAliCreditOptions(activity, pageParams)
                    "62" -> buildDouyinCreditOptions(activity, pageParams, promise)
                    else -> {
                        // Any other code resolves with an error result and returns before the SDK
                        // runs.
                        promise.resolve(createPayResult(ReqResult.error("\u4e0d\u652f\u6301\u7684\u652f\u4ed8\u7c7b\u578b")));return
                    }
                } ?: return
                EasyPay.get().withOptions(payOptions)
                    .exec(object : PayCommands.Callback {
                        override fun onCompleted(reqResult: ReqResult) {
                            // The SDK reports through this callback, and its result is mapped to
                            // result, errorMsg and authCode.
                            promise.resolve(createPayResult(reqResult))
                        }
                    })
            }
        })
    }

    private fun buildWxCreditOptions(activity: Activity, pageParams: String): PayOptions {
        val parameter = Parameter.Builder()
            .addString("query", "apply_permissions_token=$pageParams")
            .build()
        return PayOptions(activity, "Wechat", "auth", parameter)
    }

    private fun buildAliCreditOptions(activity: Activity, pageParams: String): PayOptions {
        val parameter = Parameter.Builder()
            .addString("sign_params", pageParams)
            .addString("scheme", "fleetingpower")
            .build()
        return PayOptions(activity, "Alipay", "auth", parameter)
    }

    private fun buildDouyinCreditOptions(activity: Activity, pageParams: String, promise: Promise): PayOptions? {
        return try {
            // param must be JSON matching DouYinPayEntity; a null parse result and any thrown
            // exception both end in the catch block.
            val douYinPayEntity = JsonUtils.fromJson(pageParams, DouYinPayEntity::class.java) ?: throw Exception("json\u89e3\u6790\u5931\u8d25")
            val parameter = Parameter.Builder()
                .addString("appid", douYinPayEntity.appId)
                .addString("partnerid", douYinPayEntity.partnerId)
                .addString("payscore_apply_token", douYinPayEntity.payscoreApplyToken)
                .addString("noncestr", douYinPayEntity.noncestr)
                .addString("timestamp", douYinPayEntity.timestamp)
                .addString("sign", douYinPayEntity.sign)
                .build()
            PayOptions(activity, "DouYin", "auth", parameter)
        } catch (e: Exception) {
            // Resolves the caller's promise here and returns null, which tells creditPay to stop.
            promise.resolve(createPayResult(ReqResult.error("json\u89e3\u6790\u5931\u8d25")));null
        }
    }

    /**
     * Gives every credit result the same shape; code is stringified, so 200 becomes "200".
     */
    private fun createPayResult(reqResult: ReqResult): WritableMap {
        return Arguments.createMap().apply {
            putBoolean("result", reqResult.isSuccess)
            putString("errorMsg", reqResult.message)
            putString("authCode", reqResult.code.toString())
        }
    }
}
