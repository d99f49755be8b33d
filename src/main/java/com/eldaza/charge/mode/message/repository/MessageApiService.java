package com.eldaza.charge.mode.message.repository;

import com.eldaza.charge.mode.message.ui.message.Message;
import com.eldaza.chezhubang.base.entity.BaseEntity;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

/** The older API's message calls: form POSTs to services/message/<name>. */
public interface MessageApiService {

    @FormUrlEncoded
    @POST("message/getMessageList")
    Observable<Message> getMessageList(@Field("page") int page, @Field("limit") int limit, @Field("token") String token);

    @FormUrlEncoded
    @POST("message/updateMessageStatus")
    Observable<BaseEntity> updateMessageStatus(@Field("id") String id, @Field("token") String token);

    @FormUrlEncoded
    @POST("message/updateUserAllMessageStatus")
    Observable<BaseEntity> updateUserAllMessageStatus(@Field("token") String token);
}
