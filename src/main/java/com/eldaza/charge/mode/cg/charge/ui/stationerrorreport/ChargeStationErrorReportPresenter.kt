package com.eldaza.charge.mode.cg.charge.ui.stationerrorreport

import com.eldaza.charge.mode.cg.charge.repository.ChargeRepository
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeStationErrorReportEntity
import com.eldaza.chezhubang.base.base.BasePresenter
import com.eldaza.chezhubang.base.entity.BaseEntity
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers
import com.eldaza.chezhubang.base.utils.rx.subscriber.LoadingSubscriber
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber

/**
 * Loads the error categories and sends a station error report.
 */
class ChargeStationErrorReportPresenter(view: ChargeStationErrorReportContract.View, private val repository: ChargeRepository) :
    BasePresenter<ChargeStationErrorReportContract.View>(view), ChargeStationErrorReportContract.Presenter {

    override fun correctionClassify() {
        add(repository.correctionClassify()
            .compose(RxSchedulers.io_main())
            .subscribe(object : WrapperSubscriber<CorrectionClassify>() {
                override fun _onNext(classify: CorrectionClassify) {
                    if (classify.isSuccess && classify.result != null) {
                        mView.showCorrectionClassify(classify.result)
                    } else {
                        mView.showToast(classify.message)
                    }
                }

                override fun _onError(e: Throwable) {
                    mView.showToast("问题类型获取失败")
                }
            }))
    }

    override fun stationReport(entity: ChargeStationErrorReportEntity) {
        add(repository.postStationErrorReport(entity)
            .compose(RxSchedulers.io_main())
            .subscribe(object : LoadingSubscriber<BaseEntity>(mView, "") {
                override fun _onNext(result: BaseEntity) {
                    if (result.isSuccess) {
                        mView.showStationReportSuccess()
                    } else {
                        mView.showStationReportError(result.message ?: "提交失败")
                    }
                }

                override fun _onError(e: Throwable) {
                    mView.showStationReportError("提交失败，请稍后再试")
                }
            }))
    }
}
