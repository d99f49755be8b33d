package com.eldaza.charge.mode.cg.user.ui.carcertificat

import android.content.Context
import com.eldaza.charge.mode.cg.user.repository.UserRepository
import com.eldaza.charge.mode.cg.user.ui.carcertificat.idcard.UserOCRCertification
import com.eldaza.charge.mode.cg.user.ui.carcertificat.idcard.UserOCRCertificationResult
import com.eldaza.chezhubang.base.base.BasePresenter
import com.eldaza.chezhubang.base.entity.BaseEntity
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber

/**
 * Runs the certification calls of the older API for a certification step.
 */
class CertificationPresenter(view: CertificationContract.View, private val context: Context,
                             private val repository: UserRepository) :
        BasePresenter<CertificationContract.View>(view), CertificationContract.Presenter {

    /** Answers each reply: success to onSuccess, else the server's message as a toast. */
    private fun <T : BaseEntity> call(onSuccess: (T) -> Unit) = object : WrapperSubscriber<T>(context, mView) {
        override fun _onNext(t: T) {
            mView.hideLoading()
            if (t.isSuccess) onSuccess(t) else mView.showErrorMessageToast(t.message ?: "")
        }

        override fun _onError(e: Throwable) {
            mView.hideLoading()
        }
    }

    override fun userIdCardCertification(certification: UserOCRCertification, isBehind: Boolean) {
        mView.showLoading("")
        add(repository.userIDCardCertification(certification, isBehind).subscribe(call<UserOCRCertificationResult> {
            val result = it.result
            mView.idCardUploadSuccess(isBehind, result?.name ?: "", result?.idCardNo ?: "", result?.encryptStr ?: "")
        }))
    }

    override fun checkUserIdCard(name: String, no: String) {
        mView.showLoading("")
        add(repository.checkUserIdCardInfo(no, name).subscribe(object : WrapperSubscriber<CheckCardResult>(context, mView) {
            override fun _onNext(t: CheckCardResult) {
                mView.hideLoading()
                if (t.isSuccess) mView.checkIdCardSuccess(name, no) else mView.showErrorMessageDialog(t.message ?: "")
            }

            override fun _onError(e: Throwable) {
                mView.hideLoading()
            }
        }))
    }

    override fun updateUserCarCertificationInfo(authType: String, idCardName: String, idCardNo: String, behindEncrypt: String,
                                                frontEncrypt: String, carNum: String, vin: String, drivingOriginal: String,
                                                drivingDuplicate: String, model: String, remark: String) {
        mView.showLoading("")
        add(repository.userCarCertification(authType, idCardName, idCardNo, behindEncrypt, frontEncrypt, carNum, vin,
                drivingOriginal, drivingDuplicate, model, remark).subscribe(call<BaseEntity> { mView.showCertificationSuccess() }))
    }

    override fun userDrivingCertificationUpload(certification: UserOCRCertification, original: Boolean) {
        mView.showLoading("")
        add(repository.userDrivingCertification(certification, original).subscribe(call<DrivingLicenseUploadResult> {
            mView.drivingUploadSuccess(it.result?.encryptStr ?: "", original)
        }))
    }
}
