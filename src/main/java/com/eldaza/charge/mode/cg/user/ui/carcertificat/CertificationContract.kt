package com.eldaza.charge.mode.cg.user.ui.carcertificat

import com.eldaza.charge.mode.cg.user.ui.carcertificat.idcard.UserOCRCertification
import com.eldaza.chezhubang.base.base.BaseView

/**
 * The certification steps (driving licence, ID card): photo recognition, the real-name check and
 * the final submit. A step overrides the answers it uses.
 */
interface CertificationContract {

    interface View : BaseView<Presenter> {
        fun showCertificationSuccess()

        /** behind: the ID card's portrait side, which also gives the name and number. */
        fun idCardUploadSuccess(behind: Boolean, name: String, cardNo: String, encryptStr: String) {}

        fun checkIdCardSuccess(idCardName: String, idCardNo: String) {}

        /** The ID card is already certified on another account. */
        fun showAleardyDialog(message: String, idCardName: String, idCardNo: String)

        fun showErrorMessageDialog(message: String): Any?

        fun showErrorMessageToast(message: String)

        fun operatingUploadSuccess(serverPath: String, platNumber: String) {}

        /** original: the licence's original page, else its duplicate. */
        fun drivingUploadSuccess(drivingEncrypt: String, original: Boolean) {}
    }

    interface Presenter {
        fun userIdCardCertification(certification: UserOCRCertification, isBehind: Boolean)

        fun checkUserIdCard(name: String, no: String)

        fun updateUserCarCertificationInfo(authType: String, idCardName: String, idCardNo: String, behindEncrypt: String,
                                           frontEncrypt: String, carNum: String, vin: String, drivingOriginal: String,
                                           drivingDuplicate: String, model: String, remark: String)

        fun userDrivingCertificationUpload(certification: UserOCRCertification, original: Boolean)
    }
}
