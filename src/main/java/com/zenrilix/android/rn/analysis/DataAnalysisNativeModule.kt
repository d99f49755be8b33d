/*
 * Exposes a React Native bridge module named "DataAnalysis" whose track method sends a JS event
 * and its parameter map to a DataTrackManager obtained from newInstance().
 */
package com.zenrilix.android.rn.analysis

import android.text.TextUtils
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.zenrilix.android.service.datatrace.DataTrackManager

class DataAnalysisNativeModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {

    override fun getName(): String {
        return "DataAnalysis"
    }

    @ReactMethod
    fun track(event: String, params: ReadableMap) {
        // A null or empty event name returns here, so nothing is tracked.
        if (TextUtils.isEmpty(event)) return
        val dtManager = DataTrackManager.newInstance()
        // Each map entry is added via addParam, and the same map is also passed with the event; an
        // empty map only skips the loop.
        val paramsMap = params.toHashMap()
        paramsMap.let {
            if (it.isNotEmpty()) {
                for (entry in it.entries) {
                    dtManager.addParam(entry.key, entry.value)
                }
            }
        }
        dtManager.onClickDataTrackWithParams(event, paramsMap)
    }
}
