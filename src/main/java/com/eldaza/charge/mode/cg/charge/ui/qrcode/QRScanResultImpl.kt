/*
 * Receives scanner outcomes as one shared listener and routes them according to the caller
 * recorded by setData. For H5 callers, a JSON result is posted on EventBus and the scan activity
 * is closed. For native callers, the first scanned string is sent to the charge repository, with
 * loading, error and restart shown through the scan provider's inner listener, or manual
 * stake-code entry is opened. Huawei scans with several codes pause and draw each one over a
 * rotated still frame; a single code goes through returnScanResult into onHandleQRScanMessage.
 * Subscriptions are cleared when the activity finishes, and a new RxManager is made for the next
 * query.
 */
package com.eldaza.charge.mode.cg.charge.ui.qrcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.view.View

import cn.bertsir.huawei.HmsScanBitmap
import cn.bertsir.huawei.HuaWeiScanActivity
import cn.bertsir.huawei.draw.ScanResultView
import cn.bertsir.zbar.listener.ScanStatusListener
import cn.bertsir.zbar.listener.ScanStatusProvider

import com.eldaza.charge.mode.cg.charge.repository.RepositoryProvider
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeQRScanResult
import com.eldaza.charge.mode.cg.charge.ui.presenter.QRScanResultSubscriber
import com.eldaza.charge.mode.cg.charge.ui.stakecode.enter.EnterStakeCodeActivity
import com.eldaza.chezhubang.base.entity.eventbus.EventMessageEntity
import com.eldaza.chezhubang.base.utils.rx.RxManager
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers
import com.eldaza.chezhubang.base.utils.toast.ToastBuilder

import java.lang.ref.WeakReference

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

class QRScanResultImpl private constructor(): ScanStatusListener.ScanCodeOuterListener {

    /**
     * Held weakly so the shared instance does not keep an Activity alive; toasts and navigation
     * silently do nothing once it is collected or if setData was never called.
     */
    private var wrContext: WeakReference<Context>? = null
    /**
     * Cleared by onActivityDestroy; getProductType replaces it when it reports isDestroy.
     */
    private var rxManager = RxManager()

    /**
     * Only SCAN_FORM_H5 selects the EventBus path; any other value takes the native query path.
     */
    private var formSource = 0

    // 扫码失败的来源
    private var failSource = ""

    override fun onGenerateUniqueIdentifier(uniqueIdentifier: String) {}

    override fun onActivityCreate() {}

    override fun onCameraPermissionDenied() {
        showToast("摄像头权限被拒绝")
    }

    companion object {
        const val SCAN_FORM_NATIVE = 0
        const val SCAN_FORM_H5 = 1
        /**
         * A single object, so context, formSource and failSource from one scan persist into the
         * next until overwritten.
         */
        val instance = QRScanResultImpl()
    }

    fun setData(context: Context, formSource: Int) {
        wrContext = WeakReference(context)
        this.formSource = formSource
    }

    fun setFillSource(failSource: String){
        this.failSource = failSource
    }

    /**
     * 如果是华为码，需要做的处理
     */
    override fun onHandleQRScanView(activity: HuaWeiScanActivity, hmsScanBitmap: HmsScanBitmap) {
        try {
            val hmsScans = hmsScanBitmap.hmsScans
            //返回的分析结果可能不止一个
            val length = hmsScans.size
            // With several codes, the camera is paused and the frame is shown rotated 90 degrees
            // with one graphic per code; nothing is forwarded on this branch.
            if (length > 1) {
                activity.resultRL.visibility = View.VISIBLE
                activity.resultIV.setImageBitmap(adjustPhotoRotation(hmsScanBitmap.bitmap, 90))
                activity.onHuaWeiPause()
                for (i in 0 until length) {
                    val hmsScan = hmsScans[i]
                    activity.scanResultView.add(ScanResultView.HmsScanGraphic(activity.scanResultView, hmsScan))
                }
                activity.scanResultView.setCameraInfo(1080, 1920)
            } else if (hmsScans.size == 1) {
                activity.onHuaWeiPause()
                val listResult = ArrayList<String>()
                listResult.add(hmsScans[0].originalValue)
                returnScanResult(listResult)
            }
        } catch (e: Exception) {
            // Any exception is only printed, so the scan screen stays in whatever state it
            // reached.
            e.printStackTrace()
        }
    }

    private fun returnScanResult(scanResult: List<String>) {
        val provider = ScanStatusProvider.getScanStatusProvider()
        // Results are dropped when no outer listener is registered; an empty list becomes code
        // 301, which ends in the failure JSON for H5 or the toast for native.
        if (provider.scanOuterStatusListener != null) {
            if (scanResult.isEmpty()) {
                onHandleQRScanMessage(301, ArrayList())
            } else {
                onHandleQRScanMessage(200, scanResult)
            }
        }
    }

