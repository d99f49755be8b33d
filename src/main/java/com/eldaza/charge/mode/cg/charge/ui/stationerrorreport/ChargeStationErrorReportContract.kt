package com.eldaza.charge.mode.cg.charge.ui.stationerrorreport

import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeStationErrorReportEntity
import com.eldaza.chezhubang.base.base.BaseView

interface ChargeStationErrorReportContract {

    interface View : BaseView<Presenter> {
        fun showCorrectionClassify(result: List<CorrectionClassify.Result>)

        fun showStationReportError(message: String)

        fun showStationReportSuccess()
    }

    interface Presenter {
        fun correctionClassify()

        fun stationReport(entity: ChargeStationErrorReportEntity)
    }
}
