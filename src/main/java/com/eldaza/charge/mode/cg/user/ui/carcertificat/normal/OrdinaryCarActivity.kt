/*
 * Collects a plate number and the front and back images of a driving permit, uploads each image
 * through the certification presenter, then either submits directly or forwards the collected data
 * to the ID-card certification screen. An image comes from the album (onActivityResult, then Luban
 * compression in saveBitmap) or from CameraActivity (an EventBus PICTURE event handled by
 * onReceivePicData), and both routes end in uploadDrivingCertification. openType remembers which
 * side was tapped, pathFront and pathBack hold the local image paths, and uploadBundleInfo holds
 * the strings that drivingUploadSuccess receives. onSubmit needs both paths and both stored
 * strings before it proceeds, and the EventBus registration in configView is undone in onDestroy.
 */
package com.eldaza.charge.mode.cg.user.ui.carcertificat.normal

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import com.blankj.utilcode.util.UriUtils
import com.eldaza.charge.mode.cg.user.R
import com.eldaza.charge.mode.cg.user.activity.certificat.CameraActivity
import com.eldaza.charge.mode.cg.user.bean.ui.CameraUiBean
import com.eldaza.charge.mode.cg.user.common.RepositoryProvider
import com.eldaza.charge.mode.cg.user.common.constant.EventConstant
import com.eldaza.charge.mode.cg.user.component.ComponentService
import com.eldaza.charge.mode.cg.user.databinding.UsActivityOrdinaryCarBinding
import com.eldaza.charge.mode.cg.user.ui.carcertificat.CertificationContract
import com.eldaza.charge.mode.cg.user.ui.carcertificat.CertificationPresenter
import com.eldaza.charge.mode.cg.user.ui.carcertificat.idcard.UserIDCardCertificationActivity
import com.eldaza.charge.mode.cg.user.ui.carcertificat.idcard.UserOCRCertification
import com.eldaza.charge.mode.cg.user.ui.carstatus.CarStatusActivity
import com.eldaza.charge.mode.cg.user.util.DialogHelper
import com.eldaza.charge.mode.cg.user.util.UserUtils
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.compress.CompressionPredicate
import com.eldaza.chezhubang.base.compress.Luban
import com.eldaza.chezhubang.base.compress.OnCompressListener
import com.eldaza.chezhubang.base.entity.eventbus.EventMessageEntity
import com.eldaza.chezhubang.base.util.LogUtils
import com.eldaza.chezhubang.base.util.QuickClickUtil
import com.eldaza.chezhubang.base.utils.DialogUtils
import com.eldaza.chezhubang.base.utils.GlideUtils
import com.eldaza.chezhubang.base.utils.KdPermissionUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented

import java.io.File

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
*普通车认证
 */
@NBSInstrumented
class OrdinaryCarActivity: BaseAppActivity<CertificationContract.Presenter>(), CertificationContract.View{

    /**
     * Assigned in setContentView, so configView and every later use depend on setContentView
     * having run first.
     */
    private lateinit var mBinding: UsActivityOrdinaryCarBinding

    /**
     * 0 until a side is tapped, 1 for the front and 2 for the back; it is read when album
     * compression finishes and is sent to the camera as the string "1" or "2".
     */
    private var openType = 0
    /**
     * Local path of the chosen image for each side; an empty string means no image yet, which
     * onSubmit rejects.
     */
    private var pathFront: String = ""
    private var pathBack: String = ""
    /**
     * Filled from the "authType" extra; the value "4" changes both the submit button label and
     * what onSubmit does.
     */
    private var authenType: String = ""
    /**
     * Keyed by the companion constants; drivingUploadSuccess fills it, and in the non-"4" flow it
     * is merged with this screen's extras and forwarded.
     */
    private val uploadBundleInfo = Bundle()

    override fun getIntentFromScheme() {
    }

    /**
     * A missing extra leaves authenType as the empty string, which takes the ID-card forwarding
     * path on submit.
     */
    override fun getIntentFromIntent() {
        var intent = intent
        if (null != intent) {
            intent.getStringExtra("authType")?.let { authenType = it }
        }
    }

