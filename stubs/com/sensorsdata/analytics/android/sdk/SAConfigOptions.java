/*
 * Stands in for Sensors Analytics' start options (not served): keeps the server URL and flags.
 */
package com.sensorsdata.analytics.android.sdk;

import java.util.Map;

public class SAConfigOptions {

    final String serverUrl;
    boolean log;

    public SAConfigOptions(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public SAConfigOptions registerLimitKeys(Map<String, String> keys) { return this; }
    public SAConfigOptions enableLog(boolean enable) { log = enable; return this; }
    public SAConfigOptions enableJavaScriptBridge(boolean enable) { return this; }
    public SAConfigOptions enableTrackScreenOrientation(boolean enable) { return this; }
    public SAConfigOptions enableVisualizedAutoTrack(boolean enable) { return this; }
    public SAConfigOptions enableTrackPageLeave(boolean enable) { return this; }
    public SAConfigOptions enableTrackAppCrash() { return this; }
    public SAConfigOptions setAutoTrackEventType(int types) { return this; }
}
