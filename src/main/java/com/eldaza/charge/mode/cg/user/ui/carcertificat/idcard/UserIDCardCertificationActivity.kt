/*
 * Collects both sides of an identity card, from a camera screen or the gallery, sends each image
 * off for recognition, then verifies the name and number before moving on by auth type. Tapping a
 * side sets userIdCardType and opens a chooser. Camera images come back through the EventBus
 * PICTURE event. Gallery images come back through onActivityResult and are compressed first. Both
 * routes end in uploadIDCard. idCardUploadSuccess stores the encrypted strings that the commit
 * button requires, and checkIdCardSuccess decides the next screen. The EventBus registration made
 * in configView is undone in onDestroy.
 */
package com.eldaza.charge.mode.cg.user.ui.carcertificat.idcard

import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.UriUtils
import com.eldaza.charge.mode.cg.user.R
import com.eldaza.charge.mode.cg.user.activity.certificat.CameraActivity
import com.eldaza.charge.mode.cg.user.bean.ui.CameraUiBean
import com.eldaza.charge.mode.cg.user.common.RepositoryProvider
import com.eldaza.charge.mode.cg.user.common.constant.EventConstant
import com.eldaza.charge.mode.cg.user.databinding.UsActivityIdcardCertificationBinding
import com.eldaza.charge.mode.cg.user.ui.carcertificat.CertificationContract
import com.eldaza.charge.mode.cg.user.ui.carcertificat.CertificationPresenter
import com.eldaza.charge.mode.cg.user.ui.carcertificat.express.ExpressCarActivity
import com.eldaza.charge.mode.cg.user.ui.carcertificat.taxi.TaxiCertificationActivity
import com.eldaza.charge.mode.cg.user.ui.carstatus.CarStatusActivity
import com.eldaza.charge.mode.cg.user.util.DialogHelper
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.compress.Luban
import com.eldaza.chezhubang.base.compress.OnCompressListener
import com.eldaza.chezhubang.base.entity.eventbus.EventMessageEntity
import com.eldaza.chezhubang.base.util.LogUtils
import com.eldaza.chezhubang.base.utils.DialogUtils
import com.eldaza.chezhubang.base.utils.GlideUtils
import com.eldaza.chezhubang.base.utils.KdPermissionUtils
import java.io.File
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserIDCardCertificationActivity : BaseAppActivity<CertificationContract.Presenter>(), CertificationContract.View {

    companion object {
        const val USER_ID_CARD_CERTIFICATION_BEHIND_ENCRYPT = "behindEncryptStr"
        const val USER_ID_CARD_CERTIFICATION_FRONT_ENCRYPT = "frontEncryptStr"
        const val USER_ID_CARD_NAME = "idCardName"
        const val USER_ID_CARD_NO = "idCardNo"
        /**
         * Same value as the literal request code used by onOpenAlbum and checked in
         * onActivityResult.
         */
        const val USER_ID_CARD_RESULT_CODE = 1024
    }

    /**
     * Lateinit binding assigned in setContentView; configView and every handler read it, so it
     * must be set before configView runs or access throws.
     */
    private lateinit var mBindView: UsActivityIdcardCertificationBinding

    /**
     * 正面拍照、相册获取路径
     */
    private var pathFront = ""

    /**
     * 反面拍照、相册获取路径
     */
    private var pathBehind = ""

    /**
     * Copied from the "authType" extra; here it only changes the commit button text, while
     * checkIdCardSuccess reads the extra again itself.
     */
    private var authenType = ""

    // "3" 为身份证反面，"4" 为身份证正面
    private var userIdCardType = "3"

    /**
     * Encrypted recognition results for each side, filled by idCardUploadSuccess; the commit
     * button refuses to proceed while either is still empty.
     */
    private var ocrIdCardEncryptBehindStr = ""

    private var ocrIdCardEncryptFrontStr = ""

    /**
     * The field keeps its empty default when the extra is absent, so no auth-type branch in
     * configView applies.
     */
    override fun getIntentFromIntent() {
        intent?.let {
            it.getStringExtra("authType")?.let {
                authenType = it
            }
        }
    }

    override fun getIntentFromScheme() {

    }

    override fun configView() {
        initToolBar(mBindView.toolbar, true, "")

        // Each image view records its side code before the chooser opens, because both the camera
        // and gallery routes read userIdCardType later.
        mBindView.ivIdCardBehind.setOnClickListener {
            userIdCardType = "3"
            onOpenChooseDialog()
        }
        mBindView.ivIdCardFront.setOnClickListener {
            userIdCardType = "4"
            onOpenChooseDialog()
        }
        mBindView.tvIdCardCommit.setOnClickListener {
            // Paths are checked before the recognition strings, so an image that was picked but
            // not recognized still fails with the same empty-side message.
            when {
                pathBehind.isEmpty() -> {
                    showErrorMessageToast(getString(R.string.us_user_id_card_behind_empty))
                }
                pathFront.isEmpty() -> {
                    showErrorMessageToast(getString(R.string.us_user_id_card_front_empty))
                }
                ocrIdCardEncryptBehindStr.isEmpty() -> {
                    showErrorMessageToast(getString(R.string.us_user_id_card_behind_empty))
                }
                ocrIdCardEncryptFrontStr.isEmpty() -> {
                    showErrorMessageToast(getString(R.string.us_user_id_card_front_empty))
                }
                else -> {
                    checkIdCardInfo()
                }
            }
        }
        if ("1" == authenType) {
            mBindView.tvIdCardCommit.text = getString(R.string.us_submit)
        }
        // Must stay paired with the unregister in onDestroy; without registration onReceivePicData
        // never receives camera results.
        EventBus.getDefault().register(this)
    }

    override fun setContentView() {
        mBindView = DataBindingUtil.setContentView(this, R.layout.us_activity_idcard_certification)
    }

    override fun initData() {
        CertificationPresenter(this, this, RepositoryProvider.providerUserRepository())
    }

    /**
     * Only launches CameraActivity with the side code; the image returns through onReceivePicData,
     * not through an activity result.
     */
    private fun onTakePhoto(type: String) {
        // The rationale handler always asks again, so a refusal is reported only through onDenied.
        KdPermissionUtils.permission(applicationContext, "android.permission-group.CAMERA", "android.permission-group.STORAGE")
                .rationale { shouldRequest -> shouldRequest.again(true) }
                .callback(object : KdPermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String>) {
                        try {
                            val bundle = Bundle()
                            bundle.putString("type", type)
                            intentJump(CameraActivity::class.java, bundle)
                        } catch (exception: Exception) {
                            //异常捕获
                        }
                    }

                    override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                        showToast(getString(R.string.us_no_permission_is_obtained_please_check_the_permission))
                    }

                }).request()
    }

    /**
     * Runs on the main thread because it updates image views. The data cast throws if a PICTURE
     * event carries anything but a CameraUiBean. Type "3" goes to the back slot and type "4" to
     * the front slot, and any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceivePicData(messageEvent: EventMessageEntity<*>) {

        if (messageEvent.type == EventConstant.PICTURE) {
            val cameraModel = messageEvent.data as CameraUiBean
            if (cameraModel.type == "3") { //身份证反面
                pathBehind = cameraModel.path
                GlideUtils.loadImageNoCache(this, mBindView.ivIdCardBehind, pathBehind)
                uploadIDCard(pathBehind, true)
            }
            if (cameraModel.type == "4") { //身份证正面
                pathFront = cameraModel.path
                GlideUtils.loadImageNoCache(this, mBindView.ivIdCardFront, pathFront)
                uploadIDCard(pathFront, false)
            }
        }
    }

    /**
     * The isRegistered check keeps unregister from running for an instance that never reached
     * configView.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * toStatusActivity already finishes this screen before the extra finish call.
     */
    override fun showCertificationSuccess() {
        toStatusActivity()
        finish()
    }

    //识别成功
    override fun idCardUploadSuccess(behind: Boolean, name: String, cardNo: String, encryptStr: String) {
        if (behind) {
            mBindView.etIdCardName.setText(name)
            mBindView.etIdCardNumber.setText(cardNo)
            ocrIdCardEncryptBehindStr = encryptStr
        } else
            ocrIdCardEncryptFrontStr = encryptStr
    }

    /**
     * Wraps the local file path in part1 of a UserOCRCertification. Nothing is sent while
     * mPresenter is null.
     */
    private fun uploadIDCard(path: String, isBehind: Boolean) {
        val bean = UserOCRCertification()
        bean.part1 = path
        mPresenter?.userIdCardCertification(bean, isBehind)
    }

    //实名认证
    private fun checkIdCardInfo() {
        val name = mBindView.etIdCardName.text.toString()
        val cardNo = mBindView.etIdCardNumber.text.toString()

        when {
            name.trim().isEmpty() -> {
                showErrorMessageToast(getString(R.string.us_user_name_empty))
            }
            cardNo.trim().isEmpty() -> {
                showErrorMessageToast(getString(R.string.us_user_no_empty))
            }
            else -> {
                mPresenter?.checkUserIdCard(name.trim(), cardNo.trim())
            }
        }
    }

    //idCardName idCardNo 为上一步填写的姓名和身份证号
    override fun checkIdCardSuccess(idCardName: String, idCardNo: String) {
        val authType = intent.extras?.getString("authType")
        if ("1" == authType) {
            val carNum = intent.extras?.getString("carNum", "") ?: ""
            val drivingOriginal = intent.extras?.getString("drivingOriginal", "") ?: ""//行驶证正本
            val drivingDuplicate = intent.extras?.getString("drivingDuplicate", "") ?: ""//行驶证副本

            mPresenter?.updateUserCarCertificationInfo(authType, idCardName, idCardNo, ocrIdCardEncryptBehindStr, ocrIdCardEncryptFrontStr,
                    carNum, "", drivingOriginal, drivingDuplicate, "", "")

        } else if ("3" == authType) {
            val extras = Bundle()
            // The incoming extras are copied first, so the four puts below replace any same-named
            // keys that came in.
            extras.putAll(intent.extras ?: Bundle())
            extras.putString("idCardName", idCardName)
            extras.putString("idCardNo", idCardNo)
            extras.putString("behindEncryptStr", ocrIdCardEncryptBehindStr)
            extras.putString("frontEncryptStr", ocrIdCardEncryptFrontStr)

            val intent = Intent(this, TaxiCertificationActivity::class.java)
            intent.putExtras(extras)

            intentJump(intent)
        } else if ("2" == authType) {
            val extras = Bundle()
            extras.putString("idCardName", idCardName)
            extras.putString("idCardNo", idCardNo)
            extras.putString("behindEncryptStr", ocrIdCardEncryptBehindStr)
            extras.putString("frontEncryptStr", ocrIdCardEncryptFrontStr)

            val intent = Intent(this, ExpressCarActivity::class.java)
            // Calling putExtras a second time makes the verified values win over the incoming
            // ones; for example, an incoming idCardNo of "A" becomes the checked number.
            intent.putExtras(this.intent.extras ?: Bundle())
            intent.putExtras(extras)
            intentJump(intent)
        } else {
            toStatusActivity()
        }
    }

    /**
     * The chooser does not pass a side; onTakePhoto receives the userIdCardType set by the click,
     * and the gallery path reads the field later during compression.
     */
    private fun onOpenChooseDialog() {
        DialogHelper.showSelectPicMethod(this, object : DialogHelper.Callback {
            override fun onClickPhoto() = onOpenAlbum()

            override fun onClickCamera() = onTakePhoto(userIdCardType)

        })
    }

    /**
     * Needs only storage access; the chosen image returns to onActivityResult under request code
     * 1024.
     */
    private fun onOpenAlbum() {
        KdPermissionUtils.permission(applicationContext, "android.permission-group.STORAGE")
                .rationale { shouldRequest -> shouldRequest.again(true) }
                .callback(object : KdPermissionUtils.FullCallback {
                    override fun onGranted(permissionsGranted: List<String>) {
                        try {
                            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                            intent.type = "image/*"
                            startActivityForResult(intent, 1024)
                        } catch (exception: Exception) {
                            //异常捕获
                        }

                    }

                    override fun onDenied(permissionsDeniedForever: List<String>, permissionsDenied: List<String>) {
                        showToast(getString(R.string.us_no_permission_is_obtained_please_check_the_permission))

                    }

                }).request()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // -1 is Activity.RESULT_OK, so a cancelled pick, with no data and no uri, does nothing.
        if (requestCode == 1024 && resultCode == -1) {
            data?.let {
                val uri = data.data
                uri?.let {
                    // A uri that cannot be resolved to a file shows the load-error toast instead
                    // of compressing.
                    val file = UriUtils.uri2File(uri)
                    if (file != null) {
                        saveBitmap(file)
                    } else {
                        showToast(getString(R.string.us_load_img_error))
                    }
                }
            }
        }
    }

    /**
     * Compresses the picked file into the external cache directory before uploading. The threshold
     * passed to ignoreBy is 300.
     */
    private fun saveBitmap(file: File) {
        val outfile = File(externalCacheDir?.path)

        if (!outfile.exists()) {
            outfile.createNewFile()
        }

        val path = file.absolutePath

        //压缩上传
        Luban.with(this)
                .load(file)
                .ignoreBy(300)
                .setTargetDir(outfile.absolutePath)
                .filter { !TextUtils.isEmpty(path) }
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                        showLoading("")
                    }

                    // The side is decided by userIdCardType at the time of the callback, not at
                    // the time of the pick. A null result only hides the loading indicator.
                    override fun onSuccess(file: File?) {

                        file?.let {
                            if ("3" == userIdCardType) {
                                pathBehind = file.absolutePath
                                GlideUtils.loadImageNoCache(this@UserIDCardCertificationActivity, mBindView.ivIdCardBehind, pathBehind)
                                uploadIDCard(pathBehind, true)
                            }

                            if ("4" == userIdCardType) {
                                pathFront = file.absolutePath
                                GlideUtils.loadImageNoCache(this@UserIDCardCertificationActivity, mBindView.ivIdCardFront, pathFront)
                                uploadIDCard(pathFront, false)
                            }
                        }
                        hideLoading()
                    }

                    // On failure nothing is stored, so the side's path stays as before and the
                    // commit checks still block.
                    override fun onError(e: Throwable?) {
                        hideLoading()
                        showToast("压缩图片失败")
                        LogUtils.e("=====$e")
                    }
                }).launch()
    }

    /**
     * Finishes this screen so back navigation does not return to the certification form.
     */
    private fun toStatusActivity() {
        intentJump(CarStatusActivity::class.java)
        finish()
    }

    //该身份证号码已认证
    override fun showAleardyDialog(message: String, idCardName: String, idCardNo: String) {
        DialogUtils.showIKonwCallBackDialog(this, message, object : DialogUtils.IKnowCallBack {
            override fun clickIKnow() {
                checkIdCardSuccess(idCardName, idCardNo)
            }
        })
    }

    /**
     * Blocking dialog for errors, while showErrorMessageToast below reports the validation
     * messages used by the commit button.
     */
    override fun showErrorMessageDialog(message: String) = DialogUtils.showNormalTipsDialog(this, message)

    override fun showErrorMessageToast(message: String) = showToast(message)
}
