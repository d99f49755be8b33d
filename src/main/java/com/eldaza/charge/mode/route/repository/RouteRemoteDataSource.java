package com.eldaza.charge.mode.route.repository;

import android.text.TextUtils;

import com.eldaza.charge.mode.common.bean.ChargeStationCardResult;
import com.eldaza.charge.mode.common.bean.ChargeStationDetailResult;
import com.eldaza.charge.mode.route.bean.AttentionEntity;
import com.eldaza.charge.mode.route.bean.AttentionRequest;
import com.eldaza.charge.mode.route.bean.CheckRouteEnableEntity;
import com.eldaza.charge.mode.route.bean.MapAreaStationListBean;
import com.eldaza.charge.mode.route.bean.MapStationListBean;
import com.eldaza.charge.mode.route.bean.RouteEditEntity;
import com.eldaza.charge.mode.route.bean.RouterQueryStationReqBean;
import com.eldaza.charge.mode.route.bean.RouterStationListEntity;
import com.eldaza.charge.mode.route.bean.SaveRouteEntity;
import com.eldaza.charge.mode.route.bean.SaveRouteLineEntity;
import com.eldaza.charge.mode.route.bean.SaveRouteReqBean;
import com.eldaza.charge.mode.route.bean.SearchRecordEntity;
import com.eldaza.charge.mode.route.bean.SearchRecordListEntity;
import com.eldaza.charge.mode.route.ui.map.CarPlateNoListDto;
import com.eldaza.charge.mode.route.ui.map.CityInfoDto;
import com.eldaza.charge.mode.route.ui.map.MapScreenTag;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.cache.CacheResult;
import com.eldaza.chezhubang.base.http.RetrofitClient;
import com.eldaza.chezhubang.base.utils.JsonUtils;
import com.eldaza.chezhubang.base.utils.SharedPreferencesUtils;
import com.welrador.apt.ChargeApiServiceImpl;

import java.util.List;

import rx.Observable;

/** The route and map calls of the older API, with the stored token. */
public class RouteRemoteDataSource implements RouteDataSource {

    private static final RouteRemoteDataSource INSTANCE = new RouteRemoteDataSource();

    public static RouteRemoteDataSource getInstance() {
        return INSTANCE;
    }

    private static RouteApiService api() {
        return RetrofitClient.getDefaultRxClient().create(RouteApiService.class);
    }

    private static String token() {
        return (String) SharedPreferencesUtils.getParam(MyApplication.application, "token", "");
    }

    private static String join(List<String> list) {
        return list == null ? "" : TextUtils.join(",", list);
    }

    @Override
    public Observable<CacheResult<SearchRecordListEntity>> getAllSearchRecord() {
        return null;
    }

    @Override
    public Observable<CacheResult> saveSearchRecord(SearchRecordEntity recordEntity) {
        return null;
    }

    @Override
    public Observable<CacheResult> deleteAllSearchRecord() {
        return null;
    }

    @Override
    public Observable<SaveRouteEntity> saveRouteList() {
        return api().saveRouteList(token());
    }

    @Override
    public Observable<RouteEditEntity> routeEdit(String routeId) {
        return api().routeEdit(routeId, token());
    }

    @Override
    public Observable<SaveRouteLineEntity> saveRoutePath(SaveRouteReqBean b) {
        return api().saveRoutePath(b.getStartLng(), b.getStartLat(), b.getStartTitle(), b.getEndLng(), b.getEndLat(), b.getEndTitle(),
                join(b.getFollowIds()), b.getMode(), token());
    }

    @Override
    public Observable<AttentionEntity> editChargeStationAttentionStatus(AttentionRequest request) {
        return api().stationAttention(request.getStationId(), request.getType(), request.getAddress(), token());
    }

    @Override
    public Observable<CheckRouteEnableEntity> getRouteEnable() {
        return api().getRouteEnable(token());
    }

    @Override
    public Observable<MapStationListBean> getNearbyStationList(String centerLongitude, String centerLatitude, String radius, List<String> tagNoList, String stationType, String filterType, String pageNo, String pageSize, String key) {
        return api().getNearbyStationList(centerLongitude, centerLatitude, radius, join(tagNoList), stationType, filterType, pageNo, pageSize, key, token());
    }

    @Override
    public Observable<MapAreaStationListBean> getNearbyStationGroup(String longitude, String latitude, int level, String cityCode, List<String> tagNoList, String name, int areaFlag) {
        return api().getNearbyStationGroup(longitude, latitude, level, cityCode, join(tagNoList), name, areaFlag, token());
    }

    @Override
    public Observable<ChargeStationDetailResult> getChargeStationDetail(String stationId, String longitude, String latitude, String distance, String sourceType) {
        return ChargeApiServiceImpl.getChargeStationDetail(stationId, latitude, longitude);
    }

    @Override
    public Observable<ChargeStationCardResult> getChargeStationCard(String stationId, String longitude, String latitude, String distance) {
        return api().getChargeStationCard(stationId, longitude, latitude, distance, token());
    }

    @Override
    public Observable<MapScreenTag> mapScreenTagList() {
        return api().mapScreenTagList(token());
    }

    @Override
    public Observable<CarPlateNoListDto> getCarPlateNoList() {
        return api().getCarPlateNoList(token());
    }

    @Override
    public Observable<CityInfoDto> getCurrentCity(String longitude, String latitude) {
        return api().getCurrentCity(longitude, latitude, token());
    }

    @Override
    public Observable<RouterStationListEntity> getStationListByRouter(RouterQueryStationReqBean req) {
        return api().getStationListByRoute(req.getChargeType(), req.getFromLng(), req.getFromLat(), req.getToLng(), req.getToLat(),
                JsonUtils.toJson(req.getPoints()), req.getMode(), req.getAddressId(), token());
    }
}
