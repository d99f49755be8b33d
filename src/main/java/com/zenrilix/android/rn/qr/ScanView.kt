/*
 * Hosts a camera preview, a scan-line animation and a multi-code result overlay in one
 * RelativeLayout. The first attach inflates the layout and registers the surface callback;
 * surfaceCreated then opens CameraOperation and builds a CommonHandler that reports decodes to
 * onScanResult. A single code pauses scanning and goes to the callback, while several codes freeze
 * a rotated frame and wait for onScanResultSelect or the cancel button. Pausing and resuming set
 * the same flag on both the handler and the camera, and are driven by update(), the host lifecycle
 * and the overlay.
 */
package com.zenrilix.android.rn.qr

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import cn.bertsir.huawei.draw.ScanAnimView

import com.zenrilix.android.rn.R
import com.zenrilix.android.rn.base.ViewLife
import com.huawei.hms.ml.scan.HmsScan

import java.io.IOException

open class ScanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    RelativeLayout(context, attrs, defStyle), SurfaceHolder.Callback, CommonHandler.OnScanCallback, ScanResultView.OnScanCallback {

    companion object {
        val EVENT_NAME = "scanCompleted"
    }

    private val TAG = "ScanView"
    /**
     * Stays null until set, and results that arrive while it is null are dropped.
     */
    private var onScanResultCallBack: ((String) -> Unit)? = null
    private val mCameraOperation: CameraOperation = CameraOperation(context)
    private val mBeepManager: BeepManager = BeepManager(context)
    private lateinit var mSurfaceHolder: SurfaceHolder
    private lateinit var mCameraPreview: SurfaceView
    private var mHandler: CommonHandler? = null
    private var mAnimInTag: Boolean = false
    /**
     * Set true in init(); until then resumeScan does nothing.
     */
    private var mAnimFinish: Boolean = false
    /**
     * True while the preview surface exists, so the camera is set up only once per surface;
     * surfaceDestroyed clears it.
     */
    private var mIsShow = false


    private lateinit var mSurfaceFL: FrameLayout
    private var mResultRL: RelativeLayout? = null
    private lateinit var mResultIV: ImageView
    private var mCancelTV: TextView? = null
    private lateinit var mMaskRL: RelativeLayout
    private lateinit var mScanAnimView: ScanAnimView
    private lateinit var mScanResultView: ScanResultView

    /**
     * Read only by update() to choose between resuming and pausing.
     */
    private var mScan: Boolean = true

    fun setOnScanResultCallBack(onScanResultCallBack: ((String) -> Unit)) {
        this.onScanResultCallBack = onScanResultCallBack
    }


    private fun init() {
        val view =
            LayoutInflater.from(context).inflate(R.layout.rn_scan_view, this, false)
        addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mCameraPreview = view.findViewById(R.id.surfaceView)
        mScanAnimView = view.findViewById(R.id.scanAnimView)
        mSurfaceFL = view.findViewById(R.id.surfaceFL)
        mResultRL = view.findViewById(R.id.resultRL)
        mResultIV = view.findViewById(R.id.resultIV)
        mCancelTV = view.findViewById(R.id.cancelTV)
        mScanResultView = view.findViewById(R.id.scan_result_view)
        mMaskRL = view.findViewById(R.id.maskRL)
        mSurfaceHolder = mCameraPreview.holder
        mScanResultView.setOnScanCallback(this)
        mCancelTV?.setOnClickListener {
            mResultRL?.visibility = View.GONE
            mScanResultView.stopAnim()
            resumeScan()
        }
        // mIsShow is still false here, so this registers the surface callback and the camera opens
        // later in surfaceCreated.
        startScan()
        mSurfaceFL.visibility = View.VISIBLE
        mMaskRL.visibility = View.VISIBLE
        mAnimInTag = false
        mAnimFinish = true
        // Ties the host's onResume and onPause to resumeScan and pauseScan through
        // LifecycleCallback.
        ViewLife(this).registerLifecycleCallback(LifecycleCallback())
    }

