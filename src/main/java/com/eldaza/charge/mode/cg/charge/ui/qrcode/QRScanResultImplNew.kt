/*
 * Handles the outcome of QR scans as a single shared listener: the scan screen reports decoded
 * codes here, and they are either returned to a web page as JSON or sent to the charge repository.
 * onHandleQRScanView drops repeats and too-early frames, shows the captured frame with each code
 * marked, and then calls returnScanResult. That call feeds onHandleQRScanMessage, which branches
 * on formSource. setData should run first, because every toast and screen launch reads the weakly
 * held context it stores. finishActivity closes the scan screen and clears the shared RxManager,
 * and getProductType creates a new one when needed.
 */
package com.eldaza.charge.mode.cg.charge.ui.qrcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View

import cn.bertsir.huawei.HmsScanBitmap
import cn.bertsir.huawei.HuaWeiScanActivity
import cn.bertsir.huawei.draw.ScanResultViewNew
import cn.bertsir.zbar.listener.ScanStatusListener
import cn.bertsir.zbar.listener.ScanStatusProvider

import com.eldaza.charge.mode.cg.charge.repository.RepositoryProvider
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeQRScanResult
import com.eldaza.charge.mode.cg.charge.ui.presenter.QRScanResultSubscriberNew
import com.eldaza.charge.mode.cg.charge.ui.stakecode.enter.EnterStakeCodeActivity
import com.eldaza.chezhubang.base.entity.eventbus.EventMessageEntity
import com.eldaza.chezhubang.base.util.CommonUtil
import com.eldaza.chezhubang.base.utils.rx.RxManager
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers
import com.eldaza.chezhubang.base.utils.toast.ToastBuilder

import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.ArrayList

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * The private constructor plus the companion instance means every caller shares one object, so
 * each scan session must reset context, source and identifier.
 */
class QRScanResultImplNew private constructor() : ScanStatusListener.ScanCodeOuterListener {
    /**
     * Held weakly so the shared singleton does not keep a finished screen reachable; when it has
     * been collected, toasts and screen launches are silently skipped.
     */
    private var wrContext: WeakReference<Context>? = null
    /**
     * Chooses between the H5 JSON reply path (SCAN_FORM_H5) and the native repository path; any
     * other value takes the native path.
     */
    private var formSource = 0

    private var failSource: String = ""
    private var uniqueIdentifier: String = ""
    private var rxManager = RxManager()

    companion object {
        const val SCAN_FORM_NATIVE = 0
        const val SCAN_FORM_H5 = 1

        val instance: QRScanResultImplNew = QRScanResultImplNew()
    }

    fun setData(context: Context, formSource: Int) {
        this.wrContext = WeakReference(context)
        this.formSource = formSource
    }

    fun setUniqueIdentifier(uniqueIdentifier: String) {
        this.uniqueIdentifier = uniqueIdentifier
    }

    fun setFailSource(failSource: String) {
        this.failSource = failSource
    }

    /**
     * Code 200 carries decoded values, 201 opens manual stake-code entry, and anything else
     * (returnScanResult sends 301 for an empty list) counts as failure. In H5 mode each outcome is
     * posted as a "qrUtilsResult" event whose JSON code is 0 or -1.
     */
    override fun onHandleQRScanMessage(code: Int, scanResult: List<String>) {
        if (this.formSource == SCAN_FORM_H5) {
            val json = JSONObject()
            when (code) {
                // An empty list makes scanResult[0] throw; the broad catch turns that into the
                // failure toast instead of a posted event.
                200 -> try {
                    json.put("code", 0)
                    json.put("message", "成功")
                    json.put("result", scanResult[0])
                    EventBus.getDefault().post(EventMessageEntity("qrUtilsResult", json.toString()))
                    finishActivity()
                } catch (e: Exception) {
                    showToast("获取二维码失败")
                }
                else -> try {
                    json.put("code", -1)
                    json.put("message", "失败")
                    json.put("result", "")
                    EventBus.getDefault().post(EventMessageEntity("qrUtilsResult", json.toString()))
                    finishActivity()
                } catch (e: JSONException) {
                    showToast("获取二维码失败")
                }
            }
        } else {
            when (code) {
                200 -> getProductType(scanResult)
                201 -> startChargeCodeInputActivity()
                else -> showToast("获取二维码失败")
            }
        }
    }

