/*
 * Sends named events from native Android code to the React Native JavaScript side through one
 * lazily created shared instance. That instance emits each event with the device event emitter of
 * the React context it holds.
 */
package com.eldaza.chezhubang.android.base.rn.bridge;

import com.eldaza.chezhubang.android.base.rn.common.ReactUtils;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

/**
 * Android向Rn发消息的桥接
 */
@NBSInstrumented
public class AndroidCallRn {

    private static AndroidCallRn sInstance;
    /**
     * Must be set through setReactContext before any call, because every emit goes through it.
     */
    private ReactApplicationContext mReactContext;

    private AndroidCallRn() {
    }

    public static AndroidCallRn get() {
        if (sInstance == null) {
            sInstance = new AndroidCallRn();
        }
        return sInstance;
    }

    void setReactContext(ReactApplicationContext context) {
        this.mReactContext = context;
    }

    /**
     * 发送消息给RN
     *
     * @param event 消息标识
     */
    public void call(String event) {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The null argument resolves to the String overload, the most specific match, so the event
        // is emitted with null data.
        call(event, null);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    /**
     * 发送消息给RN
     *
     * @param event 消息标识
     * @param data  发送的数据
     */
    public void call(String event, Object data) {
        NBSRunnableInstrumentation.preRunMethod(this);
        // Converts data with ReactUtils.toJson, so the payload crosses the bridge as JSON.
        call(event, ReactUtils.toJson(data));
        NBSRunnableInstrumentation.sufRunMethod(this);
    }

    /**
     * 发送消息给RN
     *
     * @param event    消息标识
     * @param jsonData json数据
     */
    public void call(String event, String jsonData) {
        NBSRunnableInstrumentation.preRunMethod(this);
        mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(event, jsonData);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
