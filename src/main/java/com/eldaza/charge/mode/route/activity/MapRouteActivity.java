/*
 * Shows a driving route between two points on an AMap map, along with the charge stations on that
 * route. The start and end come from the launch uri or a saved bundle, pass through initDataInfo
 * into mRouterInfo, and are read by init, the route queries and the presenter's station and save
 * calls. startRouter queries a shortest-time route and a second-strategy route together, draws
 * both, highlights the one picked by mRouteStrategy, and sends that route's points (kept in
 * selectRouterPathList) to the presenter for stations. Stations come back through the
 * MapRouteContract.View callbacks as image markers; tapping one restyles it as selected, tracked
 * in lastClickedMarker, and the detail reply fills a floating ChargeStationInfoView.
 */
package com.eldaza.charge.mode.route.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.request.target.SimpleTarget;
import com.eldaza.charge.mode.common.bean.MapChargeStationInfo;
import com.eldaza.charge.mode.common.widget.ChargeStationCardView;
import com.eldaza.charge.mode.route.R;
import com.eldaza.charge.mode.route.R2;
import com.eldaza.charge.mode.route.adapter.OnChargeItemClickListener;
import com.eldaza.charge.mode.route.bean.DriveRouteWrapperResult;
import com.eldaza.charge.mode.route.bean.RouterInfo;
import com.eldaza.charge.mode.route.bean.RouterNavVo;
import com.eldaza.charge.mode.route.bean.RouterResultZipBean;
import com.eldaza.charge.mode.route.bean.RouterStationDetailVo;
import com.eldaza.charge.mode.route.bean.RouterStationMarkersVo;
import com.eldaza.charge.mode.route.common.RepositoryProvider;
import com.eldaza.charge.mode.route.common.component.ChargeCaller;
import com.eldaza.charge.mode.route.common.component.ComponentProvider;
import com.eldaza.charge.mode.route.contract.MapRouteContract;
import com.eldaza.charge.mode.route.presenter.MapRoutePresenter;
import com.eldaza.charge.mode.route.widget.ChargeStationInfoView;
import com.eldaza.charge.mode.route.widget.RouterNavDialog;
import com.eldaza.charge.service_user.UserService;
import com.eldaza.charge.service_user.gylogin.KuaiDianGYLogin;
import com.eldaza.chezhubang.android.base.utils.netconnect.CheckNetConnect;
import com.eldaza.chezhubang.base.base.BaseAct;
import com.eldaza.chezhubang.base.comm.AppManager;
import com.eldaza.chezhubang.base.comm.dialog.ICallBack;
import com.eldaza.chezhubang.base.datatrack.TrackManager;
import com.eldaza.chezhubang.base.utils.DialogUtils;
import com.eldaza.chezhubang.base.utils.GlideUtils;
import com.eldaza.chezhubang.base.utils.NavigationDialogHelper;
import com.eldaza.chezhubang.base.utils.StringUtils;
import com.eldaza.chezhubang.base.utils.ValueUtils;
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers;
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber;
import com.zenrilix.android.service.map.LocationService;
import com.zenrilix.android.service.map.utils.DrivingRouteOverlay;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGestureInstrument;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.core.UriRequest;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func2;

/**
 * Registers itself as its own map's marker-click and camera-change listener; the NBS
 * instrumentation calls in several lifecycle overrides bracket the super call.
 */
@NBSInstrumented
public class MapRouteActivity extends BaseAct<MapRouteContract.Presenter> implements MapRouteContract.View, AMap.OnMarkerClickListener, AMap.OnCameraChangeListener {

    @BindView(R2.id.mapView)
    MapView mapView;

    /**
     * Options of the current-location marker, kept so addCurrentUserMarker can put that marker
     * back after aMap.clear without waiting for a new location fix.
     */
    private MarkerOptions currentUserOptions;

    private AMap aMap;

    @BindView(R2.id.tv_start_name)
    TextView tvStartName;

    @BindView(R2.id.tv_title_start_address)
    TextView tvTitleStartAddress;

    @BindView(R2.id.tv_title_end_address)
    TextView tvTitleEndAddress;


    @BindView(R2.id.tv_end_name)
    TextView tvEndName;

    /**
     * Station markers added by addMarkerOptions; clearAllMarker removes them together before a new
     * station list is drawn and on destroy.
     */
    private List<Marker> allStationMarker = new ArrayList<>();
    private RouterInfo mRouterInfo;
    private final LocationService mLocationService = new LocationService();
    private ChargeStationInfoView mChargeStationInfoView;
    private Marker currentUserMarker;
    /**
     * Station marker currently drawn in the selected style. It is assigned only when a checked
     * marker's icon finishes loading, and restLastClickMarkerStatus resets it to null.
     */
    private Marker lastClickedMarker;

    private ChargeStationCardView mChargeStationCardView;

    @BindView(R2.id.tv_route_title)
    TextView tvRouteTitle;

    @BindView(R2.id.tv_route_distance)
    TextView tvRouteDistance;

    @BindView(R2.id.tv_route_duration)
    TextView tvRouteDuration;


    @BindView(R2.id.tv_other_route_distance)
    TextView tvOtherRouteDistance;

    @BindView(R2.id.tv_other_route_duration)
    TextView tvOtherRouteDuration;

    @BindView(R2.id.tv_avoid_route)
    TextView tvAvoidRoute;

    @BindView(R2.id.ll_other_route)
    LinearLayout llOtherRoute;

    @BindView(R2.id.ll_short_time_route)
    LinearLayout llShortTimeRoute;

    @BindView(R2.id.tv_charge_type_fast)
    TextView tvChargeTypeFast;

    @BindView(R2.id.tv_charge_type_slow)
    TextView tvChargeTypeSlow;

    @BindView(R2.id.v_change)
    View vChange;

    @BindView(R2.id.v_screen_drop)
    View vScreenDrop;

    @BindView(R2.id.rl_parent)
    RelativeLayout rlParent;


    /**
     * Last successful results of the two route queries. When both are set, the route switch
     * buttons redraw from these instead of querying again.
     */
    private DriveRouteResult mRouteShortTime;
    private DriveRouteResult mRouteLeastCost;

