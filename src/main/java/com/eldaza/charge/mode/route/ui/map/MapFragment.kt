/*
 * Shows charging stations as custom markers on an AMap map, reloads them as the camera moves, and
 * keeps filter state in step with the filter popup, the smart-filter screen and the search screen.
 * Startup runs initData, then onMapLoaded, which starts location; the first fix in
 * userCurrentLocation loads the district level and sets firstLoadFinish, and camera callbacks are
 * ignored until that flag is set. After that, each finished camera move goes through
 * stationListSubject into loadData, and the presenter replies through view methods such as
 * addStationMarker. addStationMarker compares each reply with cacheMarkerHashMap, a cache keyed by
 * each bean's hashCode, so unchanged stations keep their markers. Marker clicks replace the icons
 * of the old and new selection and request the station details, while chargeType, the tag lists,
 * filterCondition, cityCondition and operatorCategory shape every request.
 */
package com.eldaza.charge.mode.route.ui.map

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.SparseBooleanArray
import android.view.View
import android.view.animation.Interpolator
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.amap.api.location.AMapLocation
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CameraPosition
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.animation.Animation
import com.amap.api.maps.model.animation.ScaleAnimation
import com.amap.api.maps.model.animation.TranslateAnimation
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.eldaza.charge.mode.common.bean.MapChargeStationInfo
import com.eldaza.charge.mode.common.widget.ChargeStationCardView
import com.eldaza.charge.mode.route.R
import com.eldaza.charge.mode.route.bean.MapStationListBean
import com.eldaza.charge.mode.route.bean.MapStationPriceBean
import com.eldaza.charge.mode.route.common.component.ComponentProvider
import com.eldaza.charge.mode.route.component.ComponentService
import com.eldaza.charge.mode.route.databinding.MapFragmentChargeMapBinding
import com.eldaza.charge.service_user.UserService
import com.eldaza.charge.service_user.gylogin.KuaiDianGYLogin
import com.eldaza.chezhubang.android.base.utils.DensityUtil
import com.eldaza.chezhubang.base.base.core.BaseAppFragment
import com.eldaza.chezhubang.base.config.CityChangedEvent
import com.eldaza.chezhubang.base.config.PreferenceChangedEvent
import com.eldaza.chezhubang.base.datatrack.TrackManager
import com.eldaza.chezhubang.base.entity.ChargeSmartFilter
import com.eldaza.chezhubang.base.entity.LatLngPoint
import com.eldaza.chezhubang.base.util.LogUtils
import com.eldaza.chezhubang.base.utils.JsonUtils
import com.eldaza.chezhubang.base.utils.ThreadUtils
import com.eldaza.chezhubang.base.utils.manager.LocationManager
import com.eldaza.chezhubang.base.utils.manager.UserPreference
import com.zenrilix.android.service.datatrace.DataTrackManager
import com.zenrilix.android.service.map.LocationService
import com.jeremyliao.liveeventbus.LiveEventBus
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.core.UriRequest

import java.net.URLEncoder
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashSet

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.subjects.BehaviorSubject