    override fun onGenerateUniqueIdentifier(uniqueIdentifier: String) {
        this.uniqueIdentifier = uniqueIdentifier
    }

    override fun onCameraPermissionDenied() {
        showToast("摄像头权限被拒绝")
    }

    override fun onActivityCreate() {}
    /**
     * Clears every subscription added by getProductType; finishActivity also calls this.
     */
    override fun onActivityDestroy() {
        rxManager.clear()
    }

    private fun startChargeCodeInputActivity() {
        val context = wrContext?.get()
        if (context != null) {
            EnterStakeCodeActivity.startActivity(context)
        }
    }

    /**
     * Results are passed on only while an outer listener is registered with the provider;
     * otherwise the scan is dropped.
     */
    private fun returnScanResult(scanResult: List<String>) {
        val qrActivity = ScanStatusProvider.getScanStatusProvider().scanOuterStatusListener
        if (qrActivity != null) {
            if (scanResult.isEmpty()) {
                onHandleQRScanMessage(301, ArrayList())
            } else {
                onHandleQRScanMessage(200, scanResult)
            }
        }
    }

    /**
     * Order matters: the screen is closed before the Rx manager is cleared, so a subscriber
     * callback calling this ends its own request chain.
     */
    private fun finishActivity() {
        val listener = ScanStatusProvider.getScanStatusProvider().scanInnerStatusListener
        listener?.finishScanActivity()
        onActivityDestroy()
    }

