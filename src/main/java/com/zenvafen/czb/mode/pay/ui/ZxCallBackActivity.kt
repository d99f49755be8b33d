/*
 * A screenless activity that acts as a signal: on creation it posts an EventMessageEntity of type
 * "zxCallBack" on the default EventBus and finishes at once. YLJDActivity, while registered,
 * handles that event on the main thread by reporting payment success to its CC caller and
 * finishing. If no subscriber is registered when the post happens, nothing reacts to it. The
 * remaining overrides only wrap the super calls with instrumentation hooks.
 */
package com.zenvafen.czb.mode.pay.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import com.eldaza.chezhubang.base.entity.eventbus.EventMessageEntity
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper
import org.greenrobot.eventbus.EventBus

@NBSInstrumented
class ZxCallBackActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        // The event carries only its type string, which must equal the "zxCallBack" case in
        // YLJDActivity exactly.
        EventBus.getDefault().post(EventMessageEntity<Any>("zxCallBack"))
        finish()
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Unlike YLJDActivity, super runs before the tracking hook here and the new intent is not
        // stored with setIntent.
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    public override fun onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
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
