/*
 * Drives a route-planning map screen by fetching the charging stations along a chosen route line
 * for a chosen charge type and turning them into map markers. Results are cached per line index
 * and charge type in a RouterLineStationListCache, so switching back to a line already loaded
 * skips the request. The charge type is resolved first, from the logged-in user or from a tourist
 * preference via a component call, and the charge preference config is then fetched to label it
 * and to fill the charge-type dialog. Tapping a marker loads a station card using the cached or a
 * one-shot location. Follow toggles update the same cache that saveRoutePath reads follow ids
 * from. Requests are registered with add(...) and drive the view's loading indicator.
 */
package com.eldaza.charge.mode.route.presenter;

import android.Manifest;
import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.billy.cc.core.component.CCResult;
import com.eldaza.charge.mode.common.bean.ChargeStationCardResult;
import com.eldaza.charge.mode.common.bean.MapChargeStationInfo;
import com.eldaza.charge.mode.route.bean.AttentionEntity;
import com.eldaza.charge.mode.route.bean.AttentionRequest;
import com.eldaza.charge.mode.route.bean.ResponseChargePreferenceEntity;
import com.eldaza.charge.mode.route.bean.RouterLineStationListCache;
import com.eldaza.charge.mode.route.bean.RouterNavVo;
import com.eldaza.charge.mode.route.bean.RouterQueryStationReqBean;
import com.eldaza.charge.mode.route.bean.RouterStationDetailVo;
import com.eldaza.charge.mode.route.bean.RouterStationListEntity;
import com.eldaza.charge.mode.route.bean.RouterStationMarkersVo;
import com.eldaza.charge.mode.route.bean.SaveRouteLineEntity;
import com.eldaza.charge.mode.route.bean.SaveRouteReqBean;
import com.eldaza.charge.mode.route.common.component.ChargeCaller;
import com.eldaza.charge.mode.route.common.component.UserCaller;
import com.eldaza.charge.mode.route.contract.MapRouteContract;
import com.eldaza.charge.mode.route.repository.RouteRepository;
import com.eldaza.charge.service_user.UserService;
import com.eldaza.chezhubang.android.base.permission.CheckPermission;
import com.eldaza.chezhubang.android.base.utils.netconnect.CheckNetConnect;
import com.eldaza.chezhubang.base.base.BasePresenter;
import com.eldaza.chezhubang.base.utils.JsonUtils;
import com.eldaza.chezhubang.base.utils.manager.LocationManager;
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers;
import com.eldaza.chezhubang.base.utils.rx.subscriber.WrapperSubscriber;
import com.zenrilix.android.service.map.LocationService;
import com.zenrilix.android.service.map.call.AMapChangeLocationListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class MapRoutePresenter extends BasePresenter<MapRouteContract.View> implements MapRouteContract.Presenter {

    private final RouteRepository mRouteRepository;
    private final ChargeCaller mChargeCaller;
    private final UserCaller mUserCaller;
    /**
     * Current charge type id as a string. It must hold a numeric string before the overload of
     * getStationListByPath that reuses it is called, because cache keys are built with
     * Integer.valueOf on it.
     */
    private String chargeType = "";
    /**
     * Last parsed charge preference config, written by both getNavChargeName and getNavChargeList.
     * getNavChargeList reuses it instead of refetching while its result is non-null.
     */
    private ResponseChargePreferenceEntity entity;
    /**
     * Per-line, per-charge-type station results. It also holds which entry is current and each
     * station's follow state, which getStationDetail and saveRoutePath depend on.
     */
    private final RouterLineStationListCache mRouteLineStationCache = new RouterLineStationListCache();

    public MapRoutePresenter(MapRouteContract.View view, RouteRepository routeRepository, ChargeCaller chargeCaller, UserCaller userCaller) {
        super(view);
        this.mChargeCaller = chargeCaller;
        this.mUserCaller = userCaller;
        this.mRouteRepository = routeRepository;
    }

    /**
     * Convenience overload that reuses the charge type stored by the last call or by
     * getNavChargeType.
     */
    @Override
    public void getStationListByPath(List<LatLng> routePoints, LatLonPoint fromPoint, LatLonPoint toPoint, String address, int lineIndex, boolean isQuickRoute) {
        getStationListByPath(routePoints, this.chargeType, fromPoint, toPoint, address, lineIndex, isQuickRoute);
    }

    /**
     * Records the new charge type and shows its name before any data arrives. It then either
     * renders from cache or queries the stations along the route. For example, lineIndex 1 and
     * chargeType "2" look up cache key (1, 2); a second call with the same pair renders without a
     * request.
     */
    @Override
    public void getStationListByPath(List<LatLng> routePoints, final String chargeType, LatLonPoint fromPoint, LatLonPoint toPoint, String address, final int lineIndex, boolean isQuickRoute) {
        getView().showLoading("");
        this.chargeType = chargeType;
        getView().showNavChargeNameView(chargeType);
        // A cached entry counts only when it exists and hasData(), so an entry cached with no
        // stations triggers a fresh request.
        if (mRouteLineStationCache.getItemCache(lineIndex, Integer.valueOf(chargeType)) != null && mRouteLineStationCache.getItemCache(lineIndex, Integer.valueOf(chargeType)).hasData()) {
            handleRouterStation(lineIndex, chargeType);
            getView().hideLoading();
            return;
        }
        // Quick routes are sent as 1 and other routes as 2, matching the value saveRoutePath
        // sends. The route geometry is converted into the request's own point type.
        RouterQueryStationReqBean vo = new RouterQueryStationReqBean(chargeType, fromPoint.getLongitude(), fromPoint.getLatitude(), toPoint.getLongitude(), toPoint.getLatitude(), generatorPathList(routePoints), isQuickRoute ? 1 : 2);
        vo.setAddressId(address);
        add(mRouteRepository.getStationListByRouter(vo)
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<RouterStationListEntity>() {
                    @Override
                    public void _onNext(RouterStationListEntity entity) {
                        if (entity.isSuccess()) {
                            // The result must be stored before handleRouterStation runs, because
                            // that method reads the markers back out of the cache rather than from
                            // the response.
                            mRouteLineStationCache.setItemCache(lineIndex, Integer.valueOf(chargeType), entity.getResult());
                            handleRouterStation(lineIndex, chargeType);
                        } else {
                            getView().showErrorMsg(entity.getMessage());
                        }
                        // Loading is hidden on both the success and the failure branch. Errors
                        // only hide it, with no message.
                        getView().hideLoading();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().hideLoading();
                    }
                }));
    }

    /**
     * Marks (lineIndex, chargeType) as the cache's current entry and syncs follow state before
     * building markers from that entry's result for this charge id. Callers reach it only after an
     * entry for the pair is known to exist, since getItemCache's return value is dereferenced
     * without a check.
     */
    private void handleRouterStation(int lineIndex, String chargeType) {
        mRouteLineStationCache.setCurrentLineIndex(lineIndex, Integer.valueOf(chargeType));
        mRouteLineStationCache.syncFollowStatus();
        RouterStationMarkersVo markers = RouterStationMarkersVo.from(mRouteLineStationCache.getItemCache(lineIndex, Integer.valueOf(chargeType)).getResultByChargeId(chargeType));
        getView().showMapStationMarkers(markers);
    }

    /**
     * Copies latitude and longitude from each route point in order. A null or empty route yields
     * an empty list, never null.
     */
    private List<RouterQueryStationReqBean.LatLngPoint> generatorPathList(List<LatLng> routePoints) {
        List<RouterQueryStationReqBean.LatLngPoint> pointList = new ArrayList<RouterQueryStationReqBean.LatLngPoint>();
        if (routePoints != null && routePoints.size() > 0) {
            for (LatLng latLng : routePoints) {
                RouterQueryStationReqBean.LatLngPoint po = new RouterQueryStationReqBean.LatLngPoint();
                po.setLat(latLng.latitude);
                po.setLon(latLng.longitude);
                pointList.add(po);
            }
        }
        return pointList;
    }

    /**
     * Logged-in users get their stored charge type synchronously. Tourists get it from a component
     * call returning a "chargeId" item. On success, getNavChargeName is started asynchronously and
     * startRouter is called right away, so route planning does not wait for the name. Loading is
     * hidden here only on failure.
     */
    @Override
    public void getNavChargeType() {
        getView().showLoading("");
        if (UserService.checkLogin()) {
            chargeType = UserService.getChargePileType();
            getNavChargeName();
            getView().startRouter();
        } else {
            add(mChargeCaller.getTouristPreference()
                    .compose(RxSchedulers.io_main())
                    .subscribe(new WrapperSubscriber<CCResult>() {
                        @Override
                        public void _onError(Throwable e) {
                            getView().hideLoading();
                        }

                        @Override
                        public void _onNext(CCResult result) {
                            if (result.isSuccess()) {
                                // The data item is cast to String, so the component must return
                                // the charge id as a string.
                                chargeType = (String) result.getDataItem("chargeId");
                                getNavChargeName();
                                getView().startRouter();
                            } else {
                                getView().hideLoading();
                            }
                        }
                    }));
        }
    }

    /**
     * Shows the charge-type selection dialog. It uses the stored config when it has a result, and
     * otherwise fetches the config and parses it from the JSON string under "data".
     */
    @Override
    public void getNavChargeList() {
        getView().showLoading("");
        if (entity == null || entity.getResult() == null) {
            add(mUserCaller.getChargePreferConfig()
                    .compose(RxSchedulers.io_main())
                    .subscribe(new WrapperSubscriber<CCResult>() {
                        @Override
                        public void _onError(Throwable e) {
                            getView().hideLoading();
                        }

                        @Override
                        public void _onNext(CCResult result) {
                            getView().hideLoading();
                            if (result.isSuccess()) {
                                String data = (String) result.getDataItem("data");
                                // The parsed entity is stored even when it reports failure.
                                // Because the reuse check above tests only for a null result, a
                                // failed response with no result is fetched again on the next
                                // call.
                                entity = JsonUtils.fromJson(data, ResponseChargePreferenceEntity.class);
                                // The dialog opens only for a successful response with a result.
                                // Otherwise the call ends silently, with loading already hidden.
                                if (entity.isSuccess() && entity.getResult() != null) {
                                    handleChargePerferConfig(entity);
                                }
                            }
                        }
                    }));
        } else {
            getView().hideLoading();
            handleChargePerferConfig(entity);
        }
    }

    /**
     * Does nothing until a station list has been loaded and made current. It prefers the
     * coordinates already held by LocationManager and falls back to a one-shot location fix only
     * when either coordinate is empty.
     */
    @Override
    @CheckPermission(permissions = Manifest.permission.ACCESS_COARSE_LOCATION)
    public void getStationDetail(final RouterStationMarkersVo.DataItem bean, final boolean isQuickChargeType) {
        if (mRouteLineStationCache.getCurrentItem() == null) return;
        if (!TextUtils.isEmpty(LocationManager.Companion.getLatitude()) && !TextUtils.isEmpty(LocationManager.Companion.getLongitude())) {
            requestStationDetailApi(bean.getId(), LocationManager.Companion.getLatitude(), LocationManager.Companion.getLongitude(), isQuickChargeType);
        } else {
            new LocationService().setOnceLocationListener(new AMapChangeLocationListener() {
                @Override
                public void onLocationChangeListener(AMapLocation location) {
                    // An error code of 0 is the AMap location SDK's success value. Any other code
                    // shows a location failure message instead of requesting the card.
                    if (location.getErrorCode() == 0) {
                        // Coordinates are turned into strings by concatenation so both paths pass
                        // the same string form to requestStationDetailApi.
                        requestStationDetailApi(bean.getId(), location.getLatitude() + "", location.getLongitude() + "", isQuickChargeType);
                    } else {
                        getView().showErrorMsg("定位失败，请稍后重试");
                    }
                }
            });
        }
    }

    /**
     * The repository takes longitude before latitude, so the order is swapped relative to this
     * method's parameters. Both failures and unsuccessful responses end in showErrorMsg; this path
     * does not touch the loading indicator.
     */
    private void requestStationDetailApi(String id, String latitude, String longitude, Boolean isQuickChargeType) {
        add(mRouteRepository.getChargeStationCard(id, longitude, latitude, "")
                .subscribe(new Subscriber<ChargeStationCardResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().showErrorMsg("服务繁忙，请稍后重试");
                    }

                    @Override
                    public void onNext(ChargeStationCardResult result) {
                        // Builds a MapChargeStationInfo for the station card from the response,
                        // mixing constructor arguments with setters and public fields. The map
                        // position comes from the station's own latitude and longitude, not from
                        // the user's location.
                        if (result.isSuccess()) {
                            ChargeStationCardResult.ResultBean resultBean = result.getResult();
                            MapChargeStationInfo mapChargeStationInfo = new MapChargeStationInfo(resultBean.getStationCode(), resultBean.getStationName(), null, resultBean.getDirectCount(), resultBean.getDirectLeftCount(), resultBean.getAlternateCount(), resultBean.getAlternateLeftCount(), resultBean.getMemberPrice(), resultBean.getMemberPrice(), resultBean.getAddress(), resultBean.getDistance(), resultBean.getOpenTime(), resultBean.getParkIcon());
                            LatLng latLng = new LatLng(resultBean.getStationLat(), resultBean.getStationLng());
                            mapChargeStationInfo.setLatLng(latLng);
                            mapChargeStationInfo.setCzbOperatorName(resultBean.getOperatorName());
                            mapChargeStationInfo.setOperatorId(resultBean.getOperatorId());
                            mapChargeStationInfo.setParkingDesc(resultBean.getParkingDesc());
                            mapChargeStationInfo.setTags(resultBean.getStationTags());
                            mapChargeStationInfo.setMarketingTags(resultBean.getMarketingTags());
                            mapChargeStationInfo.setDiscountPrice(resultBean.getReducePrice());
                            mapChargeStationInfo.setLevelCode(resultBean.getLevelCode());
                            mapChargeStationInfo.setVipStrategyPrice(resultBean.getVipPrice());
                            mapChargeStationInfo.setVipRemainTimes(resultBean.getVipRemainTimes());
                            mapChargeStationInfo.setFaultCount(resultBean.getFaultCount());
                            mapChargeStationInfo.setOffLineCount(resultBean.getOffLineCount());
                            mapChargeStationInfo.setStationStatus(resultBean.getStationStatus());
                            mapChargeStationInfo.setStationStatusName(resultBean.getStationStatusName());
                            mapChargeStationInfo.setStationExcImg(resultBean.getStationExcImg());
                            mapChargeStationInfo.setStatusExcMsg(resultBean.getStatusExcMsg());
                            mapChargeStationInfo.stationLevelImg = resultBean.getStationLevelImg();
                            mapChargeStationInfo.stationLevelImgNew = resultBean.getStationLevelImgNew();
                            mapChargeStationInfo.vrIconLink = resultBean.getVrIconLink();
                            mapChargeStationInfo.vrLink = resultBean.getVrLink();
                            mapChargeStationInfo.setPrice(resultBean.getPrice());
                            mapChargeStationInfo.setParkStyle(resultBean.getParkStyle());
                            mapChargeStationInfo.setBoardContent(resultBean.getBoardContent());
                            mapChargeStationInfo.setNormalTags(resultBean.getNormalTags());
                            mapChargeStationInfo.setRestStatus(resultBean.getRestStatus());
                            mapChargeStationInfo.setCouponPrice(resultBean.getCouponPrice());
                            mapChargeStationInfo.setPriceTag(resultBean.getPriceTag());
                            mapChargeStationInfo.setParkTagName(resultBean.getParkTagName());
                            getView().showStationCardInfo(mapChargeStationInfo);
                        } else {
                            getView().showErrorMsg(result.getMessage());
                        }
                    }
                }));
    }

    /**
     * Saves the route between the two points together with the station ids the cache reports as
     * followed. Following stations before saving therefore changes what is stored. The route kind
     * uses the same 1 for quick and 2 otherwise.
     */
    @Override
    public void saveRoutePath(LatLonPoint startPoint, String startTitle, LatLonPoint endPoint, String endTitle, boolean isQuickRoute) {
        getView().showLoading("");
        SaveRouteReqBean vo = new SaveRouteReqBean(
                startPoint.getLongitude(), startPoint.getLatitude(), startTitle,
                endPoint.getLongitude(), endPoint.getLatitude(), endTitle,
                mRouteLineStationCache.getFollowIds(),
                isQuickRoute ? 1 : 2);
        add(mRouteRepository.saveRoutePath(vo)
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<SaveRouteLineEntity>() {
                    @Override
                    public void _onNext(SaveRouteLineEntity entity) {
                        if (entity.isSuccess()) {
                            // Only on success does the view receive the saved route result;
                            // failures show the server message, and loading is hidden in every
                            // case.
                            getView().showSaveRoutePathSuccessView(entity.getResult());
                        } else {
                            getView().showErrorMsg(entity.getMessage());
                        }
                        getView().hideLoading();
                    }

                    @Override
                    public void _onError(Throwable e) {
                        getView().hideLoading();
                    }
                }));
    }

    /**
     * With disableCache true, the follow change is sent to the server and applied locally only
     * after success. With false, the flag is flipped locally with no request. In both cases, the
     * cache, the popup and the marker are updated through updateStationFollowStatusAndShowView.
     */
    @Override
    @CheckNetConnect
    public void updateStationFollow(final RouterStationDetailVo voBean, String address, boolean disableCache) {
        if (disableCache) {
            getView().showLoading("");
            // 2 cancels the follow, 1 adds it
            AttentionRequest vo = new AttentionRequest(voBean.getId(), voBean.isFollow() ? 2 : 1, address);
            add(mRouteRepository.editChargeStationAttentionStatus(vo)
                    .compose(RxSchedulers.io_main())
                    .subscribe(new WrapperSubscriber<AttentionEntity>() {
                        @Override
                        public void _onNext(AttentionEntity entity) {
                            if (entity.isSuccess()) {
                                // The local flag is flipped only after the server confirms, so a
                                // failed request leaves the displayed follow state unchanged.
                                voBean.setFollow(!voBean.isFollow());
                                updateStationFollowStatusAndShowView(voBean.getId(), voBean.isFollow());
                            } else {
                                getView().showErrorMsg(entity.getMessage());
                            }

                            getView().hideLoading();
                        }

                        @Override
                        public void _onError(Throwable e) {
                            getView().hideLoading();
                        }
                    }));
        } else {
            voBean.setFollow(!voBean.isFollow());
            updateStationFollowStatusAndShowView(voBean.getId(), voBean.isFollow());
        }
    }

    @Override
    public void clearStationFollowStatus() {
        mRouteLineStationCache.clearStationFollowStatus();
    }

    /**
     * Updates the cache first so later marker rebuilds and saves see the new state, then refreshes
     * the detail popup and the single marker for stationId.
     */
    private void updateStationFollowStatusAndShowView(String stationId, boolean followStatus) {
        mRouteLineStationCache.updateStationFollowStatus(stationId, followStatus);
        getView().updateStationDetailPopupWindowByState(followStatus);
        getView().updateStationMarkerByState(stationId, followStatus);
    }

    /**
     * Combines the config with the current chargeType, presumably so the dialog can reflect the
     * current choice.
     */
    private void handleChargePerferConfig(ResponseChargePreferenceEntity entity) {
        RouterNavVo navConfig = RouterNavVo.from(entity, chargeType);
        mView.displayChargeNavDialog(navConfig);
    }

    /**
     * Fetches the preference config and stores it in entity so a later getNavChargeList can open
     * the dialog without another request. A failed response shows its message as a toast, and
     * errors are ignored.
     */
    private void getNavChargeName() {
        add(mUserCaller.getChargePreferConfig()
                .compose(RxSchedulers.io_main())
                .subscribe(new WrapperSubscriber<CCResult>() {
                    @Override
                    public void _onNext(CCResult result) {
                        if (result.isSuccess()) {
                            String data = (String) result.getDataItem("data");
                            entity = JsonUtils.fromJson(data, ResponseChargePreferenceEntity.class);
                            if (entity.isSuccess() && entity.getResult() != null) {
                                handlePerferenceConfig(entity.getResult());
                            } else {
                                getView().showToast(entity.getMessage());
                            }
                        }
                    }

                    @Override
                    public void _onError(Throwable e) {

                    }
                }));
    }

    /**
     * After the config loads, the view is given the current chargeType again to show its name.
     */
    private void handlePerferenceConfig(ResponseChargePreferenceEntity.ResultBean data) {
        getView().showNavChargeNameView(this.chargeType);
    }
}
