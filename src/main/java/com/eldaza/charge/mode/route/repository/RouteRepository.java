/*
 * Puts one RouteDataSource interface in front of a local source and a remote source for the route
 * and map screens. Search-history calls go to the local source. Route, station, attention, city,
 * plate and route-switch calls go to the remote source. Some remote calls are composed with
 * RxSchedulers.io_main() here, and others are returned without it. getRouteEnable adds an
 * in-memory cache in front of its remote call. The single instance is built by getInstance, which
 * supplies both sources.
 */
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
import com.eldaza.chezhubang.base.utils.rx.RxSchedulers;

import java.util.List;

import rx.Observable;

public class RouteRepository implements RouteDataSource {

    /**
     * Stays null until the first getInstance call. After that it holds the one shared repository.
     */
    private static RouteRepository INSTANCE;

    /**
     * Both sources are set once in the constructor and never reassigned, so every call delegates
     * to the same pair.
     */
    private final RouteDataSource mRemoteDataSource;
    private final RouteDataSource mLocalDataSource;

    /**
     * The constructor is private, so getInstance is the only way to build a repository.
     */
    private RouteRepository(RouteDataSource remoteDataSource, RouteDataSource localDataSource) {

        this.mRemoteDataSource = remoteDataSource;
        this.mLocalDataSource = localDataSource;
    }

    /**
     * The first call builds the repository from the remote and local singletons. Every later call
     * returns that same object.
     */
    public static RouteRepository getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RouteRepository(RouteRemoteDataSource.getInstance(), RouteLocalDataSource.getInstance());
        }
        return INSTANCE;
    }

    @Override
    public Observable<CacheResult<SearchRecordListEntity>> getAllSearchRecord() {
        // Search history is read only from the local source, and the remote source is never asked
        // for it.
        return mLocalDataSource.getAllSearchRecord();
    }

    @Override
    public Observable<CacheResult> saveSearchRecord(SearchRecordEntity recordEntity) {
        return mLocalDataSource.saveSearchRecord(recordEntity);
    }

    @Override
    public Observable<CacheResult> deleteAllSearchRecord() {
        // Only the locally stored records are cleared; no remote call is made.
        return mLocalDataSource.deleteAllSearchRecord();
    }

    @Override
    public Observable<SaveRouteEntity> saveRouteList() {
        // The io_main transformer is applied here. saveRoutePath and
        // editChargeStationAttentionStatus return the remote observable without it, so their
        // callers choose the threads.
        return mRemoteDataSource.saveRouteList().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<RouteEditEntity> routeEdit(String routeId) {
        return mRemoteDataSource.routeEdit(routeId).compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<SaveRouteLineEntity> saveRoutePath(SaveRouteReqBean saveRouteReqBean) {
        return mRemoteDataSource.saveRoutePath(saveRouteReqBean);
    }

    @Override
    public Observable<AttentionEntity> editChargeStationAttentionStatus(AttentionRequest request) {
        return mRemoteDataSource.editChargeStationAttentionStatus(request);
    }

    /**
     * Serves the route switch from the memory cache when present, otherwise loads it remotely;
     * successful results are written back to the memory cache.
     */
    @Override
    public Observable<CheckRouteEnableEntity> getRouteEnable() {
        // The same key, "getRouteEnable", is used for this read and for the write in doOnNext,
        // which pairs them.
        return CacheFactory.memory().getAsJSONObject("getRouteEnable", CheckRouteEnableEntity.class)
                .flatMap(cacheResult -> {
                    // A cache entry is used only if the read succeeded and holds a non-null
                    // result. A miss, such as the first call after start-up, falls through to the
                    // remote source.
                    if (cacheResult.isSuccess() && cacheResult.getResult() != null) {
                        return Observable.just(cacheResult.getResult());
                    } else {
                        return mRemoteDataSource.getRouteEnable();
                    }
                })
                .doOnNext(routeEnableEntity -> {
                    // doOnNext runs for cache hits as well as remote results, so a cached value is
                    // written back again. A response whose isSuccess is false is not stored, so
                    // the next call asks the remote source again. The put is subscribed without
                    // handling its result.
                    if (routeEnableEntity.isSuccess()) {
                        CacheFactory.memory().put("getRouteEnable", routeEnableEntity).subscribe();
                    }
                });
    }

    @Override
    public Observable<MapStationListBean> getNearbyStationList(String centerLongitude, String centerLatitude, String radius, List<String> tagNoList, String stationType, String filterType, String pageNo, String pageSize, String key) {
        // All filter and paging values are passed through unchanged as strings. No checks or
        // defaults are added at this layer.
        return mRemoteDataSource.getNearbyStationList(centerLongitude,centerLatitude,radius,tagNoList,stationType,filterType,pageNo,pageSize,key)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MapAreaStationListBean> getNearbyStationGroup(String longitude, String latitude, int level, String cityCode, List<String> tagNoList, String name, int areaFlag) {
        return mRemoteDataSource.getNearbyStationGroup(longitude, latitude, level, cityCode, tagNoList, name, areaFlag)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ChargeStationDetailResult> getChargeStationDetail(String stationId, String longitude, String latitude, String distance, String sourceType) {
        return mRemoteDataSource.getChargeStationDetail(stationId,longitude,latitude,distance,sourceType)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<ChargeStationCardResult> getChargeStationCard(String stationId, String longitude, String latitude, String distance) {
        return mRemoteDataSource.getChargeStationCard(stationId, longitude, latitude, distance)
                .compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<MapScreenTag> mapScreenTagList() {
        return mRemoteDataSource.mapScreenTagList().compose(RxSchedulers.io_main());
    }

    @Override
    public Observable<CarPlateNoListDto> getCarPlateNoList() {
        // This call, getCurrentCity and getStationListByRouter return the remote observable
        // without a scheduler transformer.
        return mRemoteDataSource.getCarPlateNoList();
    }

    @Override
    public Observable<CityInfoDto> getCurrentCity(String longitude, String latitude) {
        return mRemoteDataSource.getCurrentCity(longitude, latitude);
    }

    @Override
    public Observable<RouterStationListEntity> getStationListByRouter(RouterQueryStationReqBean req) {
        return mRemoteDataSource.getStationListByRouter(req);
    }
}