    /**
     * Two time gates protect against repeats. Example: a URL whose stored value is 4000 ms old is
     * rejected by the 6-second check and scanning resumes. A frame arriving 500 ms after
     * activity.scanTimestamp passes that check but fails the 1000 ms one and is dropped without
     * resuming.
     */
    override fun onHandleQRScanView(activity: HuaWeiScanActivity, hmsScanBitmap: HmsScanBitmap) {
        try {
            val hmsScans = hmsScanBitmap.hmsScans
            val scanResult = ArrayList<String>()
            val scanUrlList = ArrayList<String>()
            for (hmsScan in hmsScans) {
                scanUrlList.add(hmsScan.originalValue)
            }
            // The value stored by the activity for this joined URL is treated as the time that
            // code set was last handled; zero or below means it has not been seen.
            val lastScanTimeStamp = activity.getIdValue(generateScanUrl(scanUrlList))
            if (lastScanTimeStamp > 0) {
                val currentTimeStamp = System.currentTimeMillis()
                if (currentTimeStamp - lastScanTimeStamp < 6 * 1000) {
                    activity.onHuaWeiResume()
                    return
                }
            }
            val latestPauseTimeStamp = System.currentTimeMillis()
            val scanPauseTimeStamp = activity.scanTimestamp
            if (latestPauseTimeStamp - scanPauseTimeStamp > 1000) {
                // Pausing and showing the marked frame happens before the result is forwarded, so
                // the loading and error UI driven by the request appears over a frozen preview.
                screenshotShowBreathingLight(activity, hmsScanBitmap)
                for (hmsScan in hmsScans) {
                    scanResult.add(hmsScan.originalValue)
                }
                returnScanResult(scanResult)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showToast(msg: String) {
        val context = wrContext?.get()
        if (context != null) {
            ToastBuilder(context.applicationContext)
                .setTitle(msg)
                .show()
        }
    }

    /**
     * 获取产品类型
     */
    private fun getProductType(scanResult: List<String>) {
        // The inner listener is read once here, and the subscriber's callbacks use this captured
        // reference.
        val innerListener = ScanStatusProvider.getScanStatusProvider().scanInnerStatusListener
        // If the manager reports itself destroyed, as can happen after an earlier session ended, a
        // new one is made so this request is still tracked and can be cleared.
        if (rxManager.isDestroy) {
            rxManager = RxManager()
        }
        if (scanResult.isEmpty()) {
            return
        }
        // One code gives "single" and several give "multi"; the first value is also sent alone,
        // next to the combined URL.
        val identifyType = generateIdentityType(scanResult)
        val scanUrl = generateScanUrl(scanResult)
        rxManager.add(RepositoryProvider.providerChargeRepository()
            .scanQRCodeNew(uniqueIdentifier, identifyType, scanResult[0], scanUrl)
            .compose(RxSchedulers.io_main())
            .subscribe(object : QRScanResultSubscriberNew(ScanStatusProvider.getScanStatusProvider().qrActivity,
                scanResult, uniqueIdentifier, failSource) {
                override fun onNextBefore(scanResult: ChargeQRScanResult) {
                    super.onNextBefore(scanResult)
                    if (null != innerListener) {
                        scanResult.result?.chargingData?.let { chargingData ->
                            val code = chargingData.code?.toInt()
                            // For chargingData codes 2998 and 2999 the loading indicator stays
                            // visible. A missing code gives null, which differs from both, so it
                            // is dismissed.
                            if (code != 2998 && code != 2999) {
                                innerListener.dismissScanLoadingNew()
                            }
                        }
                    }
                }

                // A failed lookup shows the message, hides loading and restarts scanning, so the
                // user can scan again without leaving the screen.
                override fun getResultFail(message: String) {
                    innerListener?.showErrorMessage(message)
                    innerListener?.dismissScanLoadingNew()
                    innerListener?.restartScanNew()
                }

                override fun onActivityJump(resultBean: ChargeQRScanResult.ResultBean) {
                    finishActivity()
                }

                override fun onActivityJumpH5(resultBean: ChargeQRScanResult.ResultBean) {
                    finishActivity()
                }

                override fun getOperatorList(list: List<ChargeQRScanResult.ResultBean.ChargePile.OperatorDetail>) {
                }

                // Errors hide loading and restart scanning but, unlike getResultFail, show no
                // message here.
                override fun _onError(e: Throwable) {
                    innerListener?.dismissScanLoadingNew()
                    innerListener?.restartScanNew()
                }
            }))
    }

    /**
     * Values that fail to encode are skipped, so the result can be shorter than the input.
     */
    private fun generateQRCodeEncode(og: List<String>): List<String> {
        val encodeList = ArrayList<String>(og.size)
        for (url in og) {
            try {
                encodeList.add(URLEncoder.encode(url, "UTF-8"))
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
        return encodeList
    }

    private fun generateIdentityType(scanResult: List<String>): String {
        return if (scanResult.size == 1) "single" else "multi"
    }

    /**
     * A single code is returned unchanged, while several are URL-encoded before joining. Example:
     * ["a b", "c"] becomes "a+b" and "c", and these are passed to CommonUtil.combineString.
     */
    private fun generateScanUrl(scanResult: List<String>): String {
        if (scanResult.isEmpty()) {
            return ""
        }
        if (scanResult.size == 1) {
            return scanResult[0]
        }
        val encodeList = generateQRCodeEncode(scanResult)
        return if (encodeList.isEmpty()) "" else CommonUtil.combineString(encodeList.toMutableList())
    }

    /**
     * Rotates around the bitmap's centre with filtering. If memory runs out the error is swallowed
     * and null is returned.
     */
    private fun adjustPhotoRotation(bm: Bitmap, orientationDegree: Int): Bitmap? {
        val m = Matrix()
        m.setRotate(orientationDegree.toFloat(), bm.width / 2.toFloat(),
            bm.height / 2.toFloat())
        var rotated: Bitmap? = null
        try {
            rotated = Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, m, true)
        } catch (e: OutOfMemoryError) {
            e.fillInStackTrace()
        }
        return rotated
    }

    /**
     * Shows the captured frame rotated by 90 degrees, adds one marker graphic per detected code,
     * and then pauses the camera. onHandleQRScanView later calls onHuaWeiResume for repeats that
     * it rejects.
     */
    private fun screenshotShowBreathingLight(activity: HuaWeiScanActivity, imgBitmap: HmsScanBitmap) {
        activity.setHmsScanBitmap(imgBitmap)
        val hmsScans = imgBitmap.hmsScans
        activity.layoutResultNew.visibility = View.VISIBLE
        activity.ivScanResult.setImageBitmap(adjustPhotoRotation(imgBitmap.bitmap, 90))
        for (hmsScan in hmsScans) {
            activity.scanResultViewNew.add(
                ScanResultViewNew.HmsScanGraphic(activity.scanResultViewNew, hmsScan))
        }
        activity.scanResultViewNew.setCameraInfo(1080, 1920)
        activity.onHuaWeiPause()
    }
}