    override fun setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.us_activity_ordinary_car)
    }

    override fun configView() {
        // Registration is needed for onReceivePicData to get camera results and is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this)
        val toolbar: Toolbar = mBinding.toolbar
        initToolBar(toolbar, true, "")

        // The image and the label of each side share one handler, and openType is set before the
        // dialog opens so later callbacks know which side to fill.
        mBinding.ivDriverLicenceFront.setOnClickListener {
            openType = 1
            onOpenChooseDialog()
        }
        mBinding.tvDriverLicenceFront.setOnClickListener {
            openType = 1
            onOpenChooseDialog()
        }
        mBinding.ivDriverLicenceBack.setOnClickListener {
            openType = 2
            onOpenChooseDialog()
        }
        mBinding.tvDriverLicenceBack.setOnClickListener {
            openType = 2
            onOpenChooseDialog()
        }
        mBinding.tvSubmit.setOnClickListener(QuickClickUtil.ClickProxy(View.OnClickListener {
            onSubmit()
        }))

        if ("4" == authenType) {
            mBinding.tvSubmit.text = getString(R.string.us_submit)
        }
        // Returning false means the touch is not consumed, so the field still handles it as usual.
        mBinding.etCarNumber.setOnTouchListener { _, _ -> false }
    }

    override fun initData() {
        // the presenter binds itself to this view
        CertificationPresenter(this, this, RepositoryProvider.providerUserRepository())
    }

    /**
     * 提交数据
     */
    private fun onSubmit() {
        // Checks run in order (empty plate, plate format, front, back) and the first failure shows
        // a toast and stops. For example, a front image that has been chosen but whose upload has
        // not yet reported back still has an empty oirginal, so the front-side message appears.
        var carNumber = mBinding.etCarNumber.text.toString().trim()
        var oirginal = uploadBundleInfo.getString(DRIVING_CERTIFICATION_ORIGINAL, "") ?: ""
        var duplicate = uploadBundleInfo.getString(DRIVING_CERTIFICATION_DUPLICATE, "") ?: ""
        if (carNumber.isEmpty()) {
            showErrorMessageToast(getString(R.string.us_input_car_number))
            return
        }
        if (!UserUtils.isPlateNumber(carNumber)) {
            showErrorMessageToast(getString(R.string.us_car_number_format_error))
            return
        }
        if (TextUtils.isEmpty(pathFront) || oirginal.isEmpty()) {
            showErrorMessageToast(getString(R.string.us_please_select_the_front_of_the_driving_permit))
            return
        }
        if (TextUtils.isEmpty(pathBack) || duplicate.isEmpty()) {
            showErrorMessageToast(getString(R.string.us_please_select_the_vice_side_of_the_driving_permit))
            return
        }
        // Only the plate and the two stored strings are filled; a successful call arrives in
        // showCertificationSuccess.
        if ("4" == authenType) {
            mPresenter?.updateUserCarCertificationInfo(authenType, "", "", "", "", carNumber, "", oirginal, duplicate, "", "")
        } else {
            // putAll copies this screen's extras over any matching keys in uploadBundleInfo, and
            // CAR_NUM is written afterwards so the typed plate wins over an incoming value.
            var intent = Intent(this, UserIDCardCertificationActivity::class.java)
            var bundle = this.intent.extras
            uploadBundleInfo.putAll(bundle ?: Bundle())
            uploadBundleInfo.putString(CAR_NUM, carNumber)
            intent.putExtras(uploadBundleInfo)
            intentJump(intent)
        }

    }

    override fun checkIdCardSuccess(idCardName: String, idCardNo: String) {
        super.checkIdCardSuccess(idCardName, idCardNo)
    }

    override fun showAleardyDialog(message: String, idCardName: String, idCardNo: String) {
    }

    /**
     * 打开图片选择方式弹框
     */
    private fun onOpenChooseDialog() {
        // The album choice returns through onActivityResult, while the camera choice returns
        // through an EventBus event.
        DialogHelper.showSelectPicMethod(this, object : DialogHelper.Callback {
            override fun onClickPhoto() {
                onOpenAlbum()
            }

            override fun onClickCamera() {
                onTakePhoto(openType.toString())
            }
        })
    }

    /**
     * 打开系统相册
     */
    private fun onOpenAlbum() {
        // On grant the system picker is started with ORDINARY_RESULT; the rationale listener asks
        // again, and a denial only shows a toast.
        KdPermissionUtils.permission(applicationContext, "android.permission-group.STORAGE")
                .rationale(KdPermissionUtils.OnRationaleListener { shouldRequest -> shouldRequest.again(true) })
                .callback(object : KdPermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: MutableList<String>) {
                        try {
                            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                            intent.type = "image/*"
                            startActivityForResult(intent, ORDINARY_RESULT)
                        } catch (e: Exception) {
                        }
                    }

                    override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                        showToast(getString(R.string.us_no_permission_is_obtained_please_check_the_permission))
                    }
                }).request()
    }

    /**
     * The type string ("1" or "2") travels to CameraActivity in the "type" extra and comes back as
     * CameraUiBean.type in onReceivePicData.
     */
    private fun onTakePhoto(type: String) {
        KdPermissionUtils.permission(applicationContext, "android.permission-group.CAMERA", "android.permission-group.STORAGE")
                .rationale(KdPermissionUtils.OnRationaleListener { shouldRequest -> shouldRequest.again(true) })
                .callback(object : KdPermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: MutableList<String>) {
                        try {
                            var bundle = Bundle()
                            bundle.putString("type", type)
                            intentJump(CameraActivity::class.java, bundle)
                        } catch (e: Exception) {
                        }
                    }

                    override fun onDenied(permissionsDeniedForever: MutableList<String>, permissionsDenied: MutableList<String>) {
                        showToast(getString(R.string.us_no_permission_is_obtained_please_check_the_permission))
                    }
                }).request()
    }


    /**
     * Reached after the direct submission made in the "4" branch of onSubmit.
     */
    override fun showCertificationSuccess() {
        intentJump(CarStatusActivity::class.java)
    }

    override fun operatingUploadSuccess(serverPath: String, platNumber: String) {
        super.operatingUploadSuccess(serverPath, platNumber)
    }

    /**
     * true fills the front key and false the back key; a new upload for the same side replaces the
     * earlier value.
     */
    override fun drivingUploadSuccess(drivingEncrypt: String, original: Boolean) {
        if (original) {
            uploadBundleInfo.putString(DRIVING_CERTIFICATION_ORIGINAL, drivingEncrypt)
        } else {
            uploadBundleInfo.putString(DRIVING_CERTIFICATION_DUPLICATE, drivingEncrypt)
        }
    }

    override fun idCardUploadSuccess(z: Boolean, name: String, cardNo: String, encryptStr: String) {
        super.idCardUploadSuccess(z, name, cardNo, encryptStr)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.us_menu_car_status, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.guidelines) {
            // Opens the guidelines page through the promotions component caller; the returned
            // stream is subscribed with no handlers.
            ComponentService.getPromotionsCaller(this).startBaseWebActivity("", "", 6210).subscribe()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * 压缩图片
     */
    private fun saveBitmap(file: File) {
        // Compresses an album image into the external cache directory and then shows and uploads
        // the result.
        val rootView = file
        var fileDirs = File(getExternalCacheDir()?.path)
        if (!fileDirs.exists()) {
            fileDirs.createNewFile()
        }
        val rootViewPath = rootView.absolutePath

        Luban.with(this)
                .load(file)
                .ignoreBy(300)
                .setTargetDir(fileDirs.absolutePath)
                .filter(CompressionPredicate { !TextUtils.isEmpty(rootViewPath) })
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        showLoading("")
                    }

                    // openType is read when compression completes, so the side is whichever was
                    // tapped last; a null result updates nothing but still hides the loading
                    // indicator.
                    override fun onSuccess(file: File?) {
                        file?.let {
                            if (openType == 1) {
                                //行驶证正页
                                pathFront = it.absolutePath
                                GlideUtils.loadImageNoCache(this@OrdinaryCarActivity, mBinding.ivDriverLicenceFront, pathFront)
                                uploadDrivingCertification(pathFront, true)
                            }
                            if (openType == 2) {
                                //行驶证副页
                                pathBack = it.absolutePath
                                GlideUtils.loadImageNoCache(this@OrdinaryCarActivity, mBinding.ivDriverLicenceBack, pathBack)
                                uploadDrivingCertification(pathBack, false)
                            }
                        }
                        hideLoading()
                    }

                    // On failure no path is set, so onSubmit will still report the missing side.
                    override fun onError(e: Throwable) {
                        hideLoading()
                        showToast("压缩图片失败")
                        LogUtils.e("=====" + e)
                    }

                }).launch()
    }

    /**
     * Only a successful result for ORDINARY_RESULT is handled; a URI that cannot be turned into a
     * File shows a load-error toast, and a null URI does nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ORDINARY_RESULT) {
                if (data != null) {
                    val uriVideo = data.data
                    uriVideo?.let {
                        val mfile = UriUtils.uri2File(it)
                        if (mfile != null) {
                            saveBitmap(mfile)
                        } else {
                            showToast(getString(R.string.us_load_img_error))
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the main thread so the image views can be updated; camera images are uploaded as
     * delivered, without going through saveBitmap.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePicData(event: EventMessageEntity<*>) {
        if (event.type == EventConstant.PICTURE){
            // Assumes every PICTURE event carries a CameraUiBean; any other payload would throw on
            // this cast.
            val bean = event.data as CameraUiBean
            // The types "1" and "2" match the strings sent from openType in onTakePhoto; any other
            // value is ignored.
            if (bean.type == "1"){
                pathFront = bean.path
                GlideUtils.loadImageNoCache(this,mBinding.ivDriverLicenceFront,pathFront)
                uploadDrivingCertification(pathFront,true)
            }
            if (bean.type == "2"){
                pathBack = bean.path
                GlideUtils.loadImageNoCache(this,mBinding.ivDriverLicenceBack,pathBack)
                uploadDrivingCertification(pathBack,false)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Wraps the local path in UserOCRCertification.part1; original is true for the front image and
     * false for the back.
     */
    private fun uploadDrivingCertification(path: String, original: Boolean) {
        var certification = UserOCRCertification()
        certification.part1 = path
        mPresenter?.userDrivingCertificationUpload(certification, original)
    }

    override fun showErrorMessageDialog(message: String) {
        // Presenter errors can appear either as a tips dialog or, through showErrorMessageToast,
        // as a toast.
        DialogUtils.showNormalTipsDialog(this, message)
    }

    override fun showErrorMessageToast(message: String) {
        showToast(message)
    }

    companion object {

        /**
         * Request code for the album picker, matched in onActivityResult.
         */
        private const val ORDINARY_RESULT = 1000

        /**
         * Keys of uploadBundleInfo; CAR_NUM and the two driving keys are what the ID-card screen
         * receives with the forwarded extras.
         */
        const val CAR_NUM = "carNum"
        const val DRIVING_CERTIFICATION_ORIGINAL = "drivingOriginal"
        const val DRIVING_CERTIFICATION_DUPLICATE = "drivingDuplicate"
    }


}
