/*
 * Collects a problem report for a scanned charging point and submits it through the presenter.
 * Station and connector identifiers come either from a deep-link URI, where the charging data is
 * JSON, or from intent extras, where it is a serializable object. The user ticks problem types in
 * a flexbox list, adds a remark and attaches up to three photos from the camera or the album. Each
 * photo is compressed, re-encoded as JPEG bytes and handed to the presenter, and the presenter's
 * answers come back through the View callbacks. When a submit succeeds, a dialog closes both this
 * screen and the Huawei scan screen.
 */
package com.eldaza.charge.mode.cg.charge.ui.scanreport

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.bertsir.huawei.HuaWeiScanActivity
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.UriUtils
import com.eldaza.charge.mode.cg.charge.R
import com.eldaza.charge.mode.cg.charge.databinding.ChargeActivityScanFeedbackBinding
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeQRScanResult
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.compress.Luban
import com.eldaza.chezhubang.base.compress.OnCompressListener
import com.eldaza.chezhubang.base.datatrack.TrackManager
import com.eldaza.chezhubang.base.util.QuickClickUtil
import com.eldaza.chezhubang.base.utils.JsonUtils
import com.eldaza.chezhubang.base.utils.KdPermissionUtils
import com.eldaza.chezhubang.base.view.flexbox.LayoutManagerFactory
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class ScanFeedbackActivity : BaseAppActivity<ScanFeedbackContract.Presenter>(),
    ScanFeedbackContract.View {

    //自动生成的布局类
    private lateinit var mBinding: ChargeActivityScanFeedbackBinding

    /**
     * Empty until one of the two intent readers fills it, and sent unchanged with the feedback.
     */
    private var scanCode = ""

    /**
     * Set only by the extras path, so a deep-link launch leaves it null and the station row
     * visibility in configView is not touched.
     */
    private var scanItem: ChargeQRScanResult.ResultBean.ChargingData? = null

    /**
     * picUrl and fdbIds are rebuilt from scratch on every submit as comma-joined strings.
     */
    private var picUrl = ""
    private var remark = ""
    private var fdbIds = ""
    private var picList = mutableListOf<String>()
    private var tagList = mutableListOf<String>()
    private var equipmentId = ""
    private var connectorId = ""
    private var connectorType = ""
    private var stationCode = ""
    private var operatorId = ""

    private val feedbackAdapter by lazy { FeedbackAdapter() }
    private val scanUploadAdapter by lazy { ScanUploadAdapter() }
    /**
     * Backing list for the upload thumbnails, capped at three entries by showUploadPic; the same
     * instance is handed to the adapter each time.
     */
    private val scanUploadList = mutableListOf<ScanUpload>()

    //照相机相片uri
    private var photoURI: Uri? = null
    //照相机相片path
    private var currentPhotoPath = ""

    companion object {

        /**
         * These keys are shared by the deep-link query and the extras, and startActivity writes
         * the same literal strings.
         */
        private const val SCAN_CODE = "scanCode"
        private const val CHARGING_DATA = "chargingData"

        //相机获取相片的requestCode
        private const val REQUEST_IMAGE_CAPTURE = 2001
        //相册获取相片的requestCode
        private const val SCAN_FEEDBACK_RESULT = 1001

        /**
         * 启动页
         */
        fun startActivity(
            context: Context,
            scanCode: String,
            chargingData: ChargeQRScanResult.ResultBean.ChargingData
        ) {
            // The charging data travels as a Serializable extra, which getIntentFromIntent casts
            // back.
            context.startActivity(
                Intent(context, ScanFeedbackActivity::class.java)
                    .putExtra("chargingData", chargingData)
                    .putExtra("scanCode", scanCode)
            )
        }
    }

    override fun getIntentFromScheme() {
        val intent = intent
        intent?.let {
            val data = it.data
            data?.let {
                // A missing query parameter becomes an empty string, so later checks only need to
                // test for emptiness.
                scanCode = it.getQueryParameter(SCAN_CODE) ?: ""
                val chargingDataStr = it.getQueryParameter(CHARGING_DATA) ?: ""
                if (!TextUtils.isEmpty(chargingDataStr)) {
                    // The JSON is parsed into the same bean type the extras path uses; if parsing
                    // yields null, the identifiers stay empty and onSubmit will reject the form
                    // for lacking a station.
                    val data =
                        JsonUtils.fromJson(
                            chargingDataStr,
                            ChargeQRScanResult.ResultBean.ChargingData::class.java
                        )
                    data?.let {
                        // The bean's stationId is stored as stationCode, the value onSubmit
                        // validates and sends.
                        stationCode = it.stationId ?: ""
                        equipmentId = it.equipmentId ?: ""
                        connectorId = it.connectorId ?: ""
                        connectorType = it.connectorType ?: ""
                        operatorId = it.operatorId ?: ""
                    }
                }
            }
        }
    }

    override fun getIntentFromIntent() {
        try {
            val extras = intent.extras
            extras?.let {
                scanCode = it.getString(SCAN_CODE, "")
                // If the extra is absent, the cast of null to a non-null type throws, the catch
                // swallows it and scanCode keeps the value read just before.
                scanItem = it.getSerializable(CHARGING_DATA) as ChargeQRScanResult.ResultBean.ChargingData
                scanItem?.let {
                    stationCode = it.stationId ?: ""
                    equipmentId = it.equipmentId ?: ""
                    connectorId = it.connectorId ?: ""
                    connectorType = it.connectorType ?: ""
                    operatorId = it.operatorId ?: ""
                }
            }
        } catch (e: Exception) {

        }
    }

    override fun setContentView() {
        mBinding =
            DataBindingUtil.setContentView(
                this,
                R.layout.charge_activity_scan_feedback
            ) as ChargeActivityScanFeedbackBinding
    }

    override fun configView() {
        initToolBar(mBinding.toolbar, true, "")
        //提交按钮
        mBinding.tvCommit.setOnClickListener(QuickClickUtil.ClickProxy(View.OnClickListener {
            onSubmit()
        }))
        //关联站点
        mBinding.layoutStation.setOnClickListener(
           QuickClickUtil.ClickProxy(layoutStationClickListener(mBinding, this))
        )
        //反馈列表
        mBinding.recyclerView.apply {
            // Tags wrap across lines through the flexbox manager, while the photo thumbnails below
            // scroll in a single horizontal row.
            setHasFixedSize(true);
            layoutManager =
                LayoutManagerFactory.createDefaultFlexboxLayoutManager(this@ScanFeedbackActivity);
            adapter = this@ScanFeedbackActivity.feedbackAdapter
        }
        //反馈列表点击选择事件
        feedbackAdapter.setOnItemClickListener(feedbackItemClickListener(feedbackAdapter))
        //上传照片列表
        mBinding.recyclerViewUpload.apply {
            setHasFixedSize(true);
            layoutManager =
                LinearLayoutManager(this@ScanFeedbackActivity, RecyclerView.HORIZONTAL, false);
            adapter = this@ScanFeedbackActivity.scanUploadAdapter
        }
        //照片点击事件
        scanUploadAdapter.setOnItemClickListener(scanUploadItemClickListener(scanUploadAdapter, mBinding.layoutAddCamera))
        //添加照片
        mBinding.layoutAddCamera.setOnClickListener(QuickClickUtil.ClickProxy(View.OnClickListener {
            onOpenChooseDialog()
        }))
        //备注输入监听事件
        mBinding.etContent.addTextChangedListener(contentTextWatcher(mBinding))
        // The station picker row is shown only when the scanned data carries no connector id; with
        // a connector id the station is already known.
        scanItem?.let {
            if (it.connectorId == null || it.connectorId.isEmpty()) {
                visible(mBinding.layoutStation)
            } else {
                gone(mBinding.layoutStation)
            }
        }
    }

    override fun initData() {
        // The new presenter object is not stored here; the report list is requested through
        // mPresenter.
        ScanFeedbackPresenter(this)
        mPresenter?.reportList()
    }

    /**
     * 提交反馈
     */
    private fun onSubmit() {
        // State from an earlier attempt is cleared first, so a rejected or repeated submit never
        // sends stale tags or pictures.
        picList.clear()
        tagList.clear()
        fdbIds = ""
        picUrl = ""
        // The station check runs before anything else, so without a station nothing is collected
        // or sent.
        if (TextUtils.isEmpty(stationCode)) {
            showToast("请选择关联站")
            return
        }
        feedbackAdapter.data.forEach {
            if (it.checked) {
                tagList.add(it.key.toString())
            }
        }
        // Joins the checked keys with commas and no trailing comma, for example keys 3 and 7 give
        // "3,7".
        tagList.forEachIndexed { index, s ->
            fdbIds += "${if (index == tagList.size - 1) s else "$s,"}"
        }
        // An empty join means no problem type was ticked.
        if (TextUtils.isEmpty(fdbIds)) {
            showToast("请选择问题类型")
            return
        }

        remark = mBinding.etContent.text.toString().trim()
        // Each uploaded entry contributes its result string, and these are joined the same way as
        // the tags; with no photos picUrl stays empty.
        scanUploadAdapter.data.forEach {
            picList.add(it.result)
        }

        picList.forEachIndexed { index, s ->
            picUrl += "${if (index == picList.size - 1) s else "$s,"}"
        }
        mPresenter?.saveFeedback(
            scanCode,
            fdbIds,
            stationCode,
            operatorId,
            picUrl,
            remark,
            equipmentId,
            connectorId,
            connectorType
        )

        //埋点
        TrackManager.problemsFeedbackSubmitClick(
            stationCode,
            fdbIds,
            remark,
            !TextUtils.isEmpty(picUrl)
        )
    }

    override fun showSaveFeedback() {
        // Finishing the scan activity as well keeps Back from returning the user to the scanner
        // after a successful report.
        ScanErrorCommitDialog(this) {
            finish()
            ActivityUtils.finishActivity(HuaWeiScanActivity::class.java)
        }.show()
    }

    override fun showReportList(result: MutableList<Report.Result>) {
        // Replaces the whole tag list, which also drops any earlier checked state.
        feedbackAdapter.setNewData(result)
    }

    override fun showUploadPic(scanUpload: ScanUpload) {
        // Caps the photos at three: with two present a new one is added, the size becomes 3 and
        // the add-photo button is hidden; when already full the picture is ignored.
        if (scanUploadList.size < 3) {
            scanUploadList.add(scanUpload)
            scanUploadAdapter.setNewData(scanUploadList)
            if (scanUploadList.size < 3) visible(mBinding.layoutAddCamera) else gone(mBinding.layoutAddCamera)
        } else {
            gone(mBinding.layoutAddCamera)
        }
    }


    /**
     * 打开弹框
     */
    private fun onOpenChooseDialog() {
        // The dialog gets one callback for the camera and one for the album, each of which asks
        // for permission on its own.
        CameraDialog(this, { takePhoto() }, { onOpenAlbum() }).show(
            supportFragmentManager,
            "cameraDialog"
        )
    }

    /**
     * 相机拍照
     */
    private fun takePhoto() {
        // Only after the storage permission group is granted is the camera intent built; errors
        // while building it are swallowed.
        KdPermissionUtils.permission(applicationContext, "android.permission-group.STORAGE")
            .rationale(takePhotoRationale)
            .callback(object : KdPermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    try {
                        dispatchTakePictureIntent()
                    } catch (e: Exception) {

                    }

                }

                override fun onDenied(
                    permissionsDeniedForever: MutableList<String>,
                    permissionsDenied: MutableList<String>
                ) {
                    showToast("没有获取到权限，请检查权限！")
                }
            }).request()
    }


    /**
     * 打开本地相册
     */
    private fun onOpenAlbum() {
        KdPermissionUtils.permission(applicationContext, "android.permission-group.STORAGE")
            .rationale(onOpenAlbumRationale)
            .callback(object : KdPermissionUtils.FullCallback {
                override fun onGranted(permissionsGranted: MutableList<String>) {
                    try {
                        // The picked image comes back to onActivityResult under
                        // SCAN_FEEDBACK_RESULT.
                        val intent = Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                        )
                        intent.type = "image/*"
                        startActivityForResult(intent, SCAN_FEEDBACK_RESULT)
                    } catch (e: Exception) {

                    }
                }

                override fun onDenied(
                    permissionsDeniedForever: MutableList<String>,
                    permissionsDenied: MutableList<String>
                ) {
                    showToast("没有获取到权限，请检查权限！")

                }
            }).request()
    }

    /**
     * 跳转相机拍摄和创建存储展示照片的file
     */
    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->
            // Ensure that there's a camera activity to handle the intent
            takePictureIntent.resolveActivity(packageManager)?.also {
                // Create the File where the photo should go
                val photoFile: File? = try {
                    createImageFile()
                } catch (ex: IOException) {
                    // Error occurred while creating the File
                    null
                }
                // Continue only if the File was successfully created
                photoFile?.also {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoURI = FileProvider.getUriForFile(
                            this,
                            "com.eldaza.charge.fileprovider",
                            it
                        )
                    } else {
                        photoURI = Uri.fromFile(it)
                    }
                    // photoURI is kept in a field because with EXTRA_OUTPUT the camera writes to
                    // that location and onActivityResult reads it from there rather than from the
                    // result intent.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                    startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE)
                }
            }
        }
    }

    /**
     * 创建展示照片的file
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Produces a unique name such as JPEG_<yyyyMMdd_HHmmss>_<random digits>.jpg inside the
        // app's external pictures directory.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir).apply {
            currentPhotoPath = absolutePath
        }
    }

    /**
     * 压缩2
     */
    private fun onCompressChoosePic2(uri: Uri?) {
        uri?.let {
            val outDir = getExternalCacheDir()
            val file = File(outDir?.path)
            if (!file.exists()) {
                file.createNewFile()
            }
            // A URI that cannot be resolved to a local file stops here with an error toast, before
            // any compression starts.
            val fileByUri = UriUtils.uri2File(uri)
            if (fileByUri == null) {
                showToast("图片获取失败")
                return
            }

            // The compressed copy is written to the external cache directory, and 300 is passed as
            // the threshold below which compression is skipped.
            Luban.with(this)
                // 设置压缩后文件的存放目录
                .setTargetDir(getExternalCacheDir()?.path)
                // 设置忽略压缩的门槛
                .ignoreBy(300)
                // 传人要压缩的原图
                .load(fileByUri)
                // 设置回调
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {

                    }

                    override fun onSuccess(file: File) {
                        try {
                            // decodeFile returns null for an undecodable file, so the compress
                            // call then throws and the catch shows the error toast.
                            val bmp = BitmapFactory.decodeFile(file.absolutePath)
                            val scanUploadLocal = ScanUploadLocal()
                            val baos = ByteArrayOutputStream()
                            // The compressed file is decoded and then encoded again at JPEG
                            // quality 100, so the upload holds the bytes of that re-encoding
                            // rather than the file itself.
                            bmp.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                            scanUploadLocal.pictureFile = baos.toByteArray()
                            baos.close()
                            mPresenter?.uploadPic(scanUploadLocal)
                            // The bitmap is recycled only after its bytes have been copied and
                            // passed to the presenter.
                            bmp.recycle()
                        } catch (e: Exception) {
                            showToast("图片获取失败")
                        }
                    }

                    override fun onError(e: Throwable) {
                        showToast("图片获取失败")
                    }
                }).launch()
        }
    }

    /**
     * 跳转相机拍摄和相册获取的回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Album results carry the image in data.data, and an empty result just returns.
        if (requestCode == SCAN_FEEDBACK_RESULT && resultCode == Activity.RESULT_OK && data != null) {
            val dataUri = data.data ?: return
            onCompressChoosePic2(dataUri)
        }
        // Camera results are read from the stored photoURI, since the returned intent may be null
        // when EXTRA_OUTPUT was set.
        if (requestCode == REQUEST_IMAGE_CAPTURE && resultCode == Activity.RESULT_OK && photoURI != null) {
            onCompressChoosePic2(photoURI)
        }
    }

}
