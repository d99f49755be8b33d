/*
 * Debug entry screen whose one button asks for the camera and external storage permissions and
 * opens QrScanActivity once the camera permission is granted. The other overrides wrap the
 * platform lifecycle and input callbacks with NBS instrumentation calls placed around the super
 * call. onNewIntent also forwards new intents to the Sensors push tracker, and apart from these
 * calls the behaviour is left to Activity.
 */
package com.eldaza.charge.mode.cg.user.ui.setting.debug

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View

import androidx.core.app.ActivityCompat

import com.eldaza.charge.mode.cg.user.R
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

@NBSInstrumented
class DebugActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.us_activity_setting_debug)

        findViewById<View>(R.id.tv_open_qr).setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // Request code 1 must match the check in onRequestPermissionsResult; the scanner is
            // opened only from that callback, never directly here.
            ActivityCompat.requestPermissions(this@DebugActivity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            NBSActionInstrumentation.onClickEventExit()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The grant is read again with checkSelfPermission instead of from grantResults, so only
        // the camera decision matters. A denied storage permission still opens the scanner, while
        // a denied camera permission does nothing and shows no message.
        if (requestCode == 1 && ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) startActivity(Intent(this, QrScanActivity::class.java))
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
        PushAutoTrackHelper.onNewIntent(this, intent)
    }

    override fun onRestart() {
        // Begin and end markers surround super.onRestart so the instrumentation can time the
        // platform call. onResume and onStart follow the same pattern, while onStop reports only
        // once, before super.
        NBSAppInstrumentation.activityRestartBeginIns(this)
        super.onRestart()
        NBSAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this)
        super.onResume()
        NBSAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        NBSAppInstrumentation.activityStartBeginIns(this)
        super.onStart()
        NBSAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        NBSAppInstrumentation.activityStop(this)
        super.onStop()
    }
}