    /**
     * Value of mRouteStrategy and of drawRouteLine's routerStrategy for the shortest-time route;
     * it is also the search strategy passed for that route's query.
     */
    private static final int ROUTE_STRATEGY_SHORT_TIME = 0;

    /**
     * Value of mRouteStrategy and routerStrategy for the second route, whose query uses strategy
     * 12 or 16 rather than this value.
     */
    private static final int ROUTE_STRATEGY_LEASTCONGEST_LEASTCOST = 1;

    private ChargeCaller mChargeCaller;

    /**
     * Points of the highlighted route, set only by drawRouteLine for a selected route with station
     * requery; the charge-type buttons and the dialog resend them to the presenter.
     */
    private List<LatLng> selectRouterPathList;

    /**
     * Charge type id shown as selected; it stays "1" until showNavChargeNameView stores another,
     * and onMarkerClick turns it into the boolean passed to getStationDetail.
     */
    private String mChargeTypeId = "1";

    private int mRouteStrategy = ROUTE_STRATEGY_SHORT_TIME;

    /**
     * True only when both addresses contain 市 and the text before the first 市 matches. It chooses
     * the second route's query strategy and label, and is passed to every station and save
     * request.
     */
    private boolean isSameCity;

    /**
     * Marker layering runs from the location marker, to the selected station, to followed
     * stations, to the rest, because markers with higher zIndex values draw on top.
     */
    enum MarkerZIndex {
        /**
         * 当前定位的marker index
         */
        CURREMT_LOCAL(0.9f),
        /**
         * 选中的marker index
         */
        SELECTED(0.8f),
        /**
         * 关注的marker index
         */
        FOLLOW(0.7f),
        /**
         * 没有关注的marker index
         */
        UN_FOLLOW(0.6f);
        float zIndex;

        MarkerZIndex(float i) {
            zIndex = i;
        }

    }

    /**
     * setMapConfig dereferences aMap, so init must have assigned it before this runs.
     */
    @Override
    protected void onStart() {
        NBSAppInstrumentation.activityStartBeginIns(MapRouteActivity.this);
        super.onStart();
        setMapConfig();
        NBSAppInstrumentation.activityStartEndIns();
    }


