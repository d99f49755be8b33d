/*
 * Sends named events from native code to JavaScript listeners through the device event emitter.
 */
package com.eldaza.chezhubang.android.base.rn.bridge;

import android.util.Log;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class EventEmitter {

    private static final String TAG = "EventEmitter";

    public static ReactApplicationContext mReactContext;

    public static void sendEvent(String eventName, WritableMap params) {
        if (mReactContext == null) {
            Log.e(TAG, "ReactContext is null");
            return;
        }
        // When the React context is set but has no active catalyst instance, the event is dropped
        // without a log.
        if (mReactContext.hasActiveCatalystInstance()) {
            mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
        }
    }

}
