package com.eldaza.charge.service_user.repository;

import com.eldaza.charge.service_user.bean.ResponseGYLoginEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/**
 * The older API's one-click login: signs in with the carrier token that one-click login gave.
 */
public interface GYUserApi {

    @FormUrlEncoded
    @POST("user/getGYLogin")
    Observable<ResponseGYLoginEntity> getGYLogin(@Field("platformCode") String platformCode, @Field("geyanToken") String geyanToken,
                                                 @Field("equipmentId") String equipmentId, @Field("cId") String cId,
                                                 @Field("equipmentType") String equipmentType, @Field("properties") String properties,
                                                 @Field("loginCode") String loginCode);
}
