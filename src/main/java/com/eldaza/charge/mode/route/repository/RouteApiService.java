package com.eldaza.charge.mode.route.repository;

import com.eldaza.charge.mode.common.bean.ChargeStationCardResult;
import com.eldaza.charge.mode.route.bean.AttentionEntity;
import com.eldaza.charge.mode.route.bean.CheckRouteEnableEntity;
import com.eldaza.charge.mode.route.bean.MapAreaStationListBean;
import com.eldaza.charge.mode.route.bean.MapStationListBean;
import com.eldaza.charge.mode.route.bean.RouteEditEntity;
import com.eldaza.charge.mode.route.bean.RouterStationListEntity;
import com.eldaza.charge.mode.route.bean.SaveRouteEntity;
import com.eldaza.charge.mode.route.bean.SaveRouteLineEntity;
import com.eldaza.charge.mode.route.ui.map.CarPlateNoListDto;
import com.eldaza.charge.mode.route.ui.map.CityInfoDto;
import com.eldaza.charge.mode.route.ui.map.MapScreenTag;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/** The older API's route and map calls (form POSTs, the token last). */
public interface RouteApiService {

    @FormUrlEncoded
    @POST("route/getSaveRouteList")
    Observable<SaveRouteEntity> saveRouteList(@Field("token") String token);

    @FormUrlEncoded
    @POST("route/deleteRoute")
    Observable<RouteEditEntity> routeEdit(@Field("routeId") String routeId, @Field("token") String token);

    @FormUrlEncoded
    @POST("route/saveRoute")
    Observable<SaveRouteLineEntity> saveRoutePath(@Field("startLng") double startLng, @Field("startLat") double startLat, @Field("startTitle") String startTitle,
                                                  @Field("endLng") double endLng, @Field("endLat") double endLat, @Field("endTitle") String endTitle,
                                                  @Field("followIds") String followIds, @Field("mode") int mode, @Field("token") String token);

    @FormUrlEncoded
    @POST("route/stationAttention")
    Observable<AttentionEntity> stationAttention(@Field("stationId") String stationId, @Field("type") int type, @Field("routeId") String routeId, @Field("token") String token);

    @FormUrlEncoded
    @POST("route/getRouteEnable")
    Observable<CheckRouteEnableEntity> getRouteEnable(@Field("token") String token);

    @FormUrlEncoded
    @POST("route/getStationListByRoute")
    Observable<RouterStationListEntity> getStationListByRoute(@Field("chargeType") String chargeType, @Field("fromLng") double fromLng, @Field("fromLat") double fromLat,
                                                              @Field("toLng") double toLng, @Field("toLat") double toLat, @Field("points") String points,
                                                              @Field("mode") int mode, @Field("routeId") String routeId, @Field("token") String token);

    @FormUrlEncoded
    @POST("map/getNearbyStationList")
    Observable<MapStationListBean> getNearbyStationList(@Field("lng") String lng, @Field("lat") String lat, @Field("radius") String radius, @Field("tagNoList") String tagNoList,
                                                        @Field("stationType") String stationType, @Field("filterType") String filterType, @Field("pageNo") String pageNo,
                                                        @Field("pageSize") String pageSize, @Field("key") String key, @Field("token") String token);

    @FormUrlEncoded
    @POST("map/getNearbyStationGroup")
    Observable<MapAreaStationListBean> getNearbyStationGroup(@Field("lng") String lng, @Field("lat") String lat, @Field("level") int level, @Field("cityCode") String cityCode,
                                                             @Field("tagNoList") String tagNoList, @Field("name") String name, @Field("areaFlag") int areaFlag, @Field("token") String token);

    @FormUrlEncoded
    @POST("map/getChargeStationCard")
    Observable<ChargeStationCardResult> getChargeStationCard(@Field("stationId") String stationId, @Field("lng") String lng, @Field("lat") String lat, @Field("distance") String distance, @Field("token") String token);

    @FormUrlEncoded
    @POST("map/getScreenTagList")
    Observable<MapScreenTag> mapScreenTagList(@Field("token") String token);

    @FormUrlEncoded
    @POST("user/getCarPlateNoList")
    Observable<CarPlateNoListDto> getCarPlateNoList(@Field("token") String token);

    @FormUrlEncoded
    @POST("map/getCurrentCity")
    Observable<CityInfoDto> getCurrentCity(@Field("lng") String lng, @Field("lat") String lat, @Field("token") String token);
}
