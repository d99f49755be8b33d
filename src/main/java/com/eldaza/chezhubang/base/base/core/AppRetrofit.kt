/*
 * Builds Retrofit service proxies for the app's HTTP APIs. Each call to create assembles a fresh
 * OkHttp client with common-parameter, auth and logging interceptors and 30-second timeouts. It
 * wraps that client in a Retrofit instance that uses Gson conversion and RxJava call adapters,
 * with the base URL read from MMKVManager at that moment. The lazily created singleton keeps no
 * state, so services created after the stored base URL changes use the new host, while services
 * created earlier keep the old one.
 */
package com.eldaza.chezhubang.base.base.core

import com.eldaza.chezhubang.base.http.interceptor.AuthIntercepter
import com.eldaza.chezhubang.base.http.interceptor.HttpLoggingInterceptor
import com.eldaza.chezhubang.base.http.interceptor.logging.Level
import com.eldaza.chezhubang.base.http.interceptor.logging.LoggingInterceptor
import com.eldaza.chezhubang.base.http.interceptor.param.CommonParamInterceptor
import com.eldaza.chezhubang.base.utils.manager.MMKVManager
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import java.util.concurrent.TimeUnit
import kotlin.LazyThreadSafetyMode
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import okhttp3.internal.platform.Platform
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@NBSInstrumented
class AppRetrofit private constructor() {

    /**
     * Local and anonymous classes have a null canonicalName, so they are rejected with
     * IllegalArgumentException before any client is built.
     */
    fun <T> create(service: Class<T>): T {
        if (service.canonicalName == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be null")
        }
        // OkHttp runs application interceptors in the order they are added, so common parameters
        // and the auth token are applied before either logging interceptor runs.
        var okHttpBuiler = OkHttpClient.Builder()
                //增加请求公参
                .addInterceptor(CommonParamInterceptor())
                //添加请求Token
                .addInterceptor(AuthIntercepter())
                .addInterceptor(HttpLoggingInterceptor())
                //添加log拦截器
                .addInterceptor(LoggingInterceptor.Builder()
                        .loggable(false) //是否开启日志打印
                        .setLevel(Level.BASIC) //打印的等级
                        .log(Platform.INFO) // 打印类型
                        .request("Request") // request的Tag
                        .response("Response")// Response的Tag
                        .build()
                )

                //超时设置
                .connectTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .readTimeout(DEFAULT_TIMEOUT.toLong(), TimeUnit.SECONDS)
                //错误重连
                .retryOnConnectionFailure(false)
                .connectionPool(ConnectionPool())

        // The base URL is read on every create call, not cached; Retrofit rejects a base URL that
        // does not end in "/".
        val retrofit = Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(okHttpBuiler.build())
                .baseUrl(MMKVManager.getInstance().baseUrl.url)
                .build()
        return retrofit.create(service)
    }


    companion object {

        /**
         * The value is in seconds and is used for the connect, write and read timeouts alike.
         */
        const val DEFAULT_TIMEOUT = 30

        /**
         * SYNCHRONIZED makes concurrent first accesses share one instance.
         */
        val instance: AppRetrofit by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AppRetrofit()
        }
    }
}
