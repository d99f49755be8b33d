package com.eldaza.charge.mode.route.ui.map

import com.amap.api.location.AMapLocation
import com.eldaza.charge.mode.common.bean.MapChargeStationInfo
import com.eldaza.charge.mode.route.bean.MapStationListBean
import com.eldaza.chezhubang.base.base.BaseView
import com.eldaza.chezhubang.base.utils.manager.UserPreference

/** The "find chargers" map: its view and presenter. */
interface MapContract {

    interface View : BaseView<Presenter> {
        fun showCurrentCity(cityName: String?)
        fun showCityLocationError()
        fun userCurrentLocation(aMapLocation: AMapLocation?)
        fun addStationMarker(list: List<MapStationListBean.ChargeStationListBean>)
        fun showRouteFunc(show: Boolean)
        fun showMapScreenTagList(tagList: List<MapScreenTag.Result>, filterCondition: UserPreference)
        fun showUserCarPlateNoTipsView(tipsFlag: Boolean)
        fun showStationCardInfo(data: MapChargeStationInfo?)
        fun mapToast(toast: String?, toastType: Int)
    }

    interface Presenter {
        fun getCurrentCity()
        fun startLocation()
        fun updateSmartFilter(chargeType: String, chargeTypeName: String, tags: List<String>, operatorCategory: String)
        fun getChargeStationGroup(latitude: Double, longitude: Double, level: Int, chargeTypes: String, tags: List<String>, distance: String)
        fun getChargeStationList(latitude: Double, longitude: Double, chargeTypes: String, tags: List<String>, distance: String,
                                 operators: String, cityCode: String, cityLat: String, cityLon: String)
        fun getUserCarPlateNoList()
        fun mapScreenTagList()
        fun checkRouteEnable()
        fun getChargeStationDetail(stationId: String, latitude: String?, longitude: String?, chargeType: String)
    }
}
