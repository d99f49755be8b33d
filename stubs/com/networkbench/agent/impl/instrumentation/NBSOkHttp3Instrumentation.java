/*
 * Stands in for the Tingyun APM agent's OkHttp hook (not on Maven Central): without the agent the
 * client is built as configured, with no monitoring interceptor.
 */
package com.networkbench.agent.impl.instrumentation;

import okhttp3.OkHttpClient;

public class NBSOkHttp3Instrumentation {

    public static OkHttpClient builderInit(OkHttpClient.Builder builder) {
        return builder.build();
    }
}
