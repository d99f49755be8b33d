/*
 * Runs one payment request chosen by the "type" extra and reports its outcome to the CC caller
 * named by callId. start() packs type, param and callId into the intent, and onCreate reads them
 * back, registers on the default EventBus and calls startPay. startPay either runs an EasyPay
 * "UpPay" command or opens PayWebActivity and sets isJumpH5. The outcome arrives by one of three
 * paths: the EasyPay callback into handlePayResult, onActivityResult with request code 200, or a
 * "zxCallBack" bus event. Each path sends a JSON result with code 0, -1 or -2 and finishes the
 * activity.
 */
package com.zenvafen.czb.mode.pay.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.billy.cc.core.component.CC
import com.billy.cc.core.component.CCResult
import com.eldaza.chezhubang.base.entity.eventbus.EventMessageEntity
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.cyrivia.easypay.core.EasyPay
import com.cyrivia.easypay.core.ReqResult
import com.cyrivia.easypay.core.options.Parameter
import com.cyrivia.easypay.core.options.PayOptions
import com.cyrivia.easypay.core.payment.PayCommands
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

@NBSInstrumented
class YLJDActivity : Activity() {

    /**
     * Payment type code from the intent; a missing extra becomes "", which matches no branch in
     * startPay.
     */
    private var type = ""
    /**
     * For the EasyPay path this must be a JSON object string holding "tn"; for the H5 types it is
     * passed unchanged to PayWebActivity.
     */
    private var param = ""
    /**
     * Every paySuccess, payFail and payCancel call sends its result to this CC call id.
     */
    private var callId = ""
    /**
     * Stays false until the first onResume has run, so the first resume is never treated as a
     * return to this screen.
     */
    private var isResume = false
    /**
     * Set only when startPay opens the H5 page; it stops onResume from finishing and lets
     * onActivityResult accept request code 200.
     */
    private var isJumpH5 = false

    companion object {
        @JvmStatic
        fun start(context: Context, type: String, param: String, callId: String) {
            val intent = Intent(context, YLJDActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("param", param)
            intent.putExtra("callId", callId)
            intent.putExtra("fromClassName", context.javaClass.name)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        // Portrait is forced on every API level except 26 (O), where the requested orientation is
        // left alone.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//强制竖屏
        }
        super.onCreate(savedInstanceState)
        type = intent.getStringExtra("type") ?: ""
        param = intent.getStringExtra("param") ?: ""
        callId = intent.getStringExtra("callId") ?: ""
        // The check is needed because EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        startPay()
        NBSAppInstrumentation.activityCreateEndIns()

    }

    // "26" and "58" go through UnionPay, "25", "31" and "32" through the H5 page; other types do nothing
    private fun startPay() {
        // For example, type "31" sets isJumpH5 and opens PayWebActivity with param and "31", while
        // type "" or "99" launches nothing.
        when (type) {
            "26" -> startYLPay()
            "25" -> {
                isJumpH5 = true
                PayWebActivity.start(this, param, type)
            }
            "31" -> {
                isJumpH5 = true
                PayWebActivity.start(this, param, type)
            }
            "32" -> {
                isJumpH5 = true
                PayWebActivity.start(this, param, type)
            }
            "58" -> startYLPay()
            else -> {
            }
        }

    }

    private fun startYLPay() {
        // JSONObject(param) throws JSONException when param is not a JSON object, and optString
        // gives "" when "tn" is absent.
        val pay =
            EasyPay.get()
                .withOptions(
                    PayOptions(
                        this, "UpPay", "pay",
                        Parameter.Builder()
                            .addString("tn", JSONObject(param).optString("tn"))
                            .build()
                    )
                )
        // The result comes back asynchronously, and handlePayResult finishes the activity.
        pay.exec(object : PayCommands.Callback {
            override fun onCompleted(result: ReqResult?) {
                handlePayResult(result)
            }
        })
    }


    /**
     * SUCCESS maps to paySuccess, CANCEL to payCancel and any other code to payFail; a null result
     * reports nothing but the activity still finishes.
     */
    private fun handlePayResult(reqResult: ReqResult?) {
        if (reqResult != null) {
            when (reqResult.code) {
                ReqResult.ResultCode.SUCCESS.code -> {
                    paySuccess()
                }
                ReqResult.ResultCode.CANCEL.code -> {
                    payCancel()
                }
                else -> {
                    payFail()
                }
            }
        }
        finish()
    }

    /**
     * All three reporters use CCResult.success with key "data", so callers tell success (0),
     * failure (-1) and cancel (-2) apart only by the "code" field of the JSON string.
     */
    fun paySuccess() {
        val resultJSON = JSONObject()
        resultJSON.put("code", 0)
        resultJSON.put("message", "成功")
        resultJSON.put("result", "")
        CC.sendCCResult(callId, CCResult.success("data", resultJSON.toString()))
    }

    fun payFail() {
        val resultJSON = JSONObject()
        resultJSON.put("code", -1)
        resultJSON.put("message", "失败")
        resultJSON.put("result", "")
        CC.sendCCResult(callId, CCResult.success("data", resultJSON.toString()))
    }

    fun payCancel() {
        val resultJSON = JSONObject()
        resultJSON.put("code", -2)
        resultJSON.put("message", "取消")
        resultJSON.put("result", "")
        CC.sendCCResult(callId, CCResult.success("data", resultJSON.toString()))
    }


    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        // Trace: onCreate, then the first onResume only sets isResume; if another screen covers
        // this one and the user comes back, the next onResume finishes, unless the H5 page was
        // opened.
        if (isResume && !isJumpH5) {
            finish()
        }
        isResume = true
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        ylPayResultState(requestCode, data)
        jdPayResultState(resultCode, data)
        // Only H5 results count here: RESULT_OK reports success, and any other result code,
        // including RESULT_CANCELED, reports cancel.
        if (isJumpH5 && requestCode == 200) {
            if (resultCode == Activity.RESULT_OK) {
                paySuccess()
            } else {
                payCancel()
            }
            finish()
        }
    }

    private fun ylPayResultState(requestCode: Int, data: Intent?) {
    }

    private fun jdPayResultState(resultCode: Int, data: Intent?) {
    }

    override fun onNewIntent(intent: Intent?) {
        PushAutoTrackHelper.onNewIntent(this, intent)
        super.onNewIntent(intent)
        // Only getIntent() is updated; type, param and callId were read in onCreate and are not
        // re-read.
        setIntent(intent)
    }

    /**
     * Delivered on the main thread; ZxCallBackActivity posts this event, and any other event type
     * is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMessage(event: EventMessageEntity<*>) {
        when (event.type) {
            "zxCallBack" -> {
                paySuccess()
                finish()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * This override and the ones below only forward touch, key and lifecycle calls to the
     * instrumentation agent around the super call.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
