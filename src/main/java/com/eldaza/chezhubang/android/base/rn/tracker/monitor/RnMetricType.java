/*
 * Maps each standard event type to the event name used in tracking payloads. A name is resolved
 * back to its type by a linear search over values, and a null or unmatched name gives UNKNOWN.
 */
package com.eldaza.chezhubang.android.base.rn.tracker.monitor;

/**
 * 标准化的 RN 监控事件类型。
 */
public enum RnMetricType {

    CONFIG_REQUEST("ConfigRequest"),

    BUNDLE_LOAD("ReactBundleLoader"),

    BUNDLE_PRELOAD("ReactBundlePreload"),

    BUNDLE_DOWNLOAD("ReactNativeDownloadResult"),

    BUNDLE_PATCH("ReactBundlePatch"),

    CORE_INIT("ReactCore"),

    PAGE_LOAD_ERROR("PageLoadError"),

    JS_ERROR("JsError"),

    NATIVE_ERROR("NativeError"),

    SDK_ERROR("SdkError"),

    UNKNOWN("Unknown");

    private final String eventName;

    RnMetricType(String eventName) {
        this.eventName = eventName;
    }

    public String eventName() {
        return eventName;
    }

    /**
     * Matching is exact and case-sensitive, so "jserror" resolves to UNKNOWN, not JS_ERROR.
     */
    public static RnMetricType fromEventName(String eventName) {
        if (eventName == null) {
            return UNKNOWN;
        }
        for (RnMetricType type : values()) {
            if (type.eventName != null && type.eventName.equals(eventName)) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
