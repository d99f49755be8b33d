/*
 * Loads the collected station list from ChargeDataSource for the current LocationManager
 * coordinates and hands it to the fragment's showCollectStationData. The loading indicator is
 * shown before the request and hidden on both error and result. The subscription is passed to the
 * base presenter's add.
 */
package com.eldaza.charge.mode.cg.charge.ui.stationcollect

import com.eldaza.charge.mode.cg.charge.repository.ChargeDataSource
import com.eldaza.charge.mode.cg.charge.ui.model.bean.ChargeStationListResult
import com.eldaza.chezhubang.base.base.BasePresenter
import com.eldaza.chezhubang.base.utils.manager.LocationManager
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber

class CollectStationPresenter constructor(
    view: CollectStationContract.View,
    private val dataSource: ChargeDataSource
) :
    BasePresenter<CollectStationContract.View>(view), CollectStationContract.Presenter {

    /**
     * Only a result whose isSuccess is true reaches the view. Errors and unsuccessful results just
     * hide the loading indicator.
     */
    override fun loadCollectStationData(chargeType: String, pageIndex: String) {
        mView?.showLoading("")
        add(
            dataSource.getCollectStationList(LocationManager.getLatitude(), LocationManager.getLongitude())
                .compose(RxSchedulers.io_main())
                .subscribe(object : WrapperSubscriber<ChargeStationListResult>() {
                    override fun _onError(e: Throwable) {
                        mView?.hideLoading()
                    }

                    override fun _onNext(chargeStationListResult: ChargeStationListResult) {
                        mView?.hideLoading()
                        if (chargeStationListResult.isSuccess) {
                            mView?.showCollectStationData(chargeStationListResult.result.chargeStationInfoList)
                        }
                    }
                })
        )

    }
}
