package com.eldaza.charge.mode.promotions.repository;

import com.eldaza.charge.mode.promotions.bean.AdInfoEntity;
import com.eldaza.charge.mode.promotions.bean.LifeServiceEntity;
import com.eldaza.charge.mode.promotions.bean.LinkBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The older API's promotions calls.
 */
public interface PromotionsApiService {

    @FormUrlEncoded
    @POST("promotions/linkUrl")
    Observable<LinkBean> linkUrl(@Field("type") String type, @Field("token") String token);

    @FormUrlEncoded
    @POST("promotions/getLifeServiceList")
    Observable<LifeServiceEntity> getLifeServiceList(@Field("token") String token);

    @FormUrlEncoded
    @POST("promotions/getAdvertResourceList")
    Observable<AdInfoEntity> getAdvertResourceList(@Field("positionCode") String positionCode, @Field("adType") String adType,
                                                  @Field("cityCode") String cityCode, @Field("token") String token);
}
