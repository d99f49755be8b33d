package com.eldaza.charge.mode.cg.charge.ui.stationmap

import com.amap.api.maps.model.LatLng
import com.eldaza.charge.mode.cg.charge.repository.ChargeDataSource
import com.eldaza.charge.mode.cg.charge.router.caller.RouteCaller
import com.eldaza.charge.mode.cg.charge.ui.stationdetail.StationCollectResult
import com.eldaza.charge.mode.cg.charge.ui.stationdetail.StationDetailShare
import com.eldaza.charge.mode.common.bean.ChargeStationDetailResult
import com.eldaza.charge.mode.common.bean.MapChargeStationInfo
import com.eldaza.chezhubang.base.base.BasePresenter
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber

/**
 * The station map's data: the station's card, its share text, and collecting it.
 */
class StationMapPresenter(
    view: StationMapContract.View,
    private val routeCaller: RouteCaller,
    private val dataSource: ChargeDataSource
) : BasePresenter<StationMapContract.View>(view), StationMapContract.Presenter {

    override fun getStationShareInfo() {
        add(dataSource.stationShareInfo
            .compose(RxSchedulers.io_main())
            .subscribe(object : WrapperSubscriber<StationDetailShare>() {
                override fun _onNext(share: StationDetailShare) {
                    if (share.isSuccess && share.result != null) mView.showShareDialog(share.result) else mView.showToast(share.message)
                }

                override fun _onError(e: Throwable) {
                    mView.showToast("分享信息获取失败")
                }
            }))
    }

    override fun changeStationCollect(stationId: String, isCollect: Int) {
        add(dataSource.changeStationCollect(stationId, isCollect)
            .compose(RxSchedulers.io_main())
            .subscribe(object : WrapperSubscriber<StationCollectResult>() {
                override fun _onNext(result: StationCollectResult) {
                    if (result.isSuccess) mView.showCollectInfo(isCollect) else mView.showToast(result.message)
                }

                override fun _onError(e: Throwable) {
                    mView.showToast("收藏失败，请稍后再试")
                }
            }))
    }

    override fun getChargeStationDetail(stationId: String?, latitude: String, longitude: String, type: String) {
        add(dataSource.getChargeStationDetail(stationId, latitude, longitude)
            .compose(RxSchedulers.io_main())
            .subscribe(object : WrapperSubscriber<ChargeStationDetailResult>() {
                override fun _onNext(detail: ChargeStationDetailResult) {
                    val bean = detail.result
                    if (!detail.isSuccess || bean == null) {
                        mView.showToast(detail.message)
                        return
                    }
                    val info = MapChargeStationInfo(bean.stationCode, bean.stationName, null, bean.directCount, bean.directLeftCount,
                        bean.alternateCount, bean.alternateLeftCount, bean.memberPrice, bean.memberPrice, bean.address, bean.distance,
                        bean.openTime, bean.parkIcon)
                    info.latLng = LatLng(bean.stationLat, bean.stationLng)
                    info.czbOperatorName = bean.operatorName
                    info.operatorId = bean.operatorId
                    info.stationStatus = bean.stationStatus
                    info.isCollection = bean.isCollection
                    mView.showStationCardInfo(info)
                }

                override fun _onError(e: Throwable) {
                    mView.showToast("电站信息获取失败")
                }
            }))
    }
}
