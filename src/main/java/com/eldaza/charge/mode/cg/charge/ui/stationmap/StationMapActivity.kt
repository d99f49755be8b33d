/*
 * Shows one charging station on an AMap map, taking its details either as JSON from a scheme
 * link's query parameter or as a serializable intent extra. After the view is built, initData asks
 * for a driving route from the last known location to the station and fills the header with the
 * station's data. A successful route search draws the route, a distance-and-time marker and the
 * card distance. The presenter answers card, share and collect requests through
 * showStationCardInfo, showShareDialog and showCollectInfo, and the activity forwards its
 * lifecycle calls to the map view.
 */
package com.eldaza.charge.mode.cg.charge.ui.stationmap

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import com.amap.api.maps.AMap
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.DriveRouteResult
import com.amap.api.services.route.RouteSearch
import com.bumptech.glide.Glide
import com.eldaza.charge.mode.cg.charge.R
import com.eldaza.charge.mode.cg.charge.databinding.ChargeActivityStationMapBinding
import com.eldaza.charge.mode.cg.charge.repository.RepositoryProvider
import com.eldaza.charge.mode.cg.charge.router.ComponentService
import com.eldaza.charge.mode.cg.charge.ui.stationdetail.StationBottomShareDialog
import com.eldaza.charge.mode.cg.charge.ui.stationdetail.StationDetail
import com.eldaza.charge.mode.cg.charge.ui.stationdetail.StationDetailShare
import com.eldaza.charge.mode.common.bean.MapChargeStationInfo
import com.eldaza.charge.mode.common.widget.MapCardView
import com.eldaza.chezhubang.android.base.rn.bridge.EventEmitter
import com.eldaza.chezhubang.base.base.core.BaseAppActivity
import com.eldaza.chezhubang.base.datatrack.TrackManager
import com.eldaza.chezhubang.base.utils.DialogUtils
import com.eldaza.chezhubang.base.utils.GlideUtils
import com.eldaza.chezhubang.base.utils.JsonUtils
import com.eldaza.chezhubang.base.utils.NavigationDialogHelper
import com.eldaza.chezhubang.base.utils.StringUtils
import com.eldaza.chezhubang.base.utils.ValueUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.zenrilix.android.service.map.LocationService
import com.zenrilix.android.service.map.call.OnSimpleRouteSearchListener
import com.zenrilix.android.service.map.utils.DensityUtil
import com.zenrilix.android.service.map.utils.DrivingRouteOverlay

class StationMapActivity : BaseAppActivity<StationMapContract.Presenter>(), AMap.OnMarkerClickListener, StationMapContract.View {

    /**
     * Stays null when neither the link nor the extras carry a station; route drawing, the detail
     * request, the header and navigation are then all skipped.
     */
    private var stationDetail: StationDetail.Result? = null
    private lateinit var mBinding: ChargeActivityStationMapBinding
    /**
     * Reads mBinding on first access, so touching aMap before setContentView assigns the binding
     * throws UninitializedPropertyAccessException.
     */
    private val aMap: AMap by lazy {
        mBinding.mapView.map
    }
    /**
     * Assigned in configView; until then every mapCard?. call does nothing.
     */
    private var mapCard: MapCardView? = null

    private val locationService: LocationService by lazy {
        LocationService()
    }

    /**
     * The query parameter holds the station serialized as JSON; if both this and
     * getIntentFromIntent run, the later one overwrites stationDetail.
     */
    override fun getIntentFromScheme() {
        intent?.data?.also {
            it.getQueryParameter(KEY_STATION_DETAIL)?.also {
                stationDetail = JsonUtils.fromJson(it, StationDetail.Result::class.java)
            }
        }
    }

    override fun getIntentFromIntent() {
        intent?.extras?.also {
            // A missing key yields null through the nullable cast.
            stationDetail = it.getSerializable(KEY_STATION_DETAIL) as StationDetail.Result?
        }
    }

