package com.eldaza.charge.mode.cg.charge.ui.scanreport

import com.eldaza.chezhubang.base.base.BaseView

interface ScanFeedbackContract {

    interface View : BaseView<Presenter> {
        fun showSaveFeedback()

        fun showReportList(result: MutableList<Report.Result>)

        fun showUploadPic(scanUpload: ScanUpload)
    }

    interface Presenter {
        fun reportList()

        fun saveFeedback(scanCode: String, fdbIds: String, stationCode: String, operatorId: String, picUrl: String,
                         remark: String, equipmentId: String, connectorId: String, connectorType: String)

        fun uploadPic(local: ScanUploadLocal)
    }
}
