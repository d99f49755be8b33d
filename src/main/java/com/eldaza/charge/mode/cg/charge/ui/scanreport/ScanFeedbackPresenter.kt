package com.eldaza.charge.mode.cg.charge.ui.scanreport

import com.eldaza.charge.mode.cg.charge.repository.ChargeDataSource
import com.eldaza.charge.mode.cg.charge.repository.RepositoryProvider
import com.eldaza.chezhubang.base.base.BasePresenter
import com.eldaza.chezhubang.base.entity.BaseEntity
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers
import com.eldaza.chezhubang.base.utils.rx.subscriber.LoadingSubscriber
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber

/**
 * The scan-problem feedback: its problem tags, the photo upload and the report itself.
 */
class ScanFeedbackPresenter(view: ScanFeedbackContract.View) : BasePresenter<ScanFeedbackContract.View>(view), ScanFeedbackContract.Presenter {

    private val dataSource: ChargeDataSource = RepositoryProvider.providerChargeRepository()

    override fun reportList() {
        add(dataSource.reportList()
            .compose(RxSchedulers.io_main())
            .subscribe(object : WrapperSubscriber<Report>() {
                override fun _onNext(report: Report) {
                    if (report.isSuccess && report.result != null) mView.showReportList(report.result) else mView.showToast(report.message)
                }

                override fun _onError(e: Throwable) {
                    mView.showToast("问题类型获取失败")
                }
            }))
    }

    override fun saveFeedback(scanCode: String, fdbIds: String, stationCode: String, operatorId: String, picUrl: String,
                              remark: String, equipmentId: String, connectorId: String, connectorType: String) {
        add(dataSource.saveFeedback(scanCode, fdbIds, stationCode, operatorId, picUrl, remark, equipmentId, connectorId, connectorType)
            .compose(RxSchedulers.io_main())
            .subscribe(object : LoadingSubscriber<BaseEntity>(mView, "") {
                override fun _onNext(result: BaseEntity) {
                    if (result.isSuccess) mView.showSaveFeedback() else mView.showToast(result.message)
                }

                override fun _onError(e: Throwable) {
                    mView.showToast("提交失败，请稍后再试")
                }
            }))
    }

    override fun uploadPic(local: ScanUploadLocal) {
        add(dataSource.uploadPic(local)
            .compose(RxSchedulers.io_main())
            .subscribe(object : LoadingSubscriber<ScanUpload>(mView, "") {
                override fun _onNext(upload: ScanUpload) {
                    if (upload.isSuccess && upload.result != null) mView.showUploadPic(upload) else mView.showToast(upload.message)
                }

                override fun _onError(e: Throwable) {
                    mView.showToast("图片上传失败")
                }
            }))
    }
}