/**
* 地图找桩页面
*
*/
class MapFragment : BaseAppFragment<MapContract.Presenter>(), MapContract.View,
    AMap.OnCameraChangeListener, AMap.OnMarkerClickListener, AMap.OnMapLoadedListener {

    /**
     * Assigned in setContentView; the lazy aMap, both toast animators and every view access read
     * it, so reading it before setContentView throws UninitializedPropertyAccessException.
     */
    private lateinit var mBindView: MapFragmentChargeMapBinding
    /**
     * When non-null, the selected city's coordinates replace the passed centre in loadData's
     * district branch and in zoomCamera; the location button sets it back to null and
     * onCityFilterChanged sets it.
     */
    private var cityCondition: CityChangedEvent.City? = null
    /**
     * Supplies chargeTypes, tags and operators to every station request; while it is null, each of
     * those falls back to an empty string or an empty list. It is stored only by
     * showMapScreenTagList once at least three filter groups exist.
     */
    private var filterCondition: UserPreference? = null
    /**
     * Built in configView over rlParent; it is hidden on map taps, on camera changes and before
     * each new marker batch, and shown again by showStationCardInfo.
     */
    private lateinit var mChargeStationCardView: ChargeStationCardView
    /**
     * Created in configView; its confirm, check, hide and dismiss listeners are the only place
     * where popup choices reach the tag lists and header views.
     */
    private lateinit var popupWindow: MapFilterPopupWindow

    /**
     * Set by the first mapToast call; while true, later calls with toastType 0 return early.
     * onClearMarkerState sets it back to false, so a type-0 toast can show once per reset.
     */
    private var toastShowState: Boolean = false

    // 运营商类别参数
    var operatorCategory: String = "0"

    // 首次加载
    private var firstLoadChargeList = true
    /**
     * Starts true and is set true again just before addStationMarker's automatic first click, so
     * onMarkerClick skips the "气泡" tracking call for that programmatic click only. Any later click
     * clears it and is tracked.
     */
    private var firstLoadExcludeDataTrack = true

    // 当前缩放级别
    private var currentZoomLevel: Float = -1f

    // 上次请求时的地图数据管理级别
    var lastRequestDataLevel: Int = MODE_DISTRICT

    /**
     * Handler() with no arguments binds to the looper of the thread that first reads this lazy
     * value. It only schedules the toast fade-out 2000 ms after the fade-in starts.
     */
    private val mHandler by lazy { Handler() }

    // 缓存图钉
    private val cacheMarkerHashMap = HashMap<Int, Marker>()

    // 点击事件的历史记录
    private val clickStationHistory = SparseBooleanArray()

    /**
     * hashCode of the station bean clicked last, or -1 for none; addStationMarker compares each
     * incoming bean with it so a reload draws that station in the selected style again.
     */
    private var lastClickStationId: Int = -1

    // 当前点击的图钉
    private var currentClickMarker: Marker? = null

    // 定位的中心点坐标
    private var locationMarker: Marker? = null

    /**
     * 车牌号是否显示添加车牌tips
     */
    private var isShowPlateNoTips = false

    // Toast显示属性动画
    private val mapToastShowAnim by lazy {
        // Fades tvMapToast from transparent to opaque over 600 ms; it is lazy because mBindView
        // must be bound first.
        val animator = ObjectAnimator.ofFloat(mBindView.tvMapToast, "alpha", 0f, 1f)
        animator.duration = 600
        animator
    }

    // Toast关闭属性动画
    private val mapToastHideAnim by lazy {
        // Reverse of the show animation; mapToast and addStationMarker start it through mHandler
        // 2000 ms after the fade-in starts.
        val animator = ObjectAnimator.ofFloat(mBindView.tvMapToast, "alpha", 1f, 0f)
        animator.duration = 600
        animator
    }

    /**
     * 拖拽地图时加载数据
     */
    private val stationListSubject by lazy {
        // Every onNext, sent only from onCameraChangeFinish, calls loadData at the new camera
        // target. lastRequestDataLevel and operatorCategory are read when the value arrives, not
        // when the subject is created, and the empty distance makes formatDistance derive the
        // radius from the current scale. The subscription is passed to add and is created lazily
        // on the first finished camera move.
        BehaviorSubject.create<CameraPosition>().also { subject ->
            add(subject.subscribe { position ->
                loadData(position.target.latitude, position.target.longitude, lastRequestDataLevel, "", operatorCategory)
            })
        }
    }

    /**
     * 比例尺变化通知
     */
    private val currentScaleSubject by lazy { BehaviorSubject.create<Long>() }

    /**
     * 比例尺宽度
     */
    private val scaleWidth by lazy { ScreenUtils.getScreenWidth() - DensityUtil.dp2px(requireContext(), 40f) }

    /**
     * Lazily taken from the bound MapView, so every use depends on mBindView already being set.
     */
    private val aMap by lazy {
        mBindView.mapView.map
    }

    /**
     * 筛选显示值
     */
    private var filterResult: List<MapScreenTag.Result> = ArrayList()

    /**
     * 筛选charge_type
     */
    private var chargeType: String = ""

    /**
     * 筛选charge_name
     */
    private var chargeTypeName: String = "全部"


    /**
     * 筛选的 tags
     */
    private val parkingTagList : MutableList<String> = ArrayList()
    /**
     * Tag ids chosen for popup group 2; it is rebuilt on confirm for position 2 and by
     * onSyncFilterResult for position 2.
     */
    private val pileTagList : MutableList<String> = ArrayList()
    /**
     * Sent to updateSmartFilter. On popup confirm it is rebuilt as parking, then pile, then other
     * tags; after a smart-filter result it is first filled straight from the returned tagIds.
     */
    private val totalTagList : MutableList<String> = ArrayList()
    /**
     * Tags from a smart-filter result that belong to neither the parking nor the pile list. They
     * are kept so a later popup confirm adds them back into totalTagList.
     */
    private val otherTagList : MutableList<String> = ArrayList()

    /**
     * 已缓存的图钉
     */
    private var cacheMarker = LinkedHashSet<Int>()

    /**
     * 第二个集合
     */
    private var cacheMarkerSecond = LinkedHashSet<Int>()

    /**
     * 差集
     */
    private var cacheMarkerSubtract: MutableSet<Int> = LinkedHashSet()

    //请求路径回调的标记
    private var isFirstSearch: Boolean = true


    /**
     * Copies the argument into the field only for "", "1" or "2"; any other value leaves the
     * current chargeType unchanged. The parameter has the same name as the field, so
     * this.chargeType is the field.
     */
    private fun isQuickCharge(chargeType: String) {
        when (chargeType) {
            "" -> this.chargeType = chargeType
            "1" -> this.chargeType = chargeType
            "2" -> this.chargeType = chargeType
        }
    }

    /**
     * true returns the highlight colour "#FF5F0F" used for an active header; false returns the
     * normal "#262626".
     */
    private fun setFilterTextColor(isBlack: Boolean): Int = if (isBlack) {
        Color.parseColor("#FF5F0F")
    } else {
        Color.parseColor("#262626")
    }

    /**
     * Drawable counterpart of setFilterTextColor: true picks the selected arrow and false picks
     * the normal arrow, so the two are always passed the same flag.
     */
    private fun setFilterDrawable(isBlack: Boolean): Int = if (isBlack) {
        R.drawable.map_filters_selected_arrow
    } else {
        R.drawable.map_filters_normal_arrow
    }


    /**
     * setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set to
     * its minimum size first. A null lookup result clears the right drawable instead.
     */
    private fun setRightDrawable(textView: TextView, sourceId: Int) {
        val drawable = ContextCompat.getDrawable(
            requireContext(),
            sourceId
        )
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        textView.setCompoundDrawables(null, null, drawable, null)
    }

    /**
     * Wires every listener once the view exists: the LiveEventBus centre requests, the station
     * card, the location button, the map settings and callbacks, and the filter popup.
     */
    override fun configView() {
        // 设置中心点
        LiveEventBus.get("feedbackMap", LatLngPoint::class.java)
            .observe(this, Observer { e: LatLngPoint ->
                if (!TextUtils.isEmpty(e.lat) && !TextUtils.isEmpty(e.lng)) {
                    // 当前定位点
                    feedbackMap(e.lat!!, e.lng!!)
                }
            })
        // The card is attached to rlParent, so showing and hiding it only changes that container.
        mChargeStationCardView = ChargeStationCardView(requireContext(), mBindView.rlParent)
        mChargeStationCardView.setOnCardClickListener(object :
            ChargeStationCardView.OnCardClickListener {
            // Only stations whose stationStatus equals 50 open the detail screen and are tracked;
            // any other status shows statusExcMsg as a toast, and a null bean does nothing.
            override fun onCardClick(bean: MapChargeStationInfo?) {
                bean?.let {
                    if (bean.stationStatus == 50) {
                        val id = bean?.stationId
                        id?.let {
                            // The detail caller returns an observable; the subscription is passed
                            // to add, and the tracking call runs only when stationId is non-null.
                            add(ComponentProvider.providerChargeCaller(requireContext()).startChargeStationDetailActivity(id).subscribe())
                            TrackManager.stationClick(
                                "地图页",
                                bean.stationId,
                                bean.name,
                                "",
                                bean.czbOperatorName,
                                bean.operatorId,
                                bean.range,
                                0
                            )
                        }
                    } else {
                        showToast(bean?.statusExcMsg)
                    }
                }
            }

            // The navigation click is received here and handled with no action.
            override fun onNavigationClick(bean: MapChargeStationInfo?) {
            }
        })
        // Clearing cityCondition makes the next loads and zooms use the device position instead of
        // the chosen city. Resetting isFirstSearch makes the next search or feedback result only
        // zoom, leaving the load to the camera callback.
        mBindView.locationIcon.setOnClickListener {
            TrackManager.mapClick("归位")
            cityCondition = null
            mPresenter?.getCurrentCity()
            mPresenter?.startLocation()
            isFirstSearch = true
        }
        // 初始化UI
        aMap.uiSettings.run {
            // Built-in zoom and my-location buttons are turned off because this screen draws its
            // own location button.
            isZoomControlsEnabled = false
            isMyLocationButtonEnabled = false
            // Rotation and tilt are disabled, so bearing and tilt stay 0, which matches the 0f
            // values passed to every CameraPosition here.
            isRotateGesturesEnabled = false
            isTiltGesturesEnabled = false
            // A negative bottom margin is passed for the map logo.
            setLogoBottomMargin(-100)
        }
        aMap.run {
            // The fragment itself implements the camera, marker-click and map-loaded callbacks, so
            // those overrides below run for this map.
            setOnCameraChangeListener(this@MapFragment)
            setOnMarkerClickListener(this@MapFragment)
            setOnMapLoadedListener(this@MapFragment)
            // Tapping empty map hides the station card if it is showing; marker taps go to
            // onMarkerClick instead.
            setOnMapClickListener {
                if (mChargeStationCardView.isShown()) {
                    mChargeStationCardView.hide()
                }
            }
            isTrafficEnabled = true
            // Turns on the my-location layer, so aMap.myLocation can be non-null later; mapToast
            // and onHiddenChanged read it.
            isMyLocationEnabled = true
            myLocationStyle = MyLocationStyle().run {
                // Colours with alpha 0 make the accuracy circle fill and outline invisible,
                // leaving only the custom location icon.
                radiusFillColor(Color.argb(0, 0, 0, 0))
                strokeColor(Color.argb(0, 0, 0, 0))
                myLocationType(5)
                myLocationIcon(
                    BitmapDescriptorFactory.fromResource(
                        R.drawable.map_user_location
                    )
                )
            }
        }


        // filterPopUp
        this.popupWindow = MapFilterPopupWindow.create(requireActivity())

        this.popupWindow.run {
            // position picks which header and list change: 0 sets the charge type, 1 the parking
            // tags and 2 the pile tags. totalTagList is then rebuilt in the order parking, pile,
            // other. For example, parking ["a"], pile ["b","c"] and other [] give ["a","b","c"].
            setConfirmListener { chargeCategory, position, chargeType, tagList, tagItemSize ->
                when (position) {
                    0 -> {
                        mBindView.chargeTypeTV.text = chargeCategory
                        chargeTypeName = chargeCategory
                        isQuickCharge(chargeType)
                    }
                    1 -> {
                        mBindView.parkingTypeTV.text = chargeCategory
                        parkingTagList.clear()
                        parkingTagList.addAll(tagList)
                    }
                    2 -> {
                        mBindView.pileStationTV.text = chargeCategory
                        pileTagList.clear()
                        pileTagList.addAll(tagList)
                    }
                }

                totalTagList.clear()
                if (parkingTagList.isNotEmpty()){
                    totalTagList.addAll(parkingTagList)
                }
                if (pileTagList.isNotEmpty()){
                    totalTagList.addAll(pileTagList)
                }
                if (otherTagList.isNotEmpty()){
                    totalTagList.addAll(otherTagList)
                }

                // Only the tags from this popup group are written into the preference, and nothing
                // is written when filterCondition is still null.
                filterCondition?.updatePreference(tagItemSize, tagList)
                // The updated filter goes to the presenter first, then stations are reloaded. That
                // reload is centred on currentLat and currentLng, the last location, search or
                // feedback point, not on the camera target.
                mPresenter?.updateSmartFilter(this@MapFragment.chargeType, chargeTypeName, totalTagList, operatorCategory)
                loadData(currentLat,currentLng, lastRequestDataLevel, "", operatorCategory)
            }
            // Closes the popup before routing to the plate-number page; the request is built only
            // when context is non-null.
            setBindCarListener{
                popupWindow.dismiss()
                Router.startUri(context?.let { UriRequest(it, "fleetingpower://dynamic-business/charging?pageType=AddCarNumberPage") })
            }
            // Highlights or unhighlights the header of the group given by position while the user
            // toggles options inside the popup.
            setCheckListener{check, position ->
                when (position){
                    0 -> {
                        mBindView.chargeTypeTV.setTextColor(setFilterTextColor(check))
                        setRightDrawable(mBindView.chargeTypeTV, setFilterDrawable(check))
                    }
                    1 -> {
                        mBindView.parkingTypeTV.setTextColor(setFilterTextColor(check))
                        setRightDrawable(mBindView.parkingTypeTV, setFilterDrawable(check))
                    }
                    2 -> {
                        mBindView.pileStationTV.setTextColor(setFilterTextColor(check))
                        setRightDrawable(mBindView.pileStationTV, setFilterDrawable(check))
                    }
                }
            }
            // Rounds all four corners of the search bar by 10 dp again, undoing the square bottom
            // corners that showFilterPop sets while the popup hangs below it.
            setHideListener {
                mBindView.rlSearch.delegate.run {
                    cornerRadius_TL = SizeUtils.dp2px(10f)
                    cornerRadius_TR = SizeUtils.dp2px(10f)
                    cornerRadius_BL = SizeUtils.dp2px(10f)
                    cornerRadius_BR = SizeUtils.dp2px(10f)
                }
            }

            // reset Status
            setOnDismissListener {
                // Dismissing the popup returns all three headers to the normal colour and arrow,
                // whatever was chosen.
                resetFilterStatusView()
            }
        }
        // Click handlers for the search box, the three filter headers, the more-filters button and
        // the city label are set last, after the popup they open exists.
        filterItemClick()
    }

    private fun filterItemClick() {
        // Search clicks are tracked with the page label after the search page is opened.
        mBindView.layoutSearch.setOnClickListener {
            onClickSearch()
            TrackManager.searchBoxClick("地图页")
        }

        mBindView.chargeTypeLL.setOnClickListener {
            onClickChargeType()
        }

        mBindView.parkingTypeLL.setOnClickListener {
            onClickParkingType()
        }

        mBindView.pileStationLL.setOnClickListener {
            onClickPileType()
        }

        // The more-filters entry is tracked the same way after its page is opened.
        mBindView.moreFilterLL.setOnClickListener {
            onClickFilter()
            TrackManager.screenClick("地图页")
        }
        mBindView.llCity.setOnClickListener {
            onClickCity()
        }
    }

    /**
     * Tracks the city-list click and routes to the city page with the current city name. When the
     * label still shows the placeholder "城市" the name is null, and string templates insert null as
     * the text "null".
     */
    private fun onClickCity() {
        val properties: MutableMap<String, Any> = HashMap()
        properties["page_name"] = "地图页"
        DataTrackManager.newInstance().onClickDataTrackWithParams("city_list_click", properties)
        val cityName = if (mBindView.tvCity.text == "城市") null else mBindView.tvCity.text
        context?.let {
            UriRequest(it, "fleetingpower://dynamic-business/home?pageType=CityFilterPage&source=地图页&cityName&cityName=$cityName").run { Router.startUri(this) }
        }
    }

    private fun onClickFilter() {
        // Serialises the current filterCondition with the source "map" to JSON, then URL-encodes
        // it so it survives inside the query string. The single-argument URLEncoder.encode uses
        // the platform default charset. onFilterChanged only accepts events whose source is "map",
        // the same tag sent here.
        val encodeParams:String = URLEncoder.encode(JsonUtils.toJson(FilterPageParams(filterCondition, null, "map")))
        context?.let { UriRequest(it, "fleetingpower://dynamic-business/home?pageType=FilterPage&params=${encodeParams}").run { Router.startUri(this) } }
    }

    /**
     * Opens the search page with isFromMap=true; nothing happens when the fragment has no context.
     */
    private fun onClickSearch() {
        context?.let {
            UriRequest(it, "fleetingpower://dynamic-business/SearchStation?pageType=SearchPage&isFromMap=true").run { Router.startUri(this) }
        }
    }

    /**
     * Restores the normal colour and arrow on all three headers; it runs whenever the popup is
     * dismissed.
     */
    private fun resetFilterStatusView() {
        mBindView.chargeTypeTV.setTextColor(setFilterTextColor(false))
        setRightDrawable(mBindView.chargeTypeTV, setFilterDrawable(false))
        mBindView.parkingTypeTV.setTextColor(setFilterTextColor(false))
        setRightDrawable(mBindView.parkingTypeTV, setFilterDrawable(false))
        mBindView.pileStationTV.setTextColor(setFilterTextColor(false))
        setRightDrawable(mBindView.pileStationTV, setFilterDrawable(false))

    }

    /**
     * The header is highlighted before the guard. The popup opens only when at least three groups
     * have loaded and group 0 has tags, because index 0 is always charge type.
     */
    private fun onClickChargeType() {
        mBindView.chargeTypeTV.setTextColor(setFilterTextColor(true))
        setRightDrawable(mBindView.chargeTypeTV, setFilterDrawable(true))
        if (filterResult.size >= 3 && filterResult[0].tags.isNotEmpty()) {
            showFilterPop(filterResult[0], 0)
        }
    }


    /**
     * Same pattern as onClickChargeType for group 1, parking.
     */
    private fun onClickParkingType() {
        mBindView.parkingTypeTV.setTextColor(setFilterTextColor(true))
        setRightDrawable(mBindView.parkingTypeTV, setFilterDrawable(true))
        if (filterResult.size >= 3 && filterResult[1].tags.isNotEmpty()){
            showFilterPop(filterResult[1], 1)
        }
    }

    /**
     * Same pattern for group 2, pile station; all three handlers share the three-group size check.
     */
    private fun onClickPileType() {
        mBindView.pileStationTV.setTextColor(setFilterTextColor(true))
        setRightDrawable(mBindView.pileStationTV, setFilterDrawable(true))
        if (filterResult.size >= 3 && filterResult[2].tags.isNotEmpty()){
            showFilterPop(filterResult[2], 2)
        }
    }


    /**
     * The popup data and the plate-tips flag are refreshed even if the popup is already showing.
     * Only a popup that is not yet showing squares the bar's bottom corners and drops down, with
     * type telling it which group is open.
     */
    private fun showFilterPop(data: MapScreenTag.Result, type: Int) {
        popupWindow.setData(data, isShowPlateNoTips)
        if (!popupWindow.isShowing) {
            mBindView.rlSearch.delegate.run {
                cornerRadius_TL = SizeUtils.dp2px(10f)
                cornerRadius_TR = SizeUtils.dp2px(10f)
                cornerRadius_BL = SizeUtils.dp2px(0f)
                cornerRadius_BR = SizeUtils.dp2px(0f)
            }
            popupWindow.customShowAsDropDown(mBindView.rlSearch, type)
        }
    }

    /**
     * 生成图钉视图
     */
    private fun createMarkView(
        layoutResId: Int,
        data: Any,
        color: Int,
        drawableIds: Int
    ): View {
        // Inflated without a parent so it can be turned into a marker bitmap. Only
        // ChargeStationListBean data fills in the counts and price; any other type returns the
        // bare layout.
        val view = View.inflate(requireContext(), layoutResId, null)
        if (data is MapStationListBean.ChargeStationListBean) {
            // 快充空闲数
            val quickFreeCount = if (data.quickUnuseCount != null) {
                // A null count becomes 0, which also selects the faded colour in
                // getMarketTextColor.
                data.quickUnuseCount.toInt()
            } else 0
            // 慢充空闲数
            val slowFreeCount = if (data.slowUnuseCount != null) {
                data.slowUnuseCount.toInt()
            } else 0
            // 背景图
            val backDrawable =
                view.findViewById<View>(R.id.layout_marker_level_station)
            // The background resource selects the selected or unselected card; the caller passes
            // the matching price colour.
            backDrawable.setBackgroundResource(drawableIds)

            //快充
            val tvFast = view.findViewById<TextView>(R.id.tv_fast)
            val tvFastPrefix = view.findViewById<TextView>(R.id.tv_fast_prefix)
            val tvFastSuffix = view.findViewById<TextView>(R.id.tv_fast_suffix)

            // The prefix, suffix and number share one colour, so a station with no free fast
            // chargers shows the whole fast row faded.
            tvFastPrefix.setTextColor(getMarketTextColor(quickFreeCount))
            tvFastSuffix.setTextColor(getMarketTextColor(quickFreeCount))
            tvFast.setTextColor(getMarketTextColor(quickFreeCount))
            tvFast.text = quickFreeCount.toString()
            //慢充
            val tvSlow = view.findViewById<TextView>(R.id.tv_slow)
            val tvSlowPrefix = view.findViewById<TextView>(R.id.tv_slow_prefix)
            val tvSlowSuffix = view.findViewById<TextView>(R.id.tv_slow_suffix)

            // The slow row uses the same colour rule on its own count, so each row fades on its
            // own.
            tvSlowPrefix.setTextColor(getMarketTextColor(slowFreeCount))
            tvSlowSuffix.setTextColor(getMarketTextColor(slowFreeCount))
            tvSlow.setTextColor(getMarketTextColor(slowFreeCount))
            tvSlow.text = slowFreeCount.toString()
            // 价格部分
            val tvPrice: TextView = view.findViewById(R.id.tv_price)
            // The price text and its unit take the caller's colour: "#ffffff" on the selected card
            // and "#262626" on the normal one.
            tvPrice.text = data.displayPrice
            tvPrice.setTextColor(color)
            val tvPriceYuan: TextView = view.findViewById(R.id.tv_price_yuan)
            tvPriceYuan.setTextColor(color)
        }
        return view
    }

    /**
     * 图钉空闲数文字颜色
     */
    private fun getMarketTextColor(count: Int): Int {
        // A count above 0 uses the theme colour; 0 or less uses "#50FF5F0F", whose leading 0x50
        // byte is the alpha in Color.parseColor's #AARRGGBB form (80 of 255, about 31% opacity).
        return if (count > 0) {
            // 有空闲时
            ContextCompat.getColor(
                requireContext(),
                R.color.base_charge_main_style_new
            )
        } else {
            // 无空闲时
            Color.parseColor("#50FF5F0F")
        }

    }

    /**
     * @param latitude  维度
     * @param longitude 经度
     * @param loadMode  状态
     */
    fun loadData(latitude: Double, longitude: Double, loadMode: Int = MODE_STATION, distance: String = "", operatorCategory: String) {
        // The whole body is run through ThreadUtils.main, and the filter values are read when the
        // block runs, not when loadData is called.
        ThreadUtils.main({
            // 当前位置
            var centerLatitude = latitude
            var centerLongitude = longitude
            cityCondition?.let {
                centerLatitude = it.lat?.toDouble() ?: latitude
                centerLongitude = it.lon?.toDouble() ?: longitude
            }
            // MODE_DISTRICT asks for grouped stations at the possibly city-overridden centre.
            // Every other mode asks for the station list at the original coordinates, and the city
            // code, lat and lon are sent as separate fields.
            when (loadMode) {
                MODE_DISTRICT -> {
                    // 按区域显示
                    mPresenter?.getChargeStationGroup(
                        centerLatitude,
                        centerLongitude,
                        loadMode,
                        filterCondition?.chargeTypes ?: "",
                        filterCondition?.tags
                            ?: Collections.emptyList(),
                        formatDistance(distance)
                    )
                }
                else -> {
                    // MODE_DEFAULT, set by userCurrentLocation after a later fix, wipes every
                    // marker and switches lastRequestDataLevel to MODE_STATION. Later camera loads
                    // then stay at station level.
                    if (loadMode == MODE_DEFAULT) {
                        onClearMarkerState()
                        lastRequestDataLevel = MODE_STATION
                    }
                    // 电站级别
                    mPresenter?.getChargeStationList(
                        latitude,
                        longitude,
                        filterCondition?.chargeTypes ?: "",
                        filterCondition?.tags
                            ?: Collections.emptyList(),
                        formatDistance(distance),
                        filterCondition?.operators ?: "",
                        cityCondition?.code ?: "",
                        cityCondition?.lat ?: "",
                        cityCondition?.lon ?: ""
                    )
                }
            }
        })
    }

    /**
     * 搜索半径最小不小于5km
     */
    private fun formatDistance(distance: String): String {
        // An empty distance means half of the scale-bar span in km, with a floor of 5. For
        // example, 20 m per pixel over a 1040 px scale width gives 20800 m, then 10.4, then
        // "10.4". A given "3" becomes "5" and "20" becomes "20.0", since Double.toString adds
        // ".0". A non-numeric string throws NumberFormatException.
        return if (distance.isEmpty()) {
            val mapScale = getMapScale().toDouble() / 1000 / 2
            if (mapScale < 5) "5" else mapScale.toString()
        } else {
            val distanceInt = distance.toDouble()
            if (distanceInt < 5) "5" else distanceInt.toString()
        }
    }


    /**
     * The car plate list is fetched on every resume. MapView needs its lifecycle calls forwarded
     * by hand, so onResume, onPause and onDestroy each pass through to it.
     */
    override fun onResume() {
        super.onResume()
        mPresenter?.getUserCarPlateNoList()
        mBindView.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBindView.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        mBindView.mapView.onDestroy()
    }

    /**
     * The name comes from the presenter's getCurrentCity, which initData and the location button
     * both call.
     */
    override fun showCurrentCity(cityName: String?) {
        mBindView.tvCity.text = cityName
    }

    /**
     * onClickCity treats this exact placeholder text as "no city selected".
     */
    override fun showCityLocationError() {
        mBindView.tvCity.text = "城市"
    }

    /**
     * 首次加载定位当前位置发起网络请求
     */
    private var firstLoadFinish = false

    /**
     * 当前中心点坐标
     */
    var currentLat: Double = 0.toDouble()
    /**
     * currentLat and currentLng start at 0.0. They are updated by location fixes, search results
     * and feedbackMap, and used as the centre for filter reloads and the empty-result fallback.
     */
    var currentLng: Double = 0.toDouble()

    /**
     * The first fix after firstLoadFinish was cleared loads district data within "20" km of the
     * fix. Later fixes animate to station zoom and set lastRequestDataLevel to MODE_DEFAULT, so
     * the resulting camera-finish load clears old markers and switches to station level.
     */
    override fun userCurrentLocation(aMapLocation: AMapLocation?) {
        aMapLocation?.run {
            if (!firstLoadFinish) {
                // 首页首次定位加载电站列表
                loadData(latitude, longitude, MODE_DISTRICT, "20", operatorCategory)
            } else {
                // 更新中心点为当前位置
                zoomCamera(LatLng(latitude, longitude), SCALE_LEVEL_STATION)
                lastRequestDataLevel = MODE_DEFAULT
            }
            currentLat = latitude
            currentLng = longitude
            // Set only after the first-fix load has been requested, which opens the gate in
            // onCameraChange and onCameraChangeFinish. The fix is then stored in LocationManager
            // as strings for requestStationInfo.
            firstLoadFinish = true
            LocationManager.setLatitude(latitude.toString())
            LocationManager.setLongitude(longitude.toString())
        }
    }

    /**
     * 清除上次请求缓存起来的数据
     */
    private fun clearCacheMarker() {
        // Empties the three temporary id sets so each call to addStationMarker starts its
        // comparison from nothing.
        cacheMarker.clear()
        cacheMarkerSecond.clear()
        cacheMarkerSubtract.clear()
    }

    /**
     * Applies one station-list reply: markers already cached are kept, new beans get markers, and
     * cached markers missing from the reply are removed. Marker identity is the bean's hashCode
     * throughout.
     */
    override fun addStationMarker(list: List<MapStationListBean.ChargeStationListBean>) {
        onHideCareView()
        if (list.isEmpty()) {
            clearCacheMarker()
            cacheMarkerHashMap.clear()
            // Passing true to AMap's clear keeps the my-location layer while every marker,
            // including the centre tips marker, is removed.
            aMap.clear(true)
            // 首次加载无电站时提示
            if (firstLoadChargeList) {
                // The flag is cleared before the retry. A second empty reply then only clears the
                // map and plays the jump animation, instead of retrying again.
                firstLoadChargeList = false
                mBindView.tvMapToast.text = "附近暂无电站"
                mapToastShowAnim.start()
                mHandler.postDelayed({
                    mapToastHideAnim.start()
                }, 2000)
                // 加载充电桩图点
                loadData(currentLat, currentLng, MODE_STATION, "10", operatorCategory)
                // Falls back to a station-level request within 10 km of currentLat and currentLng
                // and zooms out to 11.5; zoomCamera still prefers the city centre when one is
                // chosen.
                zoomCamera(LatLng(currentLat, currentLng), 11.5f)
            }
            startJumpAnimation()
            return
        }
        // A cached marker is left on the map untouched and only its id is recorded as present in
        // this reply; the remaining beans get new markers through addMarkToMap.
        list.forEach {

            /**
             *  从缓存中查找图钉
             */
            val marker = cacheMarkerHashMap[it.hashCode()]

            // 缓存中存在的则不重新加入地图
            if (marker != null) {
                // 新数据
                cacheMarkerSecond.add(marker.getObject().hashCode())
                // return@forEach skips to the next bean; it does not leave addStationMarker.
                return@forEach
            }

            // 点击缓存
            val clickHistory = clickStationHistory[it.hashCode()]

            // 上次点击记录
            if (lastClickStationId == it.hashCode()) {
                // The last clicked station is drawn again with the selected card and isClick true,
                // so it is raised to the top and becomes currentClickMarker again.
                cacheMarkerSecond.add(
                    addMarkToMap(
                        it.stationLat, it.stationLng,
                        createMarkView(
                            R.layout.map_marker_level_station,
                            it, Color.parseColor("#ffffff"),
                            R.drawable.map_station_market_card_selected
                        ), it, true, true
                    )?.getObject().hashCode() ?: 0
                )
            } else {
                // Every other new station gets the unselected card with animation; both branches
                // of the click-history check build the same view.
                cacheMarkerSecond.add(
                    addMarkToMap(
                        it.stationLat, it.stationLng,
                        if (clickHistory) {
                            createMarkView(
                                R.layout.map_marker_level_station,
                                it, Color.parseColor("#262626"),
                                R.drawable.map_station_market_card
                            )
                        } else {
                            createMarkView(
                                R.layout.map_marker_level_station,
                                it, Color.parseColor("#262626"),
                                R.drawable.map_station_market_card
                            )
                        }, it, false, true
                    )?.getObject().hashCode() ?: 0
                )
            }
        }
        // Stops before the comparison, jump animation and automatic click when the cache holds
        // nothing.
        if (cacheMarkerHashMap.isNullOrEmpty()) return
        // cacheMarker takes every cached id, old and new. For example, cached {A,B,C} plus new D
        // with reply {B,D} leaves the difference {A,C}, and those two markers are removed.
        cacheMarkerHashMap.forEach { (_, any) ->
            cacheMarker.add(any.getObject().hashCode())
        }

        // 对比上次数据
        cacheMarkerSubtract = cacheMarker.subtract(cacheMarkerSecond).toMutableSet()

        cacheMarkerSubtract.forEach {
            // The set holds Int ids, and an Int's hashCode is its own value, so this looks up the
            // same key.
            val marker = cacheMarkerHashMap[it.hashCode()]
            marker?.remove()
            cacheMarkerHashMap.remove(it.hashCode())
        }
        // The temporary sets are emptied so the next reply starts from an empty comparison.
        clearCacheMarker()

        // Plays the bounce on a fresh centre marker after each non-empty batch.
        startJumpAnimation()

        // Only the first non-empty reply after a reset auto-clicks the first station. The tracking
        // flag is set first so that click is not tracked, and a missing cache entry reaches
        // onMarkerClick as null.
        if (firstLoadChargeList) {
            firstLoadChargeList = false
            firstLoadExcludeDataTrack = true
            if (list.isNotEmpty()) {
                // 自动点击气泡
                onMarkerClick(cacheMarkerHashMap[list[0].hashCode()])
            }
        }
    }


    /**
     * The presenter decides whether route entry points are shown. Both buttons open their route
     * screen only for a logged-in user and start the login flow otherwise.
     */
    override fun showRouteFunc(show: Boolean) {
        if (show) {
            mBindView.vStartRoute.setOnClickListener {
                TrackManager.mapClick("导航")
                if (UserService.checkLogin()) {
                    // The route caller's observable is subscribed here and handed to add, the same
                    // way as the detail screen.
                    add(
                        ComponentService.getRouteCaller(activity)
                        .startInputAddressActivity().subscribe()
                    )
                } else {
                    KuaiDianGYLogin.gylogin(activity, "")
                }
            }
            mBindView.vStartRoutePathList.setOnClickListener {
                TrackManager.mapClick("路线")
                if (UserService.checkLogin()) {
                    add(
                        ComponentService.getRouteCaller(activity)
                        .startSaveRouteActivity().subscribe()
                    )
                } else {
                    KuaiDianGYLogin.gylogin(activity, "")
                }
            }
            // visible and gone come from the base class and are applied to both route views
            // together.
            visible(mBindView.vStartRoute, mBindView.vStartRoutePathList)
        } else {
            gone(mBindView.vStartRoute, mBindView.vStartRoutePathList)
        }
    }

    /**
     * Ignored entirely when fewer than three groups arrive, so filterCondition and filterResult
     * are not replaced in that case. Otherwise each tag's checkFlag and confirmFlag follow whether
     * the preference stored under its group's screenType (as a string key) contains its tagId.
     */
    override fun showMapScreenTagList(tagList: List<MapScreenTag.Result>, filterCondition: UserPreference) {
        if (tagList.size < 3) {
            return
        }
        this.filterCondition = filterCondition
        filterResult = tagList
        for (i in tagList.indices) {
            val result: MapScreenTag.Result = tagList[i]
            for (n in result.getTags().indices) {
                // The same preference lookup is done again for every tag. Groups with no stored
                // preference or null values keep their current flags.
                val condition: UserPreference.Preference? = filterCondition?.preferences?.get(result.screenType.toString())
                condition?.run {
                    if (values != null){
                        result.getTags()[n].checkFlag = values.contains(result.getTags()[n].tagId)
                        result.getTags()[n].confirmFlag = values.contains(result.getTags()[n].tagId)
                    }
                }
            }
        }

        // Header text is refreshed only for groups that have tags; an empty group keeps its
        // current label.
        if (tagList[0].tags.isNotEmpty()){
            mBindView.chargeTypeTV.text = parseGroupName(tagList[0])
        }
        if (tagList[1].tags.isNotEmpty()) {
            mBindView.parkingTypeTV.text = parseGroupName(tagList[1])
        }
        if (tagList[2].tags.isNotEmpty()) {
            mBindView.pileStationTV.text = parseGroupName(tagList[2])
        }
    }

    /**
     * Returns the comma-joined names of checked tags when some but not all are checked, or when
     * screenType is 70 or 80 and any are checked. Otherwise it returns groupName. For example, [A
     * checked, B, C checked] gives "A,C", and all checked in another screenType gives groupName.
     */
    private fun parseGroupName(result: MapScreenTag.Result): String {
        var groupName: String
        if (result.tags.isNotEmpty()) {
            val filterTags = result.getTags()
                .filter { it.checkFlag == true }
                .toList()

            if ((filterTags.size != result.getTags().size && filterTags.isNotEmpty())
                || (result.screenType == 70 && filterTags.isNotEmpty())
                || (result.screenType == 80 && filterTags.isNotEmpty())
            ){
                groupName = ""
                filterTags.forEach {
                    groupName += "${it.tagName},"
                }
                // Removes the final comma appended by the loop, so one checked tag "A" gives "A"
                // rather than "A,".
                if (groupName.endsWith(",")) {
                    groupName = groupName.substring(0, groupName.length - 1)
                }
            }else {
                groupName = result.groupName
            }
        }else{
            groupName = result.groupName
        }
        return groupName
    }

    override fun showUserCarPlateNoTipsView(tipsFlag: Boolean) {
        // Only stored here; showFilterPop passes it to the popup the next time a group opens.
        isShowPlateNoTips = tipsFlag
    }

    override fun showStationCardInfo(data: MapChargeStationInfo?) {
        // Hiding first means that a card already showing is hidden and shown again with the new
        // station's data.
        if (mChargeStationCardView.isShown()) {
            mChargeStationCardView.hide()
        }
        mChargeStationCardView.setMapChargeStationInfo(data)
        mChargeStationCardView.show()
    }

    override fun mapToast(toast: String?, toastType: Int) {

        // A null toast does nothing. Type 0 shows only while toastShowState is false, and any
        // other type always shows.
        toast?.run {
            if (toastType == 0) {
                if (toastShowState) return
            }

            toastShowState = true
            mBindView.tvMapToast.text = toast
            mapToastShowAnim.start()
            mHandler.postDelayed({
                mapToastHideAnim.start()
            }, 2000)
            // After the toast, the camera jumps without animation to the my-location fix at zoom
            // 11.2, and only when the map already has a fix.
            val location = aMap.myLocation
            location?.let {
                aMap.moveCamera(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(
                            LatLng(location.latitude, location.longitude),
                            11.2f, 0f, 0f
                        )
                    )
                )
            }
        }
    }

    /**
     * Before the first fix this is ignored; afterwards each finished move feeds
     * stationListSubject, which triggers loadData.
     */
    override fun onCameraChangeFinish(p0: CameraPosition?) {
        if (!firstLoadFinish) return
        p0?.let {
            stationListSubject.onNext(p0)
        }
    }

    /**
     * The scale label is recomputed only when zoom changes: scalePerPixel times scaleWidth. For
     * example, 0.5 m × 1000 px gives "500m", and 12.34 m × 1000 px gives "12.3km". Above 25000 m
     * the scale row is hidden. String.format uses the default locale, so the decimal separator
     * follows it.
     */
    override fun onCameraChange(p0: CameraPosition?) {
        if (!firstLoadFinish) return
        p0?.let {
            if (p0.zoom != currentZoomLevel) {
                val intervalMetersDistance =
                    aMap.scalePerPixel * scaleWidth
                if (intervalMetersDistance > 25000) {
                    mBindView.llCurrentScale.visibility = View.GONE
                } else {
                    mBindView.llCurrentScale.visibility = View.VISIBLE
                }
                mBindView.tvCurrentScale.text = if (intervalMetersDistance < 1000) {
                    "${intervalMetersDistance.toInt()}m"
                } else {
                    "${String.format("%.1f", intervalMetersDistance / 1000f)}km"
                }
                currentZoomLevel = p0.zoom
                currentScaleSubject.onNext(1)
            }
            // Any camera movement hides the card, including the animations started by zoomCamera
            // and userCurrentLocation.
            if (mChargeStationCardView.isShown()) {
                mChargeStationCardView.hide()
            }
        }
    }

    /**
     * 针对中心移动加loading效果
     */
    private fun addMarkerInScreenCenter() {
        // The previous tips marker is removed so only one exists. The new one has no position of
        // its own; it is placed by screen pixels where the camera target projects, which puts it
        // at the screen centre.
        locationMarker?.remove()
        val centerLatLng = aMap.cameraPosition.target
        val screenPosition = aMap.projection.toScreenLocation(centerLatLng)
        locationMarker = aMap.addMarker(
            MarkerOptions()
                .anchor(0.5f, 0.5f)
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.rn_map_location_tips))
        )
        locationMarker?.setPositionByPixels(screenPosition.x, screenPosition.y)
    }

    /**
     * 开始进行tips上下移动动画
     */
    private fun startJumpAnimation() {
        // Creates a fresh centre marker, then targets the map point 125 px above it on screen for
        // a short up-and-back motion.
        addMarkerInScreenCenter()
        locationMarker?.run {
            // 获取在地图上的屏幕坐标点
            val latLng = this.position
            val point = aMap.projection.toScreenLocation(latLng)

            // 记录开始移动时的坐标位置
            point.y -= 125
            // The shifted screen point is turned back into a LatLng because TranslateAnimation
            // takes a map coordinate.
            val target = aMap.projection.fromScreenLocation(point)

            // 执行动画，参数为要移动的坐标
            val animation: Animation = TranslateAnimation(target)
            // The motion rises linearly to the target in the first half and comes back in the
            // second: x=0.25 gives 0.5, x=0.5 gives 1, x=0.75 gives 0.5 and x=1 gives 0. Over 600
            // ms the marker ends where it started.
            animation.setInterpolator(Interpolator { x ->
                if (x <= 0.5f) {
                    x * 2f
                } else {
                    (1f - x) / (1 - 0.5f)
                }
            })
            animation.setDuration(600)
            // 显示动画效果
            setAnimation(animation)
            startAnimation()
        }
    }

    /**
     * Returning true tells the map the click was handled. The tips marker has no attached object,
     * so clicking it only reaches the tracking step.
     */
    override fun onMarkerClick(marker: Marker?): Boolean {

        if (firstLoadExcludeDataTrack) {
            firstLoadExcludeDataTrack = false
        } else {
            TrackManager.mapClick("气泡")
        }

        marker?.run {
            // 获取标记的目标数据
            val markerData = getObject()

            // The clicked bean leaves the cache and becomes lastClickStationId. Any previous
            // selection is replaced by an unselected marker, a new selected marker is added, the
            // clicked marker is removed, details are requested and the click is stored in
            // clickStationHistory.
            if (markerData is MapStationListBean.ChargeStationListBean) {
                // 当前缓存map中移除
                cacheMarkerHashMap.remove(markerData.hashCode())
                // 记录上次点击marker
                lastClickStationId = markerData.hashCode()
                // 记录前后点击的地图上的同一个坐标点
                val lastMarkData = if (currentClickMarker != null) {
                    currentClickMarker?.getObject()
                } else {
                    null
                }

                // 修改上次点击的图标颜色
                if (lastMarkData is MapStationListBean.ChargeStationListBean) {
                    // Replacing the icon means removing the old marker and adding a new one; the
                    // comment in the code below gives the reason for rebuilding instead of
                    // changing it in place.
                    currentClickMarker?.remove()
                    // 重新生成图钉替换旧的，防止叠帧
                    cacheMarkerHashMap.remove(lastMarkData.hashCode())
                    addMarkToMap(
                        lastMarkData.stationLat, lastMarkData.stationLng,
                        createMarkView(
                            R.layout.map_marker_level_station,
                            lastMarkData, Color.parseColor("#262626"),
                            R.drawable.map_station_market_card
                        ), lastMarkData, false, false
                    )
                }

                // 修改当前点击的图标颜色(直接修改有叠帧bug)
                addMarkToMap(
                    markerData.stationLat, markerData.stationLng,
                    createMarkView(
                        R.layout.map_marker_level_station,
                        markerData, Color.parseColor("#ffffff"),
                        R.drawable.map_station_market_card_selected
                    ), markerData, true, false
                )

                // 把之前的移除
                remove()

                // 查询电站具体信息
                requestStationInfo(markerData)

                // 点击缓存
                clickStationHistory.put(markerData.hashCode(), true)
            }
        }
        // Returned for null and non-station markers as well, so no marker click falls through to
        // the map's default handling.
        return true
    }

    /**
     * 请求电站详细信息
     */
    private fun requestStationInfo(data: MapStationListBean.ChargeStationListBean) {
        // Uses the stored device coordinates from LocationManager, not the camera or search
        // centre, and the current chargeType filter.
        mPresenter?.getChargeStationDetail(
            data.sysStationId,
            LocationManager.getLatitude(),
            LocationManager.getLongitude(),
            chargeType
        )
    }

    override fun onMapLoaded() {
        // Hides the loading shown in initData; location is started only now, so the first fix
        // arrives after the map can accept camera updates.
        hideLoading()
        // 加载地图完成后开始定位
        mPresenter?.startLocation()
    }

    /**
     * Metres covered by the scale-bar width, truncated to Int; formatDistance halves it for the
     * search radius.
     */
    private fun getMapScale(): Int = (aMap.scalePerPixel * scaleWidth).toInt()

    /**
     * 缩放camera
     */
    private fun zoomCamera(latLng: LatLng, scaleLevel: Float) {
        // The local copy can be overwritten: a chosen city always replaces the requested point, so
        // after a city change every zoom goes to the city centre.
        var latLng = latLng
        cityCondition?.run {
            val centerLatitude = lat.toDouble()
            val centerLongitude = lon.toDouble()
            latLng = LatLng(centerLatitude, centerLongitude)
        }
        // The animated move ends in onCameraChangeFinish, which triggers the load once
        // firstLoadFinish is true.
        aMap.animateCamera(
            CameraUpdateFactory.newCameraPosition(CameraPosition(latLng, scaleLevel, 0f, 0f))
        )
    }

    /**
     * 添加图钉到地图上
     */
    private fun addMarkToMap(
        latitude: Double,
        longitude: Double,
        markerView: View,
        data: MapStationPriceBean,
        isClick: Boolean, needAnimation: Boolean
    ): Marker {
        // The marker is drawn from the inflated view with zIndex 1 and a centred anchor. The bean
        // attached with setObject is what onMarkerClick reads and what the cache key is computed
        // from.
        val markerOptions = aMap.addMarker(
            MarkerOptions()
                .position(LatLng(latitude, longitude))
                .icon(BitmapDescriptorFactory.fromView(markerView))
                .zIndex(1f)
                .anchor(0.5f, 0.5f)
        )
        markerOptions.setObject(data)

        // 如果价格发生变化就重新生成一份新的数据替换
        val oldMarker = cacheMarkerHashMap[data.hashCode()]
        // For non-click calls, an older cached marker for the same key is removed from the map
        // only when its displayPrice differs from the new bean's.
        if (oldMarker != null && !isClick) {
            val oldData = oldMarker.getObject()
            if (oldData is MapStationPriceBean && oldData.displayPrice != data.displayPrice) {
                oldMarker.remove()
            }
        }

        // The new marker always takes over the cache entry for this key, whether or not an older
        // one was removed.
        cacheMarkerHashMap[data.hashCode()] = markerOptions
        // New batch markers grow from scale 0 to 1 over 300 ms; markers rebuilt on click pass
        // false and appear at once.
        if (needAnimation) {
            val animation: Animation = ScaleAnimation(0f, 1f, 0f, 1f)
            animation.setDuration(300)
            markerOptions.setAnimation(animation)
            markerOptions.startAnimation()
        }
        // A selected marker is raised above the others and becomes currentClickMarker, which
        // onMarkerClick swaps back to the unselected style on the next click.
        if (isClick) {
            markerOptions.setToTop()
            currentClickMarker = markerOptions
            return markerOptions
        }
        return markerOptions
    }

    /**
     * 每次离开地图重置选中状态
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // Hiding wipes the markers and selection and re-arms the empty-result fallback. Showing
        // clears firstLoadFinish, refetches tags and plates, and resets the charge type and tag
        // lists. It also sends an empty smart filter with operator category "0".
        super.onHiddenChanged(hidden)
        if (hidden) {
            onClearMarkerState()
            firstLoadChargeList = true
            LocationService().releaseOnce()
            LogUtils.e("==========================")
        } else {
            TrackManager.homeMapPageView()
            firstLoadFinish = false
            // Location is restarted only when the map already has a my-location fix; otherwise
            // camera callbacks stay blocked until another fix arrives.
            if (aMap.myLocation != null) {
                mPresenter?.startLocation()
            }
            mPresenter?.mapScreenTagList()
            mPresenter?.getUserCarPlateNoList()
            parkingTagList.clear()
            pileTagList.clear()
            otherTagList.clear()
            totalTagList.clear()
            chargeType = ""
            chargeTypeName = "全部"
            resetTextColor(mBindView.parkingTypeTV, false)
            resetTextColor(mBindView.pileStationTV, false)
            mPresenter?.updateSmartFilter(chargeType, chargeTypeName, Collections.emptyList(), "0")
        }
    }

    /**
     * Sets a header's text colour and arrow from the same flag, keeping the two in step.
     */
    private fun resetTextColor(textView: TextView, isBlack: Boolean) {
        textView.setTextColor(setFilterTextColor(isBlack))
        setRightDrawable(textView, setFilterDrawable(isBlack))
    }

    /**
     * 重置地图数据
     */
    private fun onClearMarkerState() {
        // 重置所有标签数据
        aMap.clear(true)
        // Hides the card and forgets the cached markers, click history, toast gate and current
        // selection, so the next reply rebuilds every marker in the unselected style.
        mChargeStationCardView.hide()
        cacheMarkerHashMap.clear()
        clickStationHistory.clear()
        toastShowState = false
        lastClickStationId = -1
        currentClickMarker = null
    }

    private fun onHideCareView() {
        // Hides only the station card; markers and caches are left as they are.
        mChargeStationCardView.hide()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only RESULT_OK results that carry an Intent are handled, and only the two request codes
        // below.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                REQUEST_CODE_SEARCH -> {
                    onHideCareView()
                    firstLoadChargeList = true
                    val bundle: Bundle? = data.extras
                    bundle?.let {
                        val latitude = bundle.getString(KEY_LATITUDE)
                        val longitude = bundle.getString(KEY_LONGITUDE)
                        LogUtils.e("$latitude")
                        LogUtils.e("$longitude")
                        if (!latitude.isNullOrEmpty() && !longitude.isNullOrBlank()) {
                            currentLat = latitude.toDouble()
                            currentLng = longitude.toDouble()
                            if (isFirstSearch) {
                                zoomCamera(
                                    LatLng(
                                        currentLat,
                                        currentLng
                                    ), SCALE_LEVEL_STATION
                                )
                                isFirstSearch = false
                            } else {
                                loadData(
                                    currentLat,
                                    currentLng,
                                    lastRequestDataLevel,
                                    operatorCategory = operatorCategory
                                )
                                aMap.moveCamera(
                                    CameraUpdateFactory.newCameraPosition(
                                        CameraPosition(
                                            LatLng(currentLat, currentLng),
                                            SCALE_LEVEL_STATION, 0f, 0f
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
                // Requires extras and at least three filter groups, because groups 0 to 2 are
                // indexed directly. A missing pileId keeps the current chargeType, and a missing
                // pileName falls back to "快充".
                REQUEST_CODE_SMART_FILTER -> {
                    val bundle: Bundle? = data.extras
                    if (bundle != null && filterResult.size >= 3) {

                        onHideCareView()
                        // 智能筛选结果
                        chargeType = bundle.getString(KEY_PILE_ID) ?: chargeType
                        var chargeTypeName: String? = bundle.getString(KEY_PILE_NAME)
                        if (chargeTypeName == null) {
                            chargeTypeName = "快充"
                        }

                        mBindView.chargeTypeTV.text = chargeTypeName
                        this.chargeTypeName = chargeTypeName
                        isQuickCharge(chargeType)

                        val tagIds: ArrayList<String> =
                            bundle.getStringArrayList(KEY_TAG_LIST) ?: arrayListOf()
                        val tagItemList: ArrayList<ChargeSmartFilter.ResultBean> =
                            bundle.getSerializable(KEY_TAG_ITEM_LIST) as ArrayList<ChargeSmartFilter.ResultBean>
                        // getString returns null for a missing key, and toString on that null
                        // gives the text "null".
                        operatorCategory =  bundle.getString(KEY_TAG_OPERATOR_CATEGORY).toString()

                        /**
                         * 首先清空筛选条件
                         */
                        parkingTagList.clear()
                        pileTagList.clear()
                        otherTagList.clear()
                        totalTagList.clear()

                        if (tagIds.isNotEmpty()) {
                            totalTagList.addAll(tagIds)
                        }
                        // Every charge-type tag is unchecked, then each tag whose id equals
                        // chargeType once hyphens are removed is checked again. For example, a
                        // tagId "-1" matches chargeType "1".
                        if (filterResult[0].tags.isNotEmpty()) {
                            filterResult[0].tags.run {
                                forEach {
                                    it.checkFlag = false
                                    it.confirmFlag = false
                                }
                                forEach {
                                    if (it.tagId?.replace("-","") == chargeType){
                                        it.checkFlag = true
                                        it.confirmFlag = true
                                    }
                                }
                            }
                        }
                        // Rebuilds parkingTagList and pileTagList and their headers from the
                        // returned items. The two lists must be filled before otherTagList is
                        // computed below.
                        onSyncFilterResult(
                            filterResult[1],
                            tagItemList,
                            mBindView.parkingTypeTV, 1
                        )
                        onSyncFilterResult(
                            filterResult[2],
                            tagItemList,
                            mBindView.pileStationTV, 2
                        )


                        // The presenter and the reload both receive totalTagList, which still
                        // holds the raw tagIds at this point.
                        mPresenter?.updateSmartFilter(chargeType, chargeTypeName, totalTagList, operatorCategory)

                        loadData(currentLat,currentLng, lastRequestDataLevel, "", operatorCategory)

                        // 主要是区分“停车位”“充电站”
                        otherTagList.addAll(totalTagList)
                        // otherTagList is the returned tags with the parking and pile ids removed.
                        // For example, [p1, s1, x] with parking [p1] and pile [s1] leaves [x].
                        otherTagList.removeAll(parkingTagList)
                        otherTagList.removeAll(pileTagList)

                        var tagIdsStr = ""
                        val stringBuilder = StringBuilder()
                        // Joins the ids with commas and drops the last one: ["a","b"] gives "a,b",
                        // and an empty list keeps "".
                        if (tagIds.isNotEmpty()) {
                            for (id in tagIds) {
                                stringBuilder.append(id + ",")
                            }
                            tagIdsStr =
                                stringBuilder.toString().substring(0, stringBuilder.toString().length - 1)
                        }
                        this.tagIdsStr = tagIdsStr
                        TrackManager.mapScreeningTagsClick(tagIdsStr, chargeType)
                    }
                }
            }
        }
    }

    /**
     * Last joined smart-filter tag ids; it is written after each smart-filter result.
     */
    private var tagIdsStr = ""

    /**
     * Only the returned item whose screenType matches this group changes it. An empty contentList
     * checks tags[0], shows groupName in the normal style and clears that group's list. Otherwise
     * matching tags are checked and their ids added, and the header shows the single name or
     * groupName, highlighted.
     */
    private fun onSyncFilterResult(filterResult: MapScreenTag.Result,
                                   tagItemList: List<ChargeSmartFilter.ResultBean>,
                                   textView: TextView, position: Int
    ) {
        if (filterResult.tags.isNotEmpty()) {
            tagItemList.forEach { item ->
                // 同步不同分组下的状态
                if (filterResult.screenType == item.screenType) {
                    filterResult.getTags().forEach {
                        it.checkFlag = false
                        it.confirmFlag = false
                    }
                    if (item.contentList.isNullOrEmpty()) {
                        filterResult.tags[0].checkFlag = true
                        filterResult.tags[0].confirmFlag = true
                        textView.text = filterResult.groupName
                        resetTextColor(textView, false)
                        when (position) {
                            1 -> this.parkingTagList.clear()
                            2 -> this.pileTagList.clear()
                        }
                    } else {
                        // Tags with an empty id are skipped; each remaining tag is checked and
                        // recorded once for every content entry with the same id.
                        filterResult.getTags().filter { !it.tagId.isNullOrEmpty() }.forEach { filterTag ->
                            item.contentList.forEach { content ->
                                if (filterTag.tagId == content.id) {
                                    filterTag.checkFlag = true
                                    filterTag.confirmFlag = true
                                    when (position) {
                                        1 -> this.parkingTagList.add(filterTag.tagId ?: "")
                                        2 -> this.pileTagList.add(filterTag.tagId ?: "")
                                    }
                                }
                            }
                        }
                        if (item.contentList.size == 1) {
                            textView.text = item.contentList[0].name
                        } else {
                            textView.text = filterResult.groupName
                        }
                        resetTextColor(textView, true)
                    }
                }
            }
        }
    }

    /**
     * 将地图中心移动到指定坐标
     */
    private fun feedbackMap(lat: String, lng: String) {
        onHideCareView()
        firstLoadChargeList = true
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
            currentLat = lat.toDouble()
            currentLng = lng.toDouble()
            if (isFirstSearch) {
                zoomCamera(
                    LatLng(
                        currentLat,
                        currentLng
                    ), SCALE_LEVEL_STATION
                )
                isFirstSearch = false
            } else {
                this.loadData(
                    currentLat, currentLng,
                    lastRequestDataLevel, operatorCategory = operatorCategory
                )
                zoomCamera(
                    LatLng(currentLat, currentLng), SCALE_LEVEL_STATION
                )
            }
        }
    }

    /**
     * Inflated without a parent and bound through data binding; the !! throws if the layout yields
     * no binding.
     */
    override fun setContentView(): View {
        val rootview: View =
            layoutInflater.inflate(R.layout.map_fragment_charge_map, null)
        mBindView = DataBindingUtil.bind<MapFragmentChargeMapBinding>(rootview)!!
        return rootview
    }


    override fun addImmersionBarSettings() {
        super.addImmersionBarSettings()
        // Dark status-bar icons, and the content is not inset for system windows, so the map
        // extends under the status bar.
        mImmersionBar?.run {
            statusBarDarkFont(true)
            fitsSystemWindows(false)
        }
    }

    override fun isImmersionBarEnabled(): Boolean {
        return true
    }

    override fun initData() {
        // The loading shown here is hidden in onMapLoaded. Each presenter call below is skipped
        // silently if mPresenter is null.
        showLoading("")
        MapPresenter(this)
        mPresenter?.mapScreenTagList()
        mPresenter?.checkRouteEnable()
        mPresenter?.getUserCarPlateNoList()
        mPresenter?.getCurrentCity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // MapView must get onCreate with the saved state before other calls reach it. EventBus
        // registration here is paired with unregister in onDestroyView.
        mBindView.mapView.onCreate(savedInstanceState)
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        TrackManager.homeMapPageView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 切换城市，重新加载数据
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCityFilterChanged(event: CityChangedEvent) {
        // Only events from "地图页" with a city are handled. firstLoadFinish is cleared, so camera
        // callbacks are ignored until the next location fix, and null coordinates become "", which
        // feedbackMap ignores.
        if (event.source == "地图页" && event.city != null) {
            firstLoadFinish = false
            showCurrentCity(event.city.name)
            cityCondition = event.city
            cityCondition?.run { feedbackMap(lat ?: "", lon ?: "") }
        }
    }

    /**
     * 筛选条件发生改变
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFilterChanged(event: PreferenceChangedEvent) {
        // Only events tagged "map", as sent by onClickFilter, are applied. The preference is
        // applied to the loaded groups (ignored when fewer than three exist) and stations are then
        // reloaded at the current centre.
        if (event.source != "map") return
        showMapScreenTagList(filterResult, event.preference)
        loadData(currentLat,currentLng, lastRequestDataLevel, "", operatorCategory)
    }

    /**
     * Holds the bundle keys read in onActivityResult, the request codes, the load modes (0
     * station, -1 default, 1 district), the station zoom level and a shared instance.
     */
    companion object {
        // 智能筛选charge_type
        private const val KEY_PILE_ID = "pileId"

        // 智能筛选charge_name
        private const val KEY_PILE_NAME = "pileName"

        // 智能筛选tag
        private const val KEY_TAG_LIST = "tagIds"

        // 智能筛选tag
        private const val KEY_TAG_ITEM_LIST = "tagList"

        // 智能筛选运营商类别
        private const val KEY_TAG_OPERATOR_CATEGORY = "operatorCategory"

        // 查询电站纬度
        private const val KEY_LATITUDE = "latitude"

        // 查询电站经度
        private const val KEY_LONGITUDE = "longitude"

        /**
         * 单例实例
         */
        val instance = SingletonHolder.holder

        // 按电站显示
        const val MODE_STATION = 0

        // 默认
        const val MODE_DEFAULT = -1

        // 按区域显示
        const val MODE_DISTRICT = 1

        /**
         * 显示电站级别缩放大小
         */
        private const val SCALE_LEVEL_STATION = 14.25f

        /**
         * 搜索Activity请求码
         */
        private const val REQUEST_CODE_SEARCH = 1000

        /**
         * 智能筛选Activity请求码
         */
        private const val REQUEST_CODE_SMART_FILTER = 2000
    }

    /**
     * Kotlin initialises this object on first access, so the shared MapFragment is created once,
     * the first time instance is read.
     */
    private object SingletonHolder {
        val holder: MapFragment = MapFragment()
    }
}
