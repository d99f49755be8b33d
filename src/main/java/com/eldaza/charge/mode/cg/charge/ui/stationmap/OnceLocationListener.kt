package com.eldaza.charge.mode.cg.charge.ui.stationmap

import com.amap.api.location.AMapLocation
import com.amap.api.services.core.LatLonPoint
import com.eldaza.charge.mode.cg.charge.ui.stationdetail.StationDetail
import com.eldaza.chezhubang.base.utils.JsonUtils
import com.zenrilix.android.service.map.call.AMapChangeLocationListener

/**
 * Redraws the route from a new fix to the station the map was started for; a failed fix is told
 * as a toast.
 */
class OnceLocationListener(private val activity: StationMapActivity) : AMapChangeLocationListener {

    override fun onLocationChangeListener(aMapLocation: AMapLocation?) {
        if (aMapLocation == null || aMapLocation.errorCode != 0) {
            activity.showToast("定位失败，请检查定位权限")
            return
        }
        val station = (activity.intent?.extras?.getSerializable("station_detail") as? StationDetail.Result)
            ?: activity.intent?.data?.getQueryParameter("station_detail")?.let { JsonUtils.fromJson(it, StationDetail.Result::class.java) }
            ?: return
        activity.showDrivingRouter(LatLonPoint(aMapLocation.latitude, aMapLocation.longitude),
            LatLonPoint(station.stationLat, station.stationLng))
    }
}