    override fun setContentView() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.charge_activity_station_map)
    }

    override fun onCreateBundle(savedInstanceState: Bundle?) {
        super.onCreateBundle(savedInstanceState)
        // The map view must receive onCreate with the saved state before it is used; onResume,
        // onPause, onDestroy and onSaveInstanceState below forward the same way.
        mBinding.mapView.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.mapView.onSaveInstanceState(outState)
    }

    override fun configView() {
        initToolBar(mBinding.toolbar, true, "")
        mBinding.toolbar.setNavigationOnClickListener {
            TrackManager.stationMapClick("返回")
            finish()
        }
        aMap.uiSettings.run {
            isZoomControlsEnabled = false
            isMyLocationButtonEnabled = false
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            setLogoBottomMargin(-100)
        }
        // onMarkerClick returns true, which consumes marker taps so the map's default marker
        // handling does not run.
        aMap.setOnMarkerClickListener(this)

        // The card is attached to rlParent; share asks the presenter, whose reply arrives in
        // showShareDialog, and collect passes the station id and flag, with the result arriving in
        // showCollectInfo.
        mapCard = MapCardView(this@StationMapActivity, mBinding.rlParent).apply {
            setShareClick {
                mPresenter?.getStationShareInfo()
                TrackManager.stationMapClick("分享")
            }
            setCollectClick { stationId, isCollect ->
                mPresenter?.changeStationCollect(stationId, isCollect)
                TrackManager.stationMapClick("收藏")
            }
        }
    }

    override fun initData() {
        TrackManager.stationMapPageView()
        stationDetail?.also {
            // Uses whatever location LocationService last holds; this call does not need the
            // presenter, so it can run before the presenter is created.
            showDrivingRouter(LatLonPoint(LocationService.getLocation().latitude, LocationService.getLocation().longitude),
                    LatLonPoint(it.stationLat, it.stationLng))
        }
        // the presenter attaches itself to this view
        StationMapPresenter(this, ComponentService.getRouteCaller(this@StationMapActivity),
                RepositoryProvider.providerChargeRepository())

        // Must follow the presenter construction above, since it relies on mPresenter already
        // being set; otherwise the ?. call would skip the request.
        stationDetail?.also {
            mPresenter?.getChargeStationDetail(it.czbStationId,
                (LocationService.getLocation().latitude.toString()), LocationService.getLocation().longitude.toString(), "")
        }
        stationDetail?.apply {
            mBinding.tvStationName.text = this.czbStationName

            Glide.with(this@StationMapActivity)
                .load(this.operatorImage)
                .placeholder(R.drawable.base_load_placeholder)
                .error(R.drawable.base_load_placeholder)
                .into(mBinding.stationLogoIV)

            mBinding.stationBrandTV?.apply {
                text = czbOperatorName
            }
            mBinding.timeTV?.apply {
                text = openTime
            }

            // Only a flag of exactly 1 shows the insurance entry; any other value hides it.
            if (this.accidentInsuranceFlag == 1) {
                GlideUtils.loadImage(this@StationMapActivity, mBinding.ivInsurance, this.accidentInsuranceImg)
                mBinding.tvInsurance.text = this.accidentInsuranceTitle
                visible(mBinding.layoutInsurance)
                mBinding.layoutInsurance.setOnClickListener {
                    ComponentService.providerPromotionsCaller(this@StationMapActivity).startBaseWebActivity("", this.accidentInsuranceUrl, 0)
                        .subscribe()
                }
            } else {
                gone(mBinding.layoutInsurance)
            }

            mBinding.tvAddress.text = this.address
            mBinding.tvAddressDistance.text = String.format(getString(R.string.charge_distance), this.distance)

            // Hides the level badge when no image is given.
            if (!StringUtils.isEmpty(this.stationLevelImg)) {
                GlideUtils.loadImage(this@StationMapActivity, mBinding.imgSelectStart, this.stationLevelImg)
                visible(mBinding.imgSelectStart)
            } else {
                gone(mBinding.imgSelectStart)
            }
        }
        mBinding.tvAddressDistance.setOnClickListener {
            openNavigationApp()
        }
        mBinding.freeRechargeLL.setOnClickListener {
            onclickFreeRecharge()
        }

        // Each tap registers a one-shot location listener; onDestroy releases it with releaseOnce.
        mBinding.mapRefresh.setOnClickListener {
            TrackManager.stationMapClick("重新定位")
            locationService.setOnceLocationListener(OnceLocationListener(this))
        }
    }

    private fun openNavigationApp() {
        stationDetail?.also {

            // Both points come from the current LocationService location and the station fields,
            // not from the route search result.
            val startPoint = LatLonPoint(LocationService.getLocation().latitude, LocationService.getLocation().longitude)
            val endPoint = LatLonPoint(it.stationLat, it.stationLng)

            NavigationDialogHelper().showNavigationDialog(this,
                    startPoint.latitude.toString(),
                    startPoint.longitude.toString(),
                    endPoint.latitude.toString(),
                    endPoint.longitude.toString(),
                    "路线",
                    it.czbStationName)
            TrackManager.systemNavigationClick("路线")
        }
    }

    private fun onclickFreeRecharge() {
        DialogUtils.showAlertTipsDialog(this)
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
        locationService.releaseOnce()
    }

    /**
     * @param startPoint
     * 起点坐标点
     * @param endPoint
     * 终点坐标点
     */
    fun showDrivingRouter(startPoint: LatLonPoint, endPoint: LatLonPoint) {
        // Removes any earlier route, marker and overlay, so repeated calls do not stack drawings.
        aMap.clear()
        val routeSearch = RouteSearch(this)
        val fromAndTo = RouteSearch.FromAndTo(startPoint, endPoint)
        // 第一个参数表示路径规划的起点和终点，第二个参数表示驾车模式，第三个参数表示途经点，第四个参数表示避让区域，第五个参数表示避让道路
        val query = RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                null, "")
        routeSearch.setRouteSearchListener(object : OnSimpleRouteSearchListener() {
            override fun onDriveRouteSearched(driveRouteResult: DriveRouteResult?, errorCode: Int) {
                // Only error code 1000 with at least one path draws anything; any other outcome
                // leaves the map as cleared above.
                if (driveRouteResult != null && errorCode == 1000 && driveRouteResult.paths != null && driveRouteResult.paths.size > 0) {
                    // Only the first path is shown.
                    val drivePath = driveRouteResult.paths[0]

                    val drivingRouteOverlay = DrivingRouteOverlay(
                            this@StationMapActivity, aMap, drivePath,
                            driveRouteResult.startPos,
                            driveRouteResult.targetPos, null)
                    drivingRouteOverlay.removeFromMap()
                    drivingRouteOverlay.setNodeIconVisibility(false)
                    drivingRouteOverlay.addToMap()
                    // Fits the route into the map width and the map height minus 300dp, so the
                    // route is framed above the lower 300dp of the view.
                    drivingRouteOverlay.zoomToSpan(mBinding.mapView.width,
                            mBinding.mapView.height - DensityUtil.dp2px(this@StationMapActivity, 300f))
                    createMarkView(drivePath.distance, drivePath.duration)
                }
            }
        })
        routeSearch.calculateDriveRouteAsyn(query)
    }

    /**
     * Treats distance as meters and time as seconds: time 1830 gives 1830 / 60 = 30 minutes, since
     * the integer division truncates, and distance 12345 is passed on as 12.345 km before
     * formatting.
     */
    private fun createMarkView(distance: Float, time: Long) {
        // Updates the card's distance even when stationDetail is null; only the marker depends on
        // the station.
        mapCard?.setDiscount(distance)
        stationDetail?.apply {
            val view = View.inflate(this@StationMapActivity, R.layout.charge_station_map_marker, null)
            val distanceView = "距您" + ValueUtils.getPercent(distance / 1000, 1) + "km,预计" + (time / 60).toInt() + "分钟到达"
            view.findViewById<TextView>(R.id.tv_distance).apply {
                text = distanceView
            }
            // The inflated layout becomes the marker bitmap at the station's coordinates, and its
            // info window is opened at once.
            aMap.addMarker(MarkerOptions()
                    .position(LatLng(stationLat, stationLng))
                    .icon(BitmapDescriptorFactory.fromView(view))).showInfoWindow()
        }
    }

    override fun showStationCardInfo(stationInfo: MapChargeStationInfo) {
        mapCard?.setMapChargeStationInfo(stationInfo)
    }

    override fun showShareDialog(shareResult: StationDetailShare.Result) {
        // Requires stationDetail and its czbStationId to be non-null, or the !! throws a
        // NullPointerException.
        StationBottomShareDialog(this, "快电", stationDetail!!.czbStationId!!,
                stationDetail?.stationLat.toString(), stationDetail?.stationLng.toString(),
                shareResult).show()
    }

    override fun showCollectInfo(isCollection: Int) {
        // Notifies the React Native side through the collectEvent event carrying isCollect, then
        // updates the card's own collect state.
        val params: WritableMap = Arguments.createMap()
        params.putInt("isCollect", isCollection)
        EventEmitter.sendEvent("collectEvent", params)
        mapCard?.setCollect(isCollection)
    }

    override fun onMarkerClick(p0: Marker?): Boolean {
        return true
    }

    companion object {
        private const val KEY_STATION_DETAIL = "station_detail"
        /**
         * Stores the station under the same key that getIntentFromIntent reads back with
         * getSerializable.
         */
        fun startActivity(context: Context, stationDetail: StationDetail.Result?) {
            context.startActivity(Intent(context, StationMapActivity::class.java)
                    .putExtra(KEY_STATION_DETAIL, stationDetail))
        }
    }
}
