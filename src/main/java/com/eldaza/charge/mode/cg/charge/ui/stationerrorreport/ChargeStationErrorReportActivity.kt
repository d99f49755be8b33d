/*
 * Collects an error report for one charging station and sends it through the presenter. The user
 * picks one category from a two-column grid that the presenter fills, types a detail text, and can
 * attach one gallery image. The image is compressed with Luban into a cache folder and decoded to
 * a bitmap, which is re-encoded as JPEG bytes when the report is submitted. The report button
 * stays unclickable from a tap until validation fails or the presenter reports an error; success
 * closes the screen. The remaining lifecycle overrides wrap the superclass calls with NBS
 * instrumentation.
 */
package com.eldaza.charge.mode.cg.charge.ui.stationerrorreport

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.UriUtils
import com.eldaza.charge.mode.cg.charge.R
import com.eldaza.charge.mode.cg.charge.databinding.ChargeStationErrorReportActivityBinding
import com.eldaza.charge.mode.cg.charge.repository.ChargeLocalDataSource
import com.eldaza.charge.mode.cg.charge.repository.ChargeRemoteDataSource
import com.eldaza.charge.mode.cg.charge.repository.ChargeRepository
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeStationErrorReportEntity
import com.eldaza.chezhubang.android.base.permission.CheckPermission
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.compress.Luban
import com.eldaza.chezhubang.base.compress.OnCompressListener
import com.eldaza.chezhubang.base.utils.CharacterNumberTextWatcher
import com.eldaza.chezhubang.base.utils.GlideUtils
import com.eldaza.chezhubang.base.view.picbrowse.PicBrowseDialog
import com.gyf.immersionbar.ImmersionBar
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.io.ByteArrayOutputStream
import java.io.File

@NBSInstrumented
class ChargeStationErrorReportActivity : BaseAppActivity<ChargeStationErrorReportContract.Presenter>(), ChargeStationErrorReportContract.View {

    /**
     * Stays empty when the intent carries no "stationId" extra or an empty one.
     */
    private var mStationId: String = ""
    private lateinit var mBinding: ChargeStationErrorReportActivityBinding
    /**
     * 0 means no category is chosen, and onConfirm rejects it; a click sets it to the item's
     * parsed category.
     */
    private var checkedClassify: Int = 0
    private var errorDetail: String = ""
    /**
     * True only after a compression succeeds and false again after deleteImage. It decides whether
     * checkImage previews or opens the album, and whether onConfirm attaches image bytes.
     */
    private var chooseImgDone = false
    /**
     * Decoded from the compressed file; it is recycled on delete and on destroy.
     */
    private var chooseBitmap: Bitmap? = null
    /**
     * Holds at most one URI, because each pick clears it first; the preview dialog reads it.
     */
    private val uris = mutableListOf<Uri>()
    private val errorReportAdapter by lazy { ErrorReportAdapter() }

    companion object {
        /**
         * Request code that onActivityResult matches to recognise the album result.
         */
        private const val ALBUM_RESULT_CODE = 0X02

        fun startActivity(context: Context, stationId: String) {
            val intent = Intent(context, ChargeStationErrorReportActivity::class.java)
            // NEW_TASK lets callers start this screen from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("stationId", stationId)
            context.startActivity(intent)
        }
    }

    override fun getIntentFromIntent() {
        if (!TextUtils.isEmpty(intent.getStringExtra("stationId"))) {
            mStationId = intent.getStringExtra("stationId")!!
        }
    }

    override fun getIntentFromScheme() {

    }

