/*
 * Declares the form-encoded POST that fetches the call configuration for a token, returned as an
 * RxJava Observable.
 */
package com.eldaza.chezhubang.base.cusmterservice

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import rx.Observable

interface CustomerServiceApi {

    @FormUrlEncoded
    @POST("v3/user/family/linphone/config/get")
    fun getOptions(@Field("token") token: String?): Observable<CustomerServiceOptions>
}
