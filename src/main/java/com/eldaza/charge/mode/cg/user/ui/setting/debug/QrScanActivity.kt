/*
 * Debug scanner that reads QR codes holding a JSON bundle description, shows it in a preview
 * dialog, and on confirmation deploys the remote bundle through CzbRn. Scanning pauses as soon as
 * a result arrives, and it resumes on every path that does not deploy: a code without the marker,
 * a null or non-Android config, or dismissal of the dialog. The deploy result comes back on a
 * listener and is moved to the main thread before the loading indicator is hidden and the outcome
 * shown. The lifecycle overrides only add NBS timing calls around super.
 */
package com.eldaza.charge.mode.cg.user.ui.setting.debug

import android.os.Bundle
import android.view.KeyEvent
import android.view.MotionEvent
import android.widget.Toast

import com.eldaza.charge.mode.cg.user.R
import com.eldaza.chezhubang.android.base.rn.CzbRn
import com.eldaza.chezhubang.android.base.rn.core.bundle.OnDeployListener
import com.eldaza.chezhubang.android.base.utils.thread.ThreadConvert
import com.eldaza.chezhubang.android.base.utils.thread.ThreadMode
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.utils.DialogUtils
import com.eldaza.chezhubang.base.utils.JsonUtils
import com.eldaza.chezhubang.base.utils.ThreadUtils
import com.zenrilix.android.rn.qr.ScanView
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation

@NBSInstrumented
class QrScanActivity : BaseAppActivity<Any>() {
    /**
     * The dialog is created on the first valid scan and then reused. Its listeners are replaced on
     * every preview, so they always refer to the latest config.
     */
    private var mBundlePreviewDialog: BundlePreviewDialog? = null

    private lateinit var scanView: ScanView

    /**
     * Left empty, because this screen reads nothing from its intent or from a scheme.
     */
    override fun getIntentFromIntent() {

    }

    override fun getIntentFromScheme() {
    }

    override fun setContentView() {
        setContentView(R.layout.us_activity_setting_debug_qr)
    }

    override fun configView() {
        scanView = findViewById(R.id.scan)
        scanView.setIsScan(true)
        scanView.update()
        scanView.setOnScanResultCallBack {
            // Pausing first stops further results from arriving while this one is parsed or
            // previewed.
            scanView.pauseScan()
            if (it.startsWith("czbRn:")) {
                // For a code such as czbRn:{...}, every occurrence of the marker is removed and
                // the rest is parsed as BundlePreviewConfig. The nullable result is checked in
                // previewRnBundle.
                var config = JsonUtils.fromJson(it.replace("czbRn:", ""), BundlePreviewConfig::class.java)
                previewRnBundle(config)
            } else {
                scanView.resumeScan()
            }
        }
    }


    /**
     * Annotated with ThreadMode.MainThread, since it touches toasts, the dialog and the scan view.
     * A null config, or one not flagged for Android, shows a long toast and resumes scanning
     * without opening the dialog.
     */
    @ThreadConvert(threadMode = ThreadMode.MainThread)
    private fun previewRnBundle(config: BundlePreviewConfig?) {
        if (config == null) {
            Toast.makeText(this, "扫码错误，没获取到信息", Toast.LENGTH_LONG).show()
            scanView.resumeScan()
            return
        }

        if (!config.isAndroid) {
            Toast.makeText(this, "平台选择错误", Toast.LENGTH_LONG).show()
            scanView.resumeScan()
            return
        }

        if (mBundlePreviewDialog == null) {
            mBundlePreviewDialog = BundlePreviewDialog(this)
        }

        mBundlePreviewDialog?.setData(config)
        mBundlePreviewDialog?.setOnPreviewClickListener(object : BundlePreviewDialog.OnPreviewListener {
            override fun onPreview() {
                deployRemoteBundle(config)
            }
        })
        // Once the dialog is shown, scanning resumes only when it is dismissed, whatever the user
        // chose.
        mBundlePreviewDialog?.setOnDismissListener {
            scanView.resumeScan()
        }
        mBundlePreviewDialog?.show()

    }

    /**
     * Shows the loading indicator and passes the config's component name, download URL, platform
     * version and version name to CzbRn, in that order. onComplete is posted through
     * ThreadUtils.main so that the view calls run on the main thread. A failure shows the returned
     * message, and a success shows a one-button dialog.
     */
    private fun deployRemoteBundle(config: BundlePreviewConfig) {
        showLoading("")
        CzbRn.deployRemoteBundle(
            config.componentName,
            config.downloadUrl,
            config.platformVersion,
            config.versionName,
            object : OnDeployListener {
                override fun onComplete(componentName: String, isSuccess: Boolean, msg: String) {
                    ThreadUtils.main(object : Runnable {
                        // Used by the NBS runnable instrumentation
                        @Transient
                        var nbsHandler = NBSRunnableInspect()

                        override fun run() {
                            // preRunMethod and sufRunMethod must surround the whole body so the
                            // NBS runnable instrumentation sees the run start and finish.
                            NBSRunnableInstrumentation.preRunMethod(this)
                            hideLoading()
                            if (!isSuccess) {
                                showErrorMsg(msg)
                            } else {
                                DialogUtils.showOneBtn(this@QrScanActivity, "加载成功，请重新启动生效！", "确定", null)
                            }
                            NBSRunnableInstrumentation.sufRunMethod(this)
                        }
                    })
                }
            })
    }

    override fun initData() {

    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(event)
        return super.dispatchTouchEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        NBSAppInstrumentation.activityCreateBeginIns(this)
        super.onCreate(savedInstanceState)
        NBSAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        NBSActionInstrumentation.onKeyDownAction(keyCode)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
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
