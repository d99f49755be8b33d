/*
 * Lazily builds two shared Retrofit instances, both against the base URL read from MMKVManager and
 * both using Gson conversion: one with an RxJava call adapter and one without. Each getter uses
 * double-checked locking on the class over a volatile field, so concurrent first calls create a
 * single instance. Each instance gets its own OkHttpClient from getOkHttpClient, whose
 * interceptors run in the order they were added: common parameters, then signing, then the two
 * loggers. The base URL is read only when an instance is first built, so changing the stored URL
 * later does not reach an instance that already exists.
 */
package com.eldaza.chezhubang.base.http;

import com.eldaza.chezhubang.base.http.interceptor.AuthIntercepter;
import com.eldaza.chezhubang.base.http.interceptor.HttpLoggingInterceptor;
import com.eldaza.chezhubang.base.http.interceptor.logging.Level;
import com.eldaza.chezhubang.base.http.interceptor.logging.LoggingInterceptor;
import com.eldaza.chezhubang.base.http.interceptor.param.CommonParamInterceptor;
import com.eldaza.chezhubang.base.utils.manager.MMKVManager;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@NBSInstrumented
public class RetrofitClient {

    /**
     * Volatile so that a thread skipping the lock sees a fully built instance rather than a partly
     * published one.
     */
    private static volatile Retrofit defaultRxClient;

    private static volatile Retrofit defaultClient;

    /**
     * The outer null check avoids locking once the instance exists; the inner check stops a second
     * thread that waited on the lock from building another.
     */
    public static Retrofit getDefaultRxClient() {
        if (defaultRxClient == null) {
            synchronized (RetrofitClient.class) {
                if (defaultRxClient == null) {
                    defaultRxClient = new Retrofit.Builder()
                            .baseUrl(MMKVManager.Companion.getInstance().getBaseUrl().getUrl())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                            .client(getOkHttpClient())
                            .build();
                }
            }
        }
        return defaultRxClient;
    }

    /**
     * Same pattern as getDefaultRxClient, but without a call adapter, so services return plain
     * Retrofit Call objects.
     */
    public static Retrofit getDefaultClient() {
        if (defaultClient == null) {
            synchronized (RetrofitClient.class) {
                if (defaultClient == null) {
                    defaultClient = new Retrofit.Builder()
                            .baseUrl(MMKVManager.Companion.getInstance().getBaseUrl().getUrl())
                            .addConverterFactory(GsonConverterFactory.create())
                            .client(getOkHttpClient())
                            .build();
                }
            }
        }
        return defaultClient;
    }

    /**
     * Builds a fresh client on each call. AuthIntercepter runs after CommonParamInterceptor, so
     * the sign covers whatever body that interceptor produced. The loggers run after signing, so
     * they record the signed body.
     */
    private static OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new CommonParamInterceptor());// 公共参数拦截器
        builder.addInterceptor(new AuthIntercepter()); // 添加sign签名
        builder.addInterceptor(new HttpLoggingInterceptor());
        builder.addInterceptor(new LoggingInterceptor.Builder()
                .loggable(false) // 是否开启日志打印
                .setLevel(Level.BASIC) // 打印的等级
                .log(4) // 打印类型
                .request("Request") // request的Tag
                .response("Response") // Response的Tag
                .build()
        );
        // Connect, read and write each time out after 30 seconds. With
        // retryOnConnectionFailure(false), a failed connection is not retried, so the exception
        // travels back up the chain to AuthIntercepter's catch.
        builder.sslSocketFactory(SSLSocketClient.getSSLSocketFactory(), SSLSocketClient.getTrustManager())
                .hostnameVerifier(SSLSocketClient.getHostnameVerifier())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30,TimeUnit.SECONDS)
                .writeTimeout(30,TimeUnit.SECONDS)
                .retryOnConnectionFailure(false)
                .connectionPool(new ConnectionPool());
        // The builder goes through the NBS OkHttp3 instrumentation hook, which returns the built
        // client.
        return NBSOkHttp3Instrumentation.builderInit(builder);
    }

}