    /**
     * The layout is inflated on the first attach, not in the constructor, so the lateinit views
     * are unset until the first attach. A later attach restarts the scan line stopped on detach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (!::mCameraPreview.isInitialized) {
            init()
        }
        mScanAnimView.startAnimation()
        mSurfaceHolder.addCallback(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // The scan line is torn down on every detach and started again by onAttachedToWindow.
        mScanAnimView.destroyView()
        mCameraOperation.setFlash(false)
    }

    fun setIsScan(mIsScan: Boolean) {
        mScan = mIsScan
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        if (!mIsShow) {
            mIsShow = true
            initCamera()
        }
    }

    /**
     * With mScan true, any visible result overlay is hidden and its animation stopped before
     * scanning resumes.
     */
    fun update() {
        if (mScan) {
            mResultRL?.run {
                if (visibility == View.VISIBLE) {
                    visibility = View.GONE
                    mScanResultView.stopAnim()
                }
            }
            resumeScan()
        } else {
            pauseScan()
        }
    }

    /**
     * The first call opens the camera on the surface and creates the handler, and later calls only
     * restart the existing handler. If open throws IOException, mHandler stays null, so the next
     * call tries opening again.
     */
    private fun initCamera() {
        try {
            mHandler.let {
                if (null == it) {
                    mCameraOperation.open(mSurfaceHolder)
                    mHandler = CommonHandler(context, mCameraOperation, 0)
                    mHandler?.setOnScanCallback(this)
                } else {
                    it.restart(1.0)
                }
            }
        } catch (ioe: IOException) {
            Log.w(TAG, ioe)
            return
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mIsShow = false
        mHandler?.quit()
        // Nulling the handler makes the next surfaceCreated reopen the camera instead of
        // restarting a handler whose camera was closed.
        mHandler = null
        mCameraOperation.close()
        mSurfaceHolder.removeCallback(this)

    }

    /**
     * A null or empty array changes nothing. Both branches leave scanning paused until resumeScan
     * runs.
     */
    override fun onScanResult(result: Array<HmsScan>?, bitmap: Bitmap) {
        if (result == null) {
            return
        }
        if (result.size > 1) {
            mBeepManager.playBeepSoundAndVibrate()
            mResultRL?.visibility = View.VISIBLE
            // The 90-degree turn swaps the frame's width and height, for example 1920x1080 to
            // 1080x1920, which matches the fixed 1080 by 1920 camera size given below.
            mResultIV.setImageBitmap(adjustPhotoRotation(bitmap, 90))
            pauseScan()
            mScanResultView.clear()
            for (item in result) {
                mScanResultView.add(ScanResultView.HmsScanGraphic(mScanResultView, item))
            }
            mScanResultView.setCameraInfo(1080, 1920)
        } else if (result.size == 1) {
            mBeepManager.playBeepSoundAndVibrate()
            pauseScan()
            onScanResultCallBack?.invoke(result[0].originalValue)
        }
    }

    /**
     * Posts an exact measure and layout at the view's current bounds, so children changed after
     * this call are laid out again.
     */
    override fun requestLayout() {
        super.requestLayout()
        post {
            measure(
                MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
            )
            layout(left, top, right, bottom)
        }
    }

    /**
     * 暂停扫码
     */
    fun pauseScan() {
        // With no handler yet, only the camera flag is set.
        mHandler?.setFlag(true)
        mCameraOperation.setFlag(true)
    }

    /**
     * 恢复扫码
     */
    fun resumeScan() {
        // After clearing both flags, startScan restarts the handler if the surface exists, or
        // otherwise waits for surfaceCreated.
        if (mAnimFinish) {
            mHandler?.setFlag(false)
            mCameraOperation.setFlag(false)
            startScan()
        }
    }

    /**
     * 开始扫码
     */
    private fun startScan() {
        if (mIsShow) {
            initCamera()
        } else {
            mSurfaceHolder.addCallback(this)
        }
    }

    /**
     * 根据角度进行图片旋转
     */
    fun adjustPhotoRotation(bm: Bitmap, orientationDegree: Int): Bitmap? {
        // Rotates about the bitmap's centre; on OutOfMemoryError it returns null, which leaves the
        // result image empty.
        return try {
            val matrix = Matrix()
            matrix.setRotate(orientationDegree.toFloat(), bm.width / 2f, bm.height / 2f)
            val bm1 = Bitmap.createBitmap(
                bm, 0, 0, bm.width, bm.height, matrix, true
            )
            bm1
        } catch (e: OutOfMemoryError) {
            null
        }
    }

    /**
     * A null selection is ignored, and scanning stays paused after a string is forwarded.
     */
    override fun onScanResultSelect(result: String?) {
        result?.let {
            onScanResultCallBack?.invoke(it)
        }
    }

    inner class LifecycleCallback: ViewLife.SampleViewLifecycleCallback() {
        override fun onResume() {
            resumeScan()
        }

        override fun onPause() {
            pauseScan()
        }
    }
}