    @Override
    protected void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(MapRouteActivity.this);
        super.onResume();
        // The AMap MapView needs the activity's resume and pause forwarded to it.
        mapView.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
        new LocationService().releaseOnce();
    }

    @Override
    protected void getIntentFromScheme() {
        // Builds the route from the launch uri's query parameters; nothing is set when the intent
        // carries no data uri.
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            // The start values are read crossed: setOutLat gets startLng and setOutLng gets
            // startLat. initDataInfo then builds LatLonPoint(setOutLng, setOutLat), so the start
            // point's latitude comes from startLat and its longitude from startLng.
            double setOutLat = getDoubleIntentData(uri, "startLng");
            double setOutLng = getDoubleIntentData(uri, "startLat");
            double destinationLng = getDoubleIntentData(uri, "endLng");
            double destinationLat = getDoubleIntentData(uri, "endLat");
            String setOutAddress = uri.getQueryParameter("startName");
            String destinationAddress = uri.getQueryParameter("endName");
            String startAddress = uri.getQueryParameter("startAddress");
            String endAddress = uri.getQueryParameter("endAddress");
            String savedRoutePathId = uri.getQueryParameter("savedRoutePathId");
            initDataInfo(setOutLat, setOutLng, destinationLng, destinationLat, setOutAddress, destinationAddress, startAddress, endAddress, savedRoutePathId);


        }
    }

    /**
     * Returns 0 when the parameter is absent or empty. A non-numeric value makes
     * Double.parseDouble throw NumberFormatException, which is not caught here.
     */
    private double getDoubleIntentData(Uri uri, String key) {
        double data = 0d;
        String stringData = uri.getQueryParameter(key);
        if (!TextUtils.isEmpty(stringData)) {
            data = Double.parseDouble(stringData);
        }
        return data;
    }

    @Override
    protected void onDestroy() {
        // Station markers are removed and the cached route paths emptied before the map is
        // cleared; mapView.onDestroy comes last so the marker removal and aMap.clear run against a
        // map that still exists.
        super.onDestroy();
        clearAllMarker();
        if (allStationMarker != null) {
            allStationMarker.clear();
        }
        if (mRouteShortTime != null) {
            mRouteShortTime.getPaths().clear();
            mRouteShortTime = null;
        }
        if (mRouteLeastCost != null) {
            mRouteLeastCost.getPaths().clear();
            mRouteLeastCost = null;
        }
        new LocationService().releaseOnce();
        aMap.clear();
        mapView.removeAllViews();
        mapView.onDestroy();

    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.map_activity_map_route;
    }

    @Override
    protected void getIntentFromIntent() {

    }

    /**
     * Restores the route from a saved bundle using the same keys and the same crossed start
     * coordinates as getIntentFromScheme. Bundle.getDouble yields 0.0 for a missing key, and
     * getString yields null.
     */
    @Override
    protected void handleBundle(Bundle savedInstanceState) {
        super.handleBundle(savedInstanceState);
        double setOutLat = savedInstanceState.getDouble("startLng");
        double setOutLng = savedInstanceState.getDouble("startLat");
        double destinationLng = savedInstanceState.getDouble("endLng");
        double destinationLat = savedInstanceState.getDouble("endLat");
        String setOutAddress = savedInstanceState.getString("startName");
        String destinationAddress = savedInstanceState.getString("endName");
        String startAddress = savedInstanceState.getString("startAddress");
        String endAddress = savedInstanceState.getString("endAddress");
        String savedRoutePathId = savedInstanceState.getString("savedRoutePathId");
        initDataInfo(setOutLat, setOutLng, destinationLng, destinationLat, setOutAddress, destinationAddress, startAddress, endAddress, savedRoutePathId);
    }

    /**
     * Stores start and end in a new RouterInfo and derives isSameCity. Example: "X市一路" and "X市二路"
     * both cut to "X" before their first 市, so isSameCity becomes true. If either address is empty
     * or lacks 市, the flag keeps its previous value, which is false on a fresh activity.
     */
    private void initDataInfo(double setOutLat, double setOutLng, double destinationLng, double destinationLat, String setOutAddress, String destinationAddress, String startAddress, String endAddress, String savedRoutePathId) {
        mRouterInfo = new RouterInfo(startAddress, new LatLonPoint(setOutLng, setOutLat),
                endAddress, new LatLonPoint(destinationLat, destinationLng));
        mRouterInfo.setInputStartName(setOutAddress);
        mRouterInfo.setInputEndName(destinationAddress);
        mRouterInfo.setSavedRoutePathId(savedRoutePathId);
        if (!TextUtils.isEmpty(startAddress) && !TextUtils.isEmpty(endAddress) && startAddress != null && endAddress != null) {
            int startIndex = startAddress.indexOf("市");
            if (startIndex != -1) {
                int endIndex = endAddress.indexOf("市");
                if (endIndex != -1) {
                    String startCityName = startAddress.substring(0, startIndex);
                    String endRouteCity = endAddress.substring(0, endIndex);
                    isSameCity = startCityName.equals(endRouteCity);
                }
            }
        }
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Builds the presenter with this view, a repository and two callers. mChargeCaller is
        // assigned inside the argument list so the bubble's detail click can reuse it.
        new MapRoutePresenter(this, RepositoryProvider.providerMessageRepository(), mChargeCaller = ComponentProvider.providerChargeCaller(this), ComponentProvider.providerUserCaller(this));
        // MapView.onCreate has to run before getMap.
        mapView.onCreate(savedInstanceState);
        //初始化地图
        if (aMap == null) {
            aMap = mapView.getMap();
        }

        aMap.setOnMarkerClickListener(this);
        aMap.setOnCameraChangeListener(this);
        showStartPointAndEndPointView();
        // The second route's label follows isSameCity, the same flag that picks that route's query
        // strategy in startRouter.
        if (isSameCity) {
            tvAvoidRoute.setText("避免拥堵");
        } else {
            tvAvoidRoute.setText("避免收费");
        }

        // For a saved route, the swap view and both name views stop taking clicks and the names
        // also lose focus. The else branch restores clickability only.
        if (mRouterInfo.isSavedRoutePath()) {
            vChange.setClickable(false);
            tvStartName.setClickable(false);
            tvEndName.setClickable(false);
            tvStartName.setFocusable(false);
            tvEndName.setFocusable(false);
        } else {
            vChange.setClickable(true);
            tvStartName.setClickable(true);
            tvEndName.setClickable(true);
        }

        mChargeStationCardView = new ChargeStationCardView(this, rlParent);
        mChargeStationCardView.setOnCardClickListener(new ChargeStationCardView.OnCardClickListener() {
            @Override
            public void onCardClick(MapChargeStationInfo mapChargeStationInfo) {
                if (mapChargeStationInfo == null) {
                    return;
                }
                // Only a station whose status equals 50 and whose id is non-empty opens the detail
                // page; any other status shows the station's own message as a toast.
                if (mapChargeStationInfo.getStationStatus() == 50) {
                    if (TextUtils.isEmpty(mapChargeStationInfo.getStationId())) {
                        return;
                    }
                    add(ComponentProvider.providerChargeCaller(MapRouteActivity.this).startChargeStationDetailActivity(mapChargeStationInfo.getStationId()).subscribe());
                } else {
                    showToast(mapChargeStationInfo.getStatusExcMsg());
                }
            }

            @Override
            public void onNavigationClick(MapChargeStationInfo mapChargeStationInfo) {

            }
        });
        // A tap on the map closes the station card if it is showing.
        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                if (mChargeStationCardView.isShown()) {
                    mChargeStationCardView.hideRoute();
                }
            }
        });
        // The route query is not started here; it begins in startRouter.
        mPresenter.getNavChargeType();
    }

    /**
     * Requests one location fix and replaces the location marker with one centred on the new
     * position through anchor 0.5, 0.5. The loading indicator is shown and hidden only when
     * isShowLoading is true, so background refreshes stay silent.
     */
    private void refreshLocationAndShowCurrentLocalMarker(boolean isShowLoading) {
        if (isShowLoading) {
            showLoading("");
        }

        mLocationService.setOnceLocationListener(location -> {
            if (isShowLoading) {
                hideLoading();
            }

            if (currentUserMarker != null && currentUserMarker.isVisible()) {
                currentUserMarker.remove();
            }
            currentUserOptions = new MarkerOptions();
            currentUserOptions.position(new LatLng(location.getLatitude(), location.getLongitude()))
                    .zIndex(MarkerZIndex.CURREMT_LOCAL.zIndex).anchor(0.5f, 0.5f);

            addCurrentUserMarker();

        });


    }


    /**
     * Replaces any visible location marker with a new one from currentUserOptions, which must
     * already hold a position from a location callback.
     */
    private void addCurrentUserMarker() {
        if (currentUserMarker != null && currentUserMarker.isVisible()) {
            currentUserMarker.remove();
        }
        currentUserMarker = aMap.addMarker(currentUserOptions);
    }

    /**
     * Saved routes grey both names, add a colon to the start and end labels and hide the swap
     * view; unsaved routes show dark names and the swap view.
     */
    private void showStartPointAndEndPointView() {
        if (mRouterInfo.isSavedRoutePath()) {
            vChange.setVisibility(View.GONE);
            tvStartName.setTextColor(Color.parseColor("#9B9B9B"));
            tvEndName.setTextColor(Color.parseColor("#9B9B9B"));
            tvTitleStartAddress.setText("起点:");
            tvTitleEndAddress.setText("终点:");
        } else {
            vChange.setVisibility(View.VISIBLE);
            tvStartName.setTextColor(Color.parseColor("#353C48"));
            tvEndName.setTextColor(Color.parseColor("#353C48"));
            tvTitleStartAddress.setText("起点");
            tvTitleEndAddress.setText("终点");
        }
        tvStartName.setText(mRouterInfo.getStartName());
        tvEndName.setText(mRouterInfo.getEndName());
    }

    /**
     * Refreshes the location marker silently, then queries both routes for mRouterInfo's points;
     * isSelectedShortTime decides which route is highlighted.
     */
    @CheckNetConnect
    private void startRouter(boolean isSelectedShortTime) {
        refreshLocationAndShowCurrentLocalMarker(false);
        startRouter(mRouterInfo.getStartLatLonPoint(), mRouterInfo.getEndLatLongPoint(), isSelectedShortTime);
    }

    /**
     * Runs both route queries and handles them in one callback. Example: with
     * isShowShortTimePathResult true, the short route is drawn highlighted and requests stations
     * with routerStrategy 0, while the other is drawn faded. With false, the roles swap and
     * routerStrategy is 1.
     */
    private void startRouter(LatLonPoint setOut, LatLonPoint destination, boolean isShowShortTimePathResult) {
        showLoading("");
        // zip pairs one emission from each query into a RouterResultZipBean whose first value is
        // the shortest-time result; the second query uses strategy 12 for same-city trips and 16
        // otherwise.
        Observable
                .zip(getRouterLine(setOut, destination, ROUTE_STRATEGY_SHORT_TIME), getRouterLine(setOut, destination, isSameCity ? 12 : 16), (Func2<DriveRouteWrapperResult, DriveRouteWrapperResult, RouterResultZipBean>) RouterResultZipBean::new)
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<RouterResultZipBean>() {
                    @Override
                    public void _onError(Throwable e) {
                        hideLoading();
                    }

                    @Override
                    public void _onNext(RouterResultZipBean routerResultZipBean) {
                        DriveRouteWrapperResult routeShortTime = routerResultZipBean.getRouteShortTime();
                        DriveRouteWrapperResult routeLeastCost = routerResultZipBean.getRouteLeastCost();

                        // 1000 is the code getRouterLine gives a finished search. A search that
                        // threw carries 1001 and is skipped here, as is a result with no paths;
                        // either way the earlier cached result stays in place.
                        if (routeShortTime.getCode() == 1000) {
                            DriveRouteResult routeResult = routeShortTime.getResult();
                            if (routeResult != null && routeResult.getPaths() != null && routeResult.getPaths().size() > 0) {
                                mRouteShortTime = routeShortTime.getResult();
                                showDriveRoutePathByShortTime(routeShortTime.getResult(), isShowShortTimePathResult);
                            }
                        }
                        if (routeLeastCost.getCode() == 1000) {
                            DriveRouteResult routeCostResult = routeLeastCost.getResult();
                            if (routeCostResult != null && routeCostResult.getPaths() != null && routeCostResult.getPaths().size() > 0) {
                                mRouteLeastCost = routeLeastCost.getResult();
                                showDriveRoutePathByLeastCostOrLeastCongest(routeLeastCost.getResult(), !isShowShortTimePathResult);
                            }
                        }
                        // hideLoading runs after both branches, whatever their codes; only a
                        // stream error goes to _onError instead.
                        hideLoading();
                    }
                });


    }

    private void showDriveRoutePathByShortTime(DriveRouteResult result, boolean isSelectShortTime) {
        showDriveRoutePathByShortTime(result, isSelectShortTime, true);
    }

    /**
     * Shows a result's first path in the shortest-time row, then draws it with routerStrategy 0.
     * Example: 12345 m becomes 12.345, which is passed with 2 to ValueUtils.getPercent and
     * suffixed with km. The result must hold at least one path.
     */
    private void showDriveRoutePathByShortTime(DriveRouteResult result, boolean isSelectShortTime, boolean isRequeryStationList) {
        DrivePath path = result.getPaths().get(0);
        float distance = path.getDistance();
        float kmDistance = distance / 1000;
        tvRouteDistance.setText(String.format("%skm", ValueUtils.getPercent(kmDistance, 2)));
        tvRouteDuration.setText(StringUtils.formatTimeS(path.getDuration()));
        drawRouteLine(result, path, isSelectShortTime, isRequeryStationList, 0);
    }


    private void showDriveRoutePathByLeastCostOrLeastCongest(DriveRouteResult routeResult, boolean isSelectLeastCostOrLeastCongest) {
        showDriveRoutePathByLeastCostOrLeastCongest(routeResult, isSelectLeastCostOrLeastCongest, true);
    }

    /**
     * Does the same as the shortest-time variant, but fills the other row and draws with
     * routerStrategy 1.
     */
    private void showDriveRoutePathByLeastCostOrLeastCongest(DriveRouteResult routeResult, boolean isSelectLeastCostOrLeastCongest, boolean isRequeryStationList) {
        DrivePath path = routeResult.getPaths().get(0);
        float distance = path.getDistance();
        float kmDistance = distance / 1000;
        tvOtherRouteDistance.setText(String.format("%skm", ValueUtils.getPercent(kmDistance, 2)));
        tvOtherRouteDuration.setText(StringUtils.formatTimeS(path.getDuration()));
        drawRouteLine(routeResult, path, isSelectLeastCostOrLeastCongest, isRequeryStationList, 1);
    }


    @OnClick(R2.id.iv_route_finish_back)
    public void onFinishClick(View view) {
        finish();
    }

    /**
     * Unlike the silent refresh used during routing, this one shows the loading indicator.
     */
    @OnClick(R2.id.iv_refresh)
    public void onRefreshClick(View view) {
        refreshLocationAndShowCurrentLocalMarker(true);
    }

    /**
     * Needs a login. An already saved route only shows the success dialog again; otherwise the
     * presenter is asked to save, and showSaveRoutePathSuccessView is the view method that records
     * the new id.
     */
    @CheckNetConnect
    @OnClick(R2.id.tv_save_to_mine)
    public void onSaveRouteClick(View view) {
        if (!checkLogin()) {
            return;
        }

        if (mRouterInfo.isSavedRoutePath()) {
            dispalySaveSuccessDialog();
        } else {
            mPresenter.saveRoutePath(mRouterInfo.getStartLatLonPoint(), mRouterInfo.getStartAddress(), mRouterInfo.getEndLatLongPoint(), mRouterInfo.getEndAddress(), isSameCity);
        }
    }

    /**
     * Swaps start and end, resets the selection to the shortest-time route and clears the row
     * texts and colours. It then wipes all map overlays and the presenter's follow state before
     * querying again with the short route highlighted.
     */
    @OnClick(R2.id.v_change)
    @CheckNetConnect
    public void onChangeClick(View view) {
        mRouterInfo.exchange();
        mRouteStrategy = ROUTE_STRATEGY_SHORT_TIME;
        clearRouterMsg();
        showStartPointAndEndPointView();
        showShortTimeMsgViewColor();
        refreshLocationAndShowCurrentLocalMarker(false);
        aMap.clear();
        mPresenter.clearStationFollowStatus();
        startRouter(true);

    }

    /**
     * Requeries stations on the current highlighted path with charge type "2"; the fast button
     * does the same with "1". Neither one changes mChargeTypeId here.
     */
    @OnClick(R2.id.tv_charge_type_slow)
    public void onChargeTypeSlowClick(View view) {
        mPresenter.getStationListByPath(selectRouterPathList, "2", mRouterInfo.getStartLatLonPoint(), mRouterInfo.getEndLatLongPoint(), mRouterInfo.getSavedRoutePathId(), mRouteStrategy, isSameCity);
    }

    @OnClick(R2.id.tv_charge_type_fast)
    public void onChargeTypeFastClick(View view) {
        mPresenter.getStationListByPath(selectRouterPathList, "1", mRouterInfo.getStartLatLonPoint(), mRouterInfo.getEndLatLongPoint(), mRouterInfo.getSavedRoutePathId(), mRouteStrategy, isSameCity);
    }

    /**
     * Does nothing when the short route is already selected. The redraw is posted so it runs after
     * this click returns. aMap.clear drops both route overlays, the station markers and the
     * location marker, so the cached routes are redrawn with the short one highlighted (which also
     * requeries stations) and the location marker is added back. Without both cached results, a
     * fresh query runs instead.
     */
    @OnClick(R2.id.ll_short_time_route)
    public void onShortTimeRouteClick() {
        if (mRouteStrategy == ROUTE_STRATEGY_SHORT_TIME) {
            return;
        }
        mRouteStrategy = ROUTE_STRATEGY_SHORT_TIME;
        clearTextColor();
        showShortTimeMsgViewColor();
        refreshLocationAndShowCurrentLocalMarker(false);
        llShortTimeRoute.post(() -> {
            aMap.clear();
            if (mRouteShortTime != null && mRouteLeastCost != null) {
                showDriveRoutePathByShortTime(mRouteShortTime, true);
                showDriveRoutePathByLeastCostOrLeastCongest(mRouteLeastCost, false);
                addCurrentUserMarker();
            } else {
                startRouter(true);
            }
        });


    }

    /**
     * Mirrors onShortTimeRouteClick for the second route: that route is drawn highlighted with
     * routerStrategy 1 and the short route faded.
     */
    @OnClick(R2.id.ll_other_route)
    public void onLeastCostOrLeastCongestRouteClick() {
        if (mRouteStrategy == ROUTE_STRATEGY_LEASTCONGEST_LEASTCOST) {
            return;
        }
        mRouteStrategy = ROUTE_STRATEGY_LEASTCONGEST_LEASTCOST;
        clearTextColor();
        showLeastCostOrLeastCongestRouteViewColor();
        refreshLocationAndShowCurrentLocalMarker(false);
        llShortTimeRoute.post(() -> {
            aMap.clear();
            if (mRouteShortTime != null && mRouteLeastCost != null) {
                showDriveRoutePathByLeastCostOrLeastCongest(mRouteLeastCost, true);
                showDriveRoutePathByShortTime(mRouteShortTime, false);
                addCurrentUserMarker();
            } else {
                startRouter(false);
            }
        });
    }

    /**
     * Resets the four value texts to -- and greys all labels before a fresh query after a swap.
     */
    private void clearRouterMsg() {
        tvRouteDistance.setText("--");
        tvRouteDuration.setText("--");
        tvOtherRouteDistance.setText("--");
        tvOtherRouteDuration.setText("--");
        clearTextColor();
    }

    /**
     * Greys every label of both rows; one of the two highlight methods below then colours a single
     * row.
     */
    private void clearTextColor() {
        tvRouteTitle.setTextColor(ContextCompat.getColor(this, R.color.base_gray_level_4));
        tvRouteDistance.setTextColor(ContextCompat.getColor(this, R.color.base_gray_level_4));
        tvRouteDuration.setTextColor(ContextCompat.getColor(this, R.color.base_gray_level_4));
        tvAvoidRoute.setTextColor(ContextCompat.getColor(this, R.color.base_gray_level_4));
        tvOtherRouteDistance.setTextColor(ContextCompat.getColor(this, R.color.base_gray_level_4));
        tvOtherRouteDuration.setTextColor(ContextCompat.getColor(this, R.color.base_gray_level_4));
    }

    private void showShortTimeMsgViewColor() {
        tvRouteDistance.setTextColor(ContextCompat.getColor(this, R.color.base_colorPrimary));
        tvRouteDuration.setTextColor(ContextCompat.getColor(this, R.color.base_colorPrimary));
        tvRouteTitle.setTextColor(ContextCompat.getColor(this, R.color.base_colorPrimary));
    }

    private void showLeastCostOrLeastCongestRouteViewColor() {
        tvOtherRouteDistance.setTextColor(ContextCompat.getColor(this, R.color.base_colorPrimary));
        tvOtherRouteDuration.setTextColor(ContextCompat.getColor(this, R.color.base_colorPrimary));
        tvAvoidRoute.setTextColor(ContextCompat.getColor(this, R.color.base_colorPrimary));
    }

    private void setMapConfig() {
        UiSettings settings = aMap.getUiSettings();
        settings.setZoomControlsEnabled(false);
        settings.setMyLocationButtonEnabled(false);
        settings.setRotateGesturesEnabled(false);
        settings.setLogoBottomMargin(-100);

    }

    /**
     * Wraps the blocking AMap drive search in an Observable, so it runs on whatever thread
     * subscribes. A successful search emits its result with code 1000 and completes. An
     * AMapException emits a null result with code 1001 and does not complete, so the failure
     * reaches zip's combiner and _onNext rather than _onError.
     */
    private Observable<DriveRouteWrapperResult> getRouterLine(LatLonPoint startPoint, LatLonPoint endPoint, int strategy) {
        return Observable.create(subscriber -> {
            try {
                RouteSearch routeSearch = new RouteSearch(MapRouteActivity.this);
                RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
                RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, strategy, null,
                        null, "");
                DriveRouteResult driveRouteResult = routeSearch.calculateDriveRoute(query);
                subscriber.onNext(new DriveRouteWrapperResult(driveRouteResult, 1000));
                subscriber.onCompleted();
            } catch (AMapException e) {
                subscriber.onNext(new DriveRouteWrapperResult(null, 1001));
                e.printStackTrace();
            }
        });
    }

    /**
     * Draws one route as an overlay. The highlighted route gets the colour at full opacity; the
     * other gets the same colour with alpha 0x80, about half opacity. Node icons are hidden and
     * the camera zooms to fit the route in the map view's size. Only a highlighted route with
     * isRequeryStationList true updates selectRouterPathList and asks the presenter for stations
     * tagged with routerStrategy.
     */
    public void drawRouteLine(DriveRouteResult result, DrivePath path, boolean isSelectedRoute, boolean isRequeryStationList, int routerStrategy) {
        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(this,
                aMap, path, result.getStartPos(), result.getTargetPos(), null);
        if (isSelectedRoute) {
            drivingRouteOverlay.setColor(Color.parseColor("#4FC086"));
        } else {
            drivingRouteOverlay.setColor(Color.parseColor("#804FC086"));
        }
        drivingRouteOverlay.removeFromMap();
        drivingRouteOverlay.setNodeIconVisibility(false);
        drivingRouteOverlay.addToMap();
        drivingRouteOverlay.zoomToSpan(mapView.getWidth(), mapView.getHeight());
        if (isSelectedRoute && isRequeryStationList) {
            selectRouterPathList = drivingRouteOverlay.getLatLngList();
            mPresenter.getStationListByPath(selectRouterPathList, mRouterInfo.getStartLatLonPoint(), mRouterInfo.getEndLatLongPoint(), mRouterInfo.getSavedRoutePathId(), routerStrategy, isSameCity);
        }
    }

    /**
     * Contract entry that starts both route queries with the shortest-time route highlighted.
     */
    @Override
    public void startRouter() {
        startRouter(true);
    }

    /**
     * Records the selected charge type, enlarges its button to text size 12 and shrinks the other
     * to 9. Any id other than "1" selects the slow button.
     */
    @Override
    public void showNavChargeNameView(String chargeType) {
        mChargeTypeId = chargeType;
        if ("1".equals(chargeType)) {
            tvChargeTypeFast.setTextSize(12);
            tvChargeTypeFast.setTextColor(ContextCompat.getColor(this, R.color.base_charge_main_style_new));

            tvChargeTypeSlow.setTextSize(9);
            tvChargeTypeSlow.setTextColor(ContextCompat.getColor(this, R.color.base_color_999999));
        } else {
            tvChargeTypeSlow.setTextSize(12);
            tvChargeTypeSlow.setTextColor(ContextCompat.getColor(this, R.color.base_charge_main_style_new));

            tvChargeTypeFast.setTextSize(9);
            tvChargeTypeFast.setTextColor(ContextCompat.getColor(this, R.color.base_color_999999));

        }
    }

    /**
     * Picking a charge type in the dialog requeries stations only when a highlighted route path
     * exists; the dialog is cancelled either way.
     */
    @Override
    public void displayChargeNavDialog(RouterNavVo routerNavName) {
        RouterNavDialog dialog = new RouterNavDialog(MapRouteActivity.this);
        dialog.setOnChargeItemClickListener(new OnChargeItemClickListener() {
            @Override
            @CheckNetConnect
            public void onItemClick(RouterNavVo.ChargeItem item) {
                if (selectRouterPathList != null && selectRouterPathList.size() > 0) {
                    mPresenter.getStationListByPath(selectRouterPathList, item.getId(), mRouterInfo.getStartLatLonPoint(), mRouterInfo.getEndLatLongPoint(), mRouterInfo.getSavedRoutePathId(), mRouteStrategy, isSameCity);
                }
                dialog.cancel();
            }
        });
        dialog.setData(routerNavName);
        dialog.show();
    }

    /**
     * A null reply or list leaves the current markers in place. Otherwise every marker is removed
     * and each station is added unselected. Markers are created in their image-load callback, so
     * they appear as icons arrive rather than when this returns.
     */
    @Override
    public void showMapStationMarkers(RouterStationMarkersVo routerStationMarkersVo) {
        if (routerStationMarkersVo == null || routerStationMarkersVo.getList() == null) {
            return;
        }
        clearAllMarker();
        for (RouterStationMarkersVo.DataItem data : routerStationMarkersVo.getList()) {
            addMarkerOptions(data, false);
        }
    }

    /**
     * Removes every listed marker from the map, then empties the list.
     */
    private void clearAllMarker() {
        if (allStationMarker != null) {
            for (int i = allStationMarker.size() - 1; i >= 0; i--) {
                allStationMarker.get(i).remove();
            }
            allStationMarker.clear();
        }
    }

    /**
     * Every touch anywhere in the activity dismisses the station bubble before normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        NBSGestureInstrument.dispatchTouchEvent(ev);
        if (mChargeStationInfoView != null) {
            mChargeStationInfoView.dismiss();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Places the station bubble at the screen height of the station's map point, building it once
     * and updating its fields on later calls. Listeners are set again on every call so they
     * capture this station; otherwise detail, follow and navigation taps would act on the first
     * station shown.
     */
    @Override
    public void displayStationDetailPopupWindow(RouterStationDetailVo routerStationInfoVo) {
        LatLng latLng = new LatLng(routerStationInfoVo.getLat(), routerStationInfoVo.getLng());
        Point markerPoint = aMap.getProjection().toScreenLocation(latLng);
        //显示依附在地图中之间的气泡
        if (mChargeStationInfoView == null) {
            mChargeStationInfoView = new ChargeStationInfoView.Builder(MapRouteActivity.this)
                    .setParentView(mapView)
                    .setMarkerHeight(DensityUtil.dp2px(35f))
                    .setMarkerY(markerPoint.y)
                    .setName(routerStationInfoVo.getName())
                    .setOriginalPrice(ValueUtils.onFormatPrice(routerStationInfoVo.getReducePrice()))
                    .setPrice(ValueUtils.onFormatPrice(routerStationInfoVo.getPrice()))
                    .setAddress(routerStationInfoVo.getAddress())
                    .setDistance(routerStationInfoVo.getRange())
                    .setAttention(routerStationInfoVo.isFollow())
                    .build();

        } else {
            mChargeStationInfoView.setMarkerY(markerPoint.y);
            mChargeStationInfoView.setName(routerStationInfoVo.getName());
            mChargeStationInfoView.setOriginalPrice(ValueUtils.onFormatPrice(routerStationInfoVo.getReducePrice()));
            mChargeStationInfoView.setPrice(ValueUtils.onFormatPrice(routerStationInfoVo.getPrice()));
            mChargeStationInfoView.setAddress(routerStationInfoVo.getAddress());
            mChargeStationInfoView.setDistance(routerStationInfoVo.getRange());
            mChargeStationInfoView.setAttention(routerStationInfoVo.isFollow());

        }
        // The dismiss listener returns the selected marker to its normal style.
        mChargeStationInfoView.setOnDismissListener(() -> {
            restLastClickMarkerStatus();
        });
        mChargeStationInfoView.setOnClickChargeInfoListener(() -> add(mChargeCaller.startChargeStationDetailActivity(routerStationInfoVo.getId()).subscribe()));
        // Following requires a login, and the presenter also receives the saved route id and flag.
        mChargeStationInfoView.setOnClickAttentionListener(isOnClickSuccess -> updateStationDetailFollow(routerStationInfoVo));
        // The navigation dialog starts at the route's start and ends at the station, labelled with
        // the station's name.
        mChargeStationInfoView.setOnClickNavigationListener(() -> {
            new NavigationDialogHelper().showNavigationDialog(mContext, String.valueOf(mRouterInfo.getStartLatLonPoint().getLatitude()),
                    String.valueOf(mRouterInfo.getStartLatLonPoint().getLongitude()), String.valueOf(routerStationInfoVo.getLat()),
                    String.valueOf(routerStationInfoVo.getLng()), "路径规划", routerStationInfoVo.getName());
            // This is recorded when navigation is tapped.
            TrackManager.INSTANCE.systemNavigationClick("路径规划");
        });
        mChargeStationInfoView.show();
    }

    private void updateStationDetailFollow(RouterStationDetailVo routerStationInfoVo) {
        if (checkLogin()) {
            mPresenter.updateStationFollow(routerStationInfoVo, mRouterInfo.getSavedRoutePathId(), mRouterInfo.isSavedRoutePath());
        }
    }

    /**
     * Starts the login flow and returns false when no user is logged in, so callers simply stop.
     */
    private boolean checkLogin() {
        if (!UserService.checkLogin()) {
            KuaiDianGYLogin.gylogin(MapRouteActivity.this, "");
            return false;
        }
        return true;
    }

    /**
     * Assumes displayStationDetailPopupWindow has already built the bubble.
     */
    @Override
    public void updateStationDetailPopupWindowByState(boolean isFollowStation) {
        mChargeStationInfoView.setAttention(isFollowStation);
    }

    /**
     * Redraws one station's marker after a follow change: it removes the marker and adds a new one
     * from the same data, with the new follow flag and its current checked state. Only markers
     * currently on screen are searched, so an off-screen station is left unchanged.
     */
    @Override
    public void updateStationMarkerByState(String stationId, boolean isFollow) {
        Marker marker = getMarkerById(stationId);
        if (marker == null) {
            return;
        }
        RouterStationMarkersVo.DataItem data = (RouterStationMarkersVo.DataItem) marker.getObject();
        marker.remove();
        data.setFollow(isFollow);
        addMarkerOptions(data, data.isChecked());
    }

    /**
     * Stores the new id, then redraws the header, which takes the saved-route style when
     * mRouterInfo reports a saved path.
     */
    @Override
    public void showSaveRoutePathSuccessView(String savedRoutePathId) {
        mRouterInfo.setSavedRoutePathId(savedRoutePathId);
        showStartPointAndEndPointView();
        dispalySaveSuccessDialog();
    }

    /**
     * Hides a showing card before loading the new station into it and showing it again.
     */
    @Override
    public void showStationCardInfo(MapChargeStationInfo mapChargeStationInfo) {
        if (mChargeStationCardView.isShown()) {
            mChargeStationCardView.hideRoute();
        }
        mChargeStationCardView.setMapChargeStationInfo(mapChargeStationInfo);
        mChargeStationCardView.showRoute();
    }

    /**
     * The left button only closes the dialog. The right one opens the collection page through the
     * router when AppManager tracks no CollectionPage activity; otherwise it finishes
     * InputAddressActivity and this activity.
     */
    private void dispalySaveSuccessDialog() {
        DialogUtils.showTwoBtnWithTitle(MapRouteActivity.this, "保存成功", "", "留在本页", "查看路线", new ICallBack.TwoCallBack() {
            @Override
            public void clickLeft() {
            }

            @Override
            public void clickRight() {
                if (!AppManager.getAppManager().containActivity("CollectionPage")) {
                    Router.startUri(new UriRequest(MapRouteActivity.this, "fleetingpower://dynamic-business/Collect?pageType=CollectionPage"));
                } else {
                    AppManager.getAppManager().finishActivity(InputAddressActivity.class);
                    finish();
                }
            }
        });
    }


    /**
     * Looks only among markers currently on screen and matches by the station id of the attached
     * data item; returns null when none matches.
     */
    private Marker getMarkerById(String stationId) {
        for (Marker marker : aMap.getMapScreenMarkers()) {
            if (marker.getObject() instanceof RouterStationMarkersVo.DataItem && ((RouterStationMarkersVo.DataItem) marker.getObject()).getId().equals(stationId)) {
                return marker;
            }
        }
        return null;
    }

    /**
     * Adds a station marker once its logo has loaded as a circular image. The marker view is
     * rendered to a bitmap, scaled 1.2 times when isChecked, layered by the data's flags and
     * tagged with the data so clicks and lookups can find it. Callers set the data's checked flag
     * to match isChecked, except showMapStationMarkers, which always passes false.
     */
    private void addMarkerOptions(RouterStationMarkersVo.DataItem data, boolean isChecked) {
        if (allStationMarker == null) {
            allStationMarker = new ArrayList<>();
        }
        GlideUtils.loadCircleImage(MapRouteActivity.this, data.getLogo(), R.drawable.map_shape_white_oval, new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> glideAnimation) {
                MarkerBind markerBind = new MarkerBind(MapRouteActivity.this);
                markerBind.setData(data, resource);
                // zIndex ranks checked above followed above other stations, read from the data
                // rather than from the isChecked argument.
                float zIndex = data.isChecked() ? MarkerZIndex.SELECTED.zIndex : data.isFollow() ? MarkerZIndex.FOLLOW.zIndex : MarkerZIndex.UN_FOLLOW.zIndex;
                Bitmap bitmap = bitMapScale(BitmapDescriptorFactory.fromView(markerBind.view).getBitmap(), isChecked ? 1.2f : 1.0f);
                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
                MarkerOptions options = new MarkerOptions().icon(bitmapDescriptor)
                        .position(new LatLng(data.getLat(), data.getLng()))
                        .zIndex(zIndex).draggable(true);
                Marker marker = aMap.addMarker(options);
                allStationMarker.add(marker);
                if (isChecked) {
                    // The new selected marker becomes lastClickedMarker only here, after loading,
                    // not at the moment it was clicked.
                    lastClickedMarker = marker;
                }
                marker.setObject(data);
            }
        });


    }

    /**
     * Scales the bitmap by the same factor in both directions with filtering; example: a 100 by 50
     * bitmap at 1.2 becomes 120 by 60.
     */
    public static Bitmap bitMapScale(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale); // 长和宽放大缩小的比例
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Returning true consumes every marker tap. A tap on the marker already selected, or on a
     * marker without station data such as the location marker, does nothing more. Otherwise the
     * marker is restyled as selected and the presenter is asked for details, with true when the
     * charge type is "1".
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (!isSameMarkerAsLastClickMarker(marker)) {
            Object object = marker.getObject();
            if (object instanceof RouterStationMarkersVo.DataItem) {
                RouterStationMarkersVo.DataItem dataItem = (RouterStationMarkersVo.DataItem) object;
                updateMarkerStatusByClicked(marker, dataItem);
                mPresenter.getStationDetail(dataItem, TextUtils.equals(mChargeTypeId, "1"));
            }
        }
        return true;
    }

    /**
     * Compares the attached data objects by reference rather than the markers, so the check still
     * holds after the selected marker was removed and re-added with the same data.
     */
    private boolean isSameMarkerAsLastClickMarker(Marker marker) {
        return lastClickedMarker != null && lastClickedMarker.getObject() == marker.getObject();
    }

    /**
     * Any camera movement hides the station card.
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        if (mChargeStationCardView.isShown()) {
            mChargeStationCardView.hideRoute();
        }
    }

    /**
     * Each finished camera move puts the selected marker back to its normal style.
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        restLastClickMarkerStatus();
    }

    /**
     * Unchecks the selected station's data and redraws its marker in normal style, then clears the
     * reference; a marker without station data is just forgotten.
     */
    private void restLastClickMarkerStatus() {
        if (lastClickedMarker != null) {
            Object object = lastClickedMarker.getObject();
            if (object instanceof RouterStationMarkersVo.DataItem) {
                RouterStationMarkersVo.DataItem dataItem = (RouterStationMarkersVo.DataItem) object;
                dataItem.setChecked(false);
                lastClickedMarker.remove();
                addMarkerOptions(dataItem, false);

            }
            lastClickedMarker = null;
        }
    }

    /**
     * Demotes the previous selection and promotes the clicked marker by removing and re-adding
     * each with updated checked flags. lastClickedMarker is not reset here, so it keeps pointing
     * at the removed old marker until the new marker's icon loads.
     */
    private void updateMarkerStatusByClicked(Marker curClickedMarker, RouterStationMarkersVo.DataItem clickedData) {
        if (lastClickedMarker != null) {
            Object object = lastClickedMarker.getObject();
            if (object instanceof RouterStationMarkersVo.DataItem) {
                lastClickedMarker.remove();
                RouterStationMarkersVo.DataItem lastData = (RouterStationMarkersVo.DataItem) object;
                lastData.setChecked(false);
                addMarkerOptions(lastData, false);

            }
        }
        curClickedMarker.remove();
        clickedData.setChecked(true);
        addMarkerOptions(clickedData, true);
    }

    /**
     * Holds the inflated marker layout and its views, bound by
     * MapRouteActivity$MarkerBind_ViewBinding; addMarkerOptions renders view into the marker's
     * bitmap.
     */
    static class MarkerBind {
        @BindView(R2.id.iv_icon)
        ImageView ivIcon;

        @BindView(R2.id.tv_price)
        TextView tvPrice;

        @BindView(R2.id.rl_bkg)
        View rlBkg;

        @BindView(R2.id.v_arrow)
        View vArrow;

        View view;

        private final Context context;

        MarkerBind(Context context) {
            view = View.inflate(context, R.layout.map_charge_map_marker, null);
            this.context = context;
            ButterKnife.bind(this, view);
        }

        /**
         * Picks one of three styles. A checked station that is not followed uses the clicked
         * background and arrow; any followed station uses the follow style, even when checked; all
         * others use the normal background with the arrow hidden. The text shows the data's free
         * count string.
         */
        void setData(RouterStationMarkersVo.DataItem data, Drawable resource) {
            ivIcon.setImageDrawable(resource);
            tvPrice.setText(data.getFreeCountStr());
            if (data.isChecked() && !data.isFollow()) {
                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.base_white));
                vArrow.setVisibility(View.VISIBLE);
                vArrow.setBackgroundResource(R.drawable.map_shape_map_arrow_clicked);
                rlBkg.setBackgroundResource(R.drawable.map_gas_marker_bkg_clicked);
            } else if (data.isFollow()) {
                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.base_white));
                vArrow.setVisibility(View.VISIBLE);
                vArrow.setBackgroundResource(R.drawable.map_shape_map_arrow_follow);
                rlBkg.setBackgroundResource(R.drawable.map_gas_marker_bkg_follow);
            } else {
                tvPrice.setTextColor(ContextCompat.getColor(context, R.color.base_charge_main_style_new));
                vArrow.setVisibility(View.GONE);
                rlBkg.setBackgroundResource(R.drawable.map_gas_marker_bkg_normal);
            }

        }


    }

    /**
     * Only brackets super.onCreate with instrumentation calls.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSAppInstrumentation.activityCreateBeginIns(MapRouteActivity.this);
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode);
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(MapRouteActivity.this);
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStop() {
        NBSAppInstrumentation.activityStop(MapRouteActivity.this);
        super.onStop();
    }
}
