package com.eldaza.charge.mode.route.ui.map

import com.amap.api.location.AMapLocation
import com.amap.api.maps.model.LatLng
import com.eldaza.charge.mode.common.bean.ChargeStationCardResult
import com.eldaza.charge.mode.common.bean.MapChargeStationInfo
import com.eldaza.charge.mode.route.bean.CheckRouteEnableEntity
import com.eldaza.charge.mode.route.bean.MapAreaStationListBean
import com.eldaza.charge.mode.route.bean.MapStationListBean
import com.eldaza.charge.mode.route.common.RepositoryProvider
import com.eldaza.charge.service_user.UserService
import com.eldaza.chezhubang.base.base.BasePresenter
import com.eldaza.chezhubang.base.utils.manager.LocationManager
import com.eldaza.chezhubang.base.utils.manager.UserPreference
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber
import com.zenrilix.android.service.map.LocationService

/**
 * The map's data: the user's position and city, the stations around a point (by district or one by
 * one), a station's card, the filter groups and the user's filter, the plates and the route switch.
 */
class MapPresenter(view: MapContract.View) : BasePresenter<MapContract.View>(view), MapContract.Presenter {

    private val repository = RepositoryProvider.providerMessageRepository()

    /** The filter the map loads with; the filter groups' checked tags start it. */
    private val preference = UserPreference()

    private fun locate(onFix: (AMapLocation?) -> Unit) {
        val service = LocationService()
        service.setOnceLocationListener { location ->
            service.releaseOnce()
            onFix(location)
        }
    }

    override fun startLocation() {
        locate { mView.userCurrentLocation(it) }
    }

    /** The city of the last known position, locating the user first when none is known. */
    override fun getCurrentCity() {
        if (LocationManager.getLatitude().isNotEmpty() && LocationManager.getLongitude().isNotEmpty()) {
            cityOf(LocationManager.getLatitude(), LocationManager.getLongitude())
        } else {
            locate { location ->
                if (location == null || location.errorCode != AMapLocation.LOCATION_SUCCESS) mView.showCityLocationError()
                else cityOf(location.latitude.toString(), location.longitude.toString())
            }
        }
    }

    private fun cityOf(latitude: String, longitude: String) {
        add(repository.getCurrentCity(longitude, latitude)
            .compose(RxSchedulers.io_main())
            .subscribe(object : WrapperSubscriber<CityInfoDto>() {
                override fun _onNext(city: CityInfoDto) {
                    if (city.isSuccess && city.result != null) mView.showCurrentCity(city.result.cityName) else mView.showCityLocationError()
                }

                override fun _onError(e: Throwable) {
                    mView.showCityLocationError()
                }
            }))
    }

    override fun updateSmartFilter(chargeType: String, chargeTypeName: String, tags: List<String>, operatorCategory: String) {
        preference.chargeTypes = chargeType
        preference.tags = ArrayList(tags)
        preference.operators = operatorCategory
    }

    /** District level: the stations of the districts around the point, all as station markers. */
    override fun getChargeStationGroup(latitude: Double, longitude: Double, level: Int, chargeTypes: String, tags: List<String>, distance: String) {
        add(repository.getNearbyStationGroup(longitude.toString(), latitude.toString(), level, "", tags, "", 0)
            .subscribe(object : WrapperSubscriber<MapAreaStationListBean>() {
                override fun _onNext(groups: MapAreaStationListBean) {
                    if (!groups.isSuccess) return mView.mapToast(groups.message, 1)
                    mView.addStationMarker(groups.result.orEmpty().flatMap { it.stationList.orEmpty() })
                }

                override fun _onError(e: Throwable) {
                    mView.showToast("电站加载失败")
                }
            }))
    }

    override fun getChargeStationList(latitude: Double, longitude: Double, chargeTypes: String, tags: List<String>, distance: String,
                                      operators: String, cityCode: String, cityLat: String, cityLon: String) {
        add(repository.getNearbyStationList(longitude.toString(), latitude.toString(), distance, tags, chargeTypes, operators, "1", "100", "")
            .subscribe(object : WrapperSubscriber<MapStationListBean>() {
                override fun _onNext(stations: MapStationListBean) {
                    if (!stations.isSuccess) return mView.mapToast(stations.message, 1)
                    mView.addStationMarker(stations.result.orEmpty())
                }

                override fun _onError(e: Throwable) {
                    mView.showToast("电站加载失败")
                }
            }))
    }

    /** The "add a plate" tip is offered to a signed-in user without plates. */
    override fun getUserCarPlateNoList() {
        if (!UserService.checkLogin()) return mView.showUserCarPlateNoTipsView(false)
        add(repository.getCarPlateNoList()
            .compose(RxSchedulers.io_main())
            .subscribe(object : WrapperSubscriber<CarPlateNoListDto>() {
                override fun _onNext(plates: CarPlateNoListDto) {
                    mView.showUserCarPlateNoTipsView(plates.isSuccess && plates.result.isNullOrEmpty())
                }

                override fun _onError(e: Throwable) {
                    mView.showUserCarPlateNoTipsView(false)
                }
            }))
    }

    override fun mapScreenTagList() {
        add(repository.mapScreenTagList()
            .subscribe(object : WrapperSubscriber<MapScreenTag>() {
                override fun _onNext(tags: MapScreenTag) {
                    val groups = tags.result ?: return
                    groups.forEach { group ->
                        preference.updatePreference(group.screenType, group.tags.orEmpty().filter { it.checkFlag }.mapNotNull { it.tagId })
                    }
                    mView.showMapScreenTagList(groups, preference)
                }

                override fun _onError(e: Throwable) {
                }
            }))
    }

    override fun checkRouteEnable() {
        add(repository.routeEnable
            .compose(RxSchedulers.io_main())
            .subscribe(object : WrapperSubscriber<CheckRouteEnableEntity>() {
                override fun _onNext(enable: CheckRouteEnableEntity) {
                    mView.showRouteFunc(enable.isSuccess && enable.isResult)
                }

                override fun _onError(e: Throwable) {
                    mView.showRouteFunc(false)
                }
            }))
    }

    override fun getChargeStationDetail(stationId: String, latitude: String?, longitude: String?, chargeType: String) {
        add(repository.getChargeStationCard(stationId, longitude ?: "", latitude ?: "", "")
            .subscribe(object : WrapperSubscriber<ChargeStationCardResult>() {
                override fun _onNext(card: ChargeStationCardResult) {
                    val bean = card.result
                    if (!card.isSuccess || bean == null) return mView.showToast(card.message)
                    val info = MapChargeStationInfo(bean.stationCode, bean.stationName, null, bean.directCount, bean.directLeftCount,
                        bean.alternateCount, bean.alternateLeftCount, bean.memberPrice, bean.memberPrice, bean.address, bean.distance,
                        bean.openTime, bean.parkIcon)
                    info.latLng = LatLng(bean.stationLat, bean.stationLng)
                    info.czbOperatorName = bean.operatorName
                    info.operatorId = bean.operatorId
                    info.discountPrice = bean.reducePrice
                    info.price = bean.price
                    info.stationStatus = bean.stationStatus
                    info.stationStatusName = bean.stationStatusName
                    info.statusExcMsg = bean.statusExcMsg
                    mView.showStationCardInfo(info)
                }

                override fun _onError(e: Throwable) {
                    mView.showToast("电站信息获取失败")
                }
            }))
    }
}