    /**
     * 处理扫码结果：H5 来源通过 EventBus 回传，原生来源查询扫码内容
     * @param code
     * @param scanResult
     */
    override fun onHandleQRScanMessage(code: Int, scanResult: List<String>) {
        // Code 200 maps to JSON code 0 carrying the first string; every other code maps to -1 with
        // an empty result, and both post under "qrUtilsResult" and then close the scanner.
        if (formSource == SCAN_FORM_H5) {
            val json = JSONObject()
            if (code == 200) {
                try {
                    json.put("code", 0)
                    json.put("message", "成功")
                    // An empty list throws here and lands in the catch, so only a toast appears,
                    // no event is posted and the activity stays open.
                    json.put("result", scanResult[0])
                    EventBus.getDefault().post(EventMessageEntity("qrUtilsResult", json.toString()))
                    finishActivity()
                } catch (e: Exception) {
                    showToast("获取二维码失败")
                }
            } else {
                try {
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
            // Native callers query on 200, open manual stake-code entry on 201, and get a toast
            // for anything else.
            when (code) {
                200 -> {
                    getProductType(scanResult)
                }
                201 -> {
                    startChargeCodeInputActivity()
                }
                else -> showToast("获取二维码失败")
            }
        }
    }

    override fun onActivityDestroy() {
        rxManager.clear()
    }

    private fun startChargeCodeInputActivity() {

        if (wrContext != null) {
            val context = wrContext!!.get()
            if (context != null) {
                EnterStakeCodeActivity.startActivity(context)
            }
        }
    }

    /**
     * Closes the scan screen if an inner listener exists, then clears subscriptions, so finishing
     * also disposes any pending query.
     */
    private fun finishActivity() {
        val provider = ScanStatusProvider.getScanStatusProvider()
        val innerListener = provider.scanInnerStatusListener
        if (innerListener != null) {
            innerListener.finishScanActivity()
        }
        onActivityDestroy()
    }

    private fun showToast(msg: String) {
        val mContext = if (wrContext != null) wrContext!!.get() else null
        if (mContext != null) {
            ToastBuilder(mContext.applicationContext)
                    .setTitle(msg)
                    .show()
        }
    }

    private fun getProductType(scanResult: List<String>) {
        val provider = ScanStatusProvider.getScanStatusProvider()
        val innerListener = provider.scanInnerStatusListener
        if (innerListener != null) {
            innerListener.displayScanLoading()
        }
        // Once cleared, the manager reports isDestroy, so a fresh one is made for this request.
        if (rxManager.isDestroy) {
            rxManager = RxManager()
        }

        // With an empty list, loading has already been displayed but no request is made.
        if (scanResult.isEmpty()) {
            return
        }
        rxManager.add(RepositoryProvider.providerChargeRepository().scanQRCode(scanResult[0]).compose(RxSchedulers.io_main())
                .subscribe(object : QRScanResultSubscriber(ScanStatusProvider.getScanStatusProvider().qrActivity, scanResult, failSource) {
                    override fun onNextBefore(scanResult: ChargeQRScanResult) {
                        super.onNextBefore(scanResult)
                        if (innerListener != null) {
                            innerListener.displayScanLoading()
                            // Loading is shown again and dismissed here only when the result
                            // carries chargingData; otherwise it stays up.
                            if (scanResult.result !=null && scanResult.result.chargingData != null){
                                innerListener.dismissScanLoading()
                            }
                        }
                    }

                    override fun getResultFail(message: String) {
                        if (innerListener != null) {
                            innerListener.dismissScanLoading()
                            innerListener.showErrorMessage(message)
                        }
                    }

                    // Both jump callbacks only close the scanner; the subscriber receives the
                    // result itself.
                    override fun onActivityJump(result: ChargeQRScanResult.ResultBean) {
                        finishActivity()
                    }

                    override fun onActivityJumpH5(result: ChargeQRScanResult.ResultBean) {
                        finishActivity()
                    }

                    override fun getOperatorList(operatorList: List<ChargeQRScanResult.ResultBean.ChargePile.OperatorDetail>) {

                    }

                    // On error, loading is hidden and scanning restarts so another code can be
                    // read.
                    override fun _onError(e: Throwable) {
                        if (innerListener != null) {
                            innerListener.dismissScanLoading()
                            innerListener.restartScan()
                        }
                    }

                }))
    }

    /**
     * 调整图片旋转
     */
    private fun adjustPhotoRotation(bm: Bitmap, orientationDegree: Int): Bitmap? {
        // Rotates about the bitmap centre; createBitmap sizes the output to the rotated bounds, so
        // a 1000x500 frame turned 90 degrees comes back 500x1000.
        val m = Matrix()
        m.setRotate(orientationDegree.toFloat(), bm.width.toFloat() / 2, bm.height.toFloat() / 2)
        return try {
            Bitmap.createBitmap(bm, 0, 0, bm.width, bm.height, m, true)
        } catch (e: java.lang.OutOfMemoryError) {
            e.fillInStackTrace()
            null
        }
    }
}
