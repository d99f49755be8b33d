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
import com.eldaza.chezhubang.base.cache.CacheResult;

import java.util.List;

import rx.Observable;

/** The route module's data: the address search history (local) and the route and map calls (remote). */
public interface RouteDataSource {

    Observable<CacheResult<SearchRecordListEntity>> getAllSearchRecord();

    Observable<CacheResult> saveSearchRecord(SearchRecordEntity recordEntity);

    Observable<CacheResult> deleteAllSearchRecord();

    Observable<SaveRouteEntity> saveRouteList();

    Observable<RouteEditEntity> routeEdit(String routeId);

    Observable<SaveRouteLineEntity> saveRoutePath(SaveRouteReqBean saveRouteReqBean);

    Observable<AttentionEntity> editChargeStationAttentionStatus(AttentionRequest request);

    Observable<CheckRouteEnableEntity> getRouteEnable();

    Observable<MapStationListBean> getNearbyStationList(String centerLongitude, String centerLatitude, String radius, List<String> tagNoList, String stationType, String filterType, String pageNo, String pageSize, String key);

    Observable<MapAreaStationListBean> getNearbyStationGroup(String longitude, String latitude, int level, String cityCode, List<String> tagNoList, String name, int areaFlag);

    Observable<ChargeStationDetailResult> getChargeStationDetail(String stationId, String longitude, String latitude, String distance, String sourceType);

    Observable<ChargeStationCardResult> getChargeStationCard(String stationId, String longitude, String latitude, String distance);

    Observable<MapScreenTag> mapScreenTagList();

    Observable<CarPlateNoListDto> getCarPlateNoList();

    Observable<CityInfoDto> getCurrentCity(String longitude, String latitude);

    Observable<RouterStationListEntity> getStationListByRouter(RouterQueryStationReqBean req);
}