    override fun setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.charge_station_error_report_activity)
    }

    override fun configView() {
        initToolBar(mBinding.toolbar, true, "")
        mBinding.etErrorDetail.addTextChangedListener(CharacterNumberTextWatcher(mBinding.etErrorDetail, mBinding.tvErrorDetail, 100).apply {
            setListener(object : CharacterNumberTextWatcher.EditCharacterNumChangeListen {
                override fun onTextChanged(text: CharSequence) {
                    // errorDetail follows the text; a cleared field resets it to the empty string.
                    if (!TextUtils.isEmpty(text)) {
                        errorDetail = text.toString()
                    } else {
                        errorDetail = ""
                    }
                }
            })
        })

        mBinding.recyclerView.run {
            layoutManager = GridLayoutManager(this@ChargeStationErrorReportActivity, 2)
            adapter = errorReportAdapter
        }

        // Binding the adapter to the list lets getViewByPosition in the click listener find item
        // views.
        errorReportAdapter.bindToRecyclerView(mBinding.recyclerView)

        // Emulates a single-choice group: every item's radio button is unchecked, then the clicked
        // one is checked. For example, clicking an item whose category is "3" sets checkedClassify
        // to 3.
        errorReportAdapter.setOnItemChildClickListener { _, view, position ->
            errorReportAdapter.data.indices.forEach {
                (errorReportAdapter.getViewByPosition(it, R.id.tv_content) as RadioButton).isChecked = false
            }
            (view as RadioButton).isChecked = true

            checkedClassify = errorReportAdapter.data[position].category.toInt()
        }

        mBinding.btReport.setOnClickListener { view ->
            NBSActionInstrumentation.onClickEventEnter(view)
            // Blocks repeat taps while a submit is pending; onConfirm's validation failure and
            // showStationReportError make it clickable again.
            mBinding.btReport.isClickable = false
            onConfirm()
            NBSActionInstrumentation.onClickEventExit()
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }

    override fun initData() {
        // The presenter is built with this view and not stored here, while mPresenter is read on
        // the next line and in onConfirm.
        ChargeStationErrorReportPresenter(this@ChargeStationErrorReportActivity, ChargeRepository.getInstance(ChargeRemoteDataSource.getInstance(), ChargeLocalDataSource.getInstance()))
        // The categories come back through showCorrectionClassify.
        mPresenter?.correctionClassify()
    }


    /**
     * With an image chosen, it opens the preview at the first URI; otherwise it opens the album
     * picker.
     */
    fun checkImage(view: View) {
        if (chooseImgDone) {
            val dialog = PicBrowseDialog(this)
            dialog.setUris(uris, 0)
            dialog.create()
        } else {
            openAlbum()
        }
    }


    /**
     * Restores the default picture and hides the delete icon. uris keeps its entry, but checkImage
     * no longer previews it because the flag is false.
     */
    fun deleteImage(view: View) {
        chooseImgDone = false
        mBinding.ivErrorReportDelete.visibility = View.GONE
        mBinding.ivErrorReport.setImageDrawable(ContextCompat.getDrawable(this@ChargeStationErrorReportActivity, R.drawable.charge_station_error_report_default_img))
        chooseBitmap?.recycle()
    }


    private fun onConfirm() {
        // Both a category and a non-empty detail are required; otherwise a toast is shown and the
        // button is re-enabled.
        if (checkedClassify == 0 || TextUtils.isEmpty(errorDetail)) {
            showToast("请填写反馈信息后提交")
            mBinding.btReport.isClickable = true
            return
        }

        val chargeStationErrorReportEntity = ChargeStationErrorReportEntity(mStationId, checkedClassify, errorDetail)

        if (chooseImgDone) {
            val outputStream = ByteArrayOutputStream()
            // Quality 100 re-encodes the already compressed bitmap. If chooseBitmap is null,
            // nothing is written and pictureFile becomes an empty array.
            chooseBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            val bytes = outputStream.toByteArray()

            chargeStationErrorReportEntity.pictureFile = bytes

            outputStream.close()
        }

        mPresenter?.stationReport(chargeStationErrorReportEntity)
    }

    @CheckPermission(permissions = [Manifest.permission.READ_EXTERNAL_STORAGE])
    private fun openAlbum() {
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.type = "image/*"
        startActivityForResult(intent, ALBUM_RESULT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code and non-null data gate this path; a result without a data URI
        // returns early.
        if (requestCode == ALBUM_RESULT_CODE && data != null) {
            val uri = data.data ?: return
            uris.run {
                clear()
                add(uri)
            }

            //进行图片的压缩
            val file = UriUtils.uri2File(uri)

            // Compressed output goes to a "report" folder under the external cache directory,
            // which is created on first use.
            val file1 = File(externalCacheDir?.path + "/report/")
            if (!file1.exists()) {
                file1.mkdirs()
            }
            // onStart shows a loading dialog, and both onSuccess and onError hide it. A success
            // with a null file leaves the previous image state unchanged.
            Luban.with(this@ChargeStationErrorReportActivity).load(file).setTargetDir(file1.absolutePath).setCompressListener(object : OnCompressListener {
                override fun onStart() {
                    showLoading("图片处理中...")
                }

                override fun onSuccess(file: File?) {
                    if (null != file) {
                        GlideUtils.loadImage(this@ChargeStationErrorReportActivity, mBinding.ivErrorReport, file.absolutePath)
                        chooseImgDone = true
                        // Decoded from the compressed file rather than the original, so the bytes
                        // submitted come from the smaller image.
                        chooseBitmap = NBSBitmapFactoryInstrumentation.decodeFile(file.absolutePath)
                        mBinding.ivErrorReportDelete.visibility = View.VISIBLE
                    }
                    hideLoading()

                }

                override fun onError(e: Throwable?) {
                    showToast("图片压缩失败")
                    hideLoading()
                }
            }).launch()
        }
    }

    override fun showCorrectionClassify(result: List<CorrectionClassify.Result>) {
        // Replaces the grid's items with the categories from the presenter.
        errorReportAdapter.setNewData(result)
    }

    override fun showStationReportError(message: String) {
        showToast(message)
        // Re-enables the button so the user can retry after the error toast.
        mBinding.btReport.isClickable = true
    }

    override fun showStationReportSuccess() {
        showToast("反馈信息已提交，感谢您的支持！")
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()

        chooseBitmap?.recycle()
        // Nulled after recycling so no code can use the recycled bitmap later.
        chooseBitmap = null
    }

    override fun setImmersionBar() {
        // Posted, as the base class does: this runs before setContentView, so mBinding is not
        // set yet.
        window.decorView.post {
            if (isImmersionBarEnabled()) {
                ImmersionBar.with(this@ChargeStationErrorReportActivity).keyboardEnable(false).titleBar(mBinding.toolbar).statusBarDarkFont(true, 0.2f).init()
            }
        }
    }

    /**
     * This and the lifecycle overrides below only call NBS instrumentation around the superclass
     * call, leaving its result unchanged.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        NBSGestureInstrument.dispatchTouchEvent(ev)
        val res = super.dispatchTouchEvent(ev)
        return res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The create begin and end calls bracket super.onCreate, which runs this activity's setup.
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
