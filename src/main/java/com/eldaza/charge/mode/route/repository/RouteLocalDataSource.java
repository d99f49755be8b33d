package com.eldaza.charge.mode.route.repository;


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
import com.eldaza.chezhubang.base.cache.CacheFactory;
import com.eldaza.chezhubang.base.cache.CacheResult;
import com.eldaza.chezhubang.base.cache.RxCacheHandler;

import java.util.ArrayList;

import java.util.List;

import rx.Observable;

/** The address search history, kept in a disk cache; the remote calls are not served here. */
public class RouteLocalDataSource implements RouteDataSource {

    private static final String SEARCH_RECORD_CACHE_NAME = "RouteSearchRecordList";
    private static RouteLocalDataSource INSTANCE;

    private final RxCacheHandler mSearchRecordCache = CacheFactory.disk(SEARCH_RECORD_CACHE_NAME);

    public static RouteLocalDataSource getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RouteLocalDataSource();
        }
        return INSTANCE;
    }

    @Override
    public Observable<CacheResult<SearchRecordListEntity>> getAllSearchRecord() {
        return mSearchRecordCache.getAsJSONObject(SEARCH_RECORD_CACHE_NAME, SearchRecordListEntity.class);
    }

    /** The picked address goes first; the same place picked before leaves its older place. */
    @Override
    public Observable<CacheResult> saveSearchRecord(SearchRecordEntity recordEntity) {
        return getAllSearchRecord().flatMap(cacheResult -> {
            List<SearchRecordEntity> list = cacheResult.getResult() == null ? new ArrayList<>() : cacheResult.getResult().getList();
            list.remove(recordEntity);
            list.add(0, recordEntity);
            return mSearchRecordCache.put(SEARCH_RECORD_CACHE_NAME, new SearchRecordListEntity(list));
        });
    }

    @Override
    public Observable<CacheResult> deleteAllSearchRecord() {
        return mSearchRecordCache.clear();
    }

    @Override
    public Observable<SaveRouteEntity> saveRouteList() {
        return null;
    }

    @Override
    public Observable<RouteEditEntity> routeEdit(String routeId) {
        return null;
    }

    @Override
    public Observable<SaveRouteLineEntity> saveRoutePath(SaveRouteReqBean b) {
        return null;
    }

    @Override
    public Observable<AttentionEntity> editChargeStationAttentionStatus(AttentionRequest request) {
        return null;
    }

    @Override
    public Observable<CheckRouteEnableEntity> getRouteEnable() {
        return null;
    }

    @Override
    public Observable<MapStationListBean> getNearbyStationList(String centerLongitude, String centerLatitude, String radius, List<String> tagNoList, String stationType, String filterType, String pageNo, String pageSize, String key) {
        return null;
    }

    @Override
    public Observable<MapAreaStationListBean> getNearbyStationGroup(String longitude, String latitude, int level, String cityCode, List<String> tagNoList, String name, int areaFlag) {
        return null;
    }

    @Override
    public Observable<ChargeStationDetailResult> getChargeStationDetail(String stationId, String longitude, String latitude, String distance, String sourceType) {
        return null;
    }

    @Override
    public Observable<ChargeStationCardResult> getChargeStationCard(String stationId, String longitude, String latitude, String distance) {
        return null;
    }

    @Override
    public Observable<MapScreenTag> mapScreenTagList() {
        return null;
    }

    @Override
    public Observable<CarPlateNoListDto> getCarPlateNoList() {
        return null;
    }

    @Override
    public Observable<CityInfoDto> getCurrentCity(String longitude, String latitude) {
        return null;
    }

    @Override
    public Observable<RouterStationListEntity> getStationListByRouter(RouterQueryStationReqBean req) {
        return null;
    }
}
