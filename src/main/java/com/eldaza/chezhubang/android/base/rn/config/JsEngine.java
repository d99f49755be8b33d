/*
 * Builds a JavaScriptExecutorFactory from a Context; InitConfig calls it on every request.
 */
package com.eldaza.chezhubang.android.base.rn.config;

import android.content.Context;

import com.facebook.react.bridge.JavaScriptExecutorFactory;

public interface JsEngine {
    JavaScriptExecutorFactory createExecutorFactory(Context context);
}
