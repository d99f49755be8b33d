/*
 * Holds a single OkHttpClient, built on the first getInstance call with double-checked locking and
 * returned for every later call; the builder passes through the instrumentation hook before the
 * client is built.
 */
package com.eldaza.chezhubang.base.comm.glideUtils;

import com.eldaza.chezhubang.base.comm.glideUtils.okhttputil.HttpsUtils;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation;

import okhttp3.OkHttpClient;

@NBSInstrumented
public final class HTTPSUtils {

    private static OkHttpClient client;

    /**
     * 得到okhttp
     */
    public static OkHttpClient getInstance(){
        if (client == null){
            synchronized (HttpsUtils.class){
                if (client == null){
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    client = NBSOkHttp3Instrumentation.builderInit(builder);
                }
            }
        }
        return client;
    }

    private HTTPSUtils() {
    }
}
