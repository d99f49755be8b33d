/*
 * Holds one non-stage metric or error event, built only through three static factories: one maps a
 * generic tracking payload, one builds an error and one builds a page metric. The payload factory
 * reads known keys from the parameter map, takes the first usable value from a fixed priority list
 * for each field, and keeps the whole map as extra data. Fields are final and extra is a read-only
 * copy.
 */
package com.eldaza.chezhubang.android.base.rn.tracker.monitor;

import com.eldaza.chezhubang.android.base.rn.tracker.TrackParams;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 一次"非阶段"的指标事件（含错误事件）。
 */
public final class RnMetricEvent implements RnMonitorEvent {

    private final RnMetricType type;
    private final String componentName;
    private final boolean success;
    private final long durationMs;
    /**
     * Only the error factory sets this field, and isError tests for it.
     */
    private final Throwable error;
    private final Map<String, Object> extra;

    private RnMetricEvent(RnMetricType type,
                          String componentName,
                          boolean success,
                          long durationMs,
                          Throwable error,
                          Map<String, Object> extra) {
        this.type = type;
        this.componentName = componentName;
        this.success = success;
        this.durationMs = durationMs;
        this.error = error;
        // A null extra map becomes an empty map. A non-null one is copied and wrapped read-only.
        this.extra = extra == null
                ? Collections.emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(extra));
    }

    public RnMetricType type() {
        return type;
    }

    public String componentName() {
        return componentName;
    }

    public boolean success() {
        return success;
    }

    public long durationMs() {
        return durationMs;
    }

    public Throwable error() {
        return error;
    }

    public Map<String, Object> extra() {
        return extra;
    }

    public boolean isError() {
        return error != null;
    }

    public static RnMetricEvent fromTrackParams(TrackParams params) {
        // A payload without params is treated as an empty map, so every lookup below falls back to
        // its default.
        Map<String, Object> p = params.params() != null ? params.params() : Collections.emptyMap();
        // An event name with no matching type maps to UNKNOWN instead of failing.
        RnMetricType type = RnMetricType.fromEventName(params.eventName());
        String componentName = asString(p.get("ty_bundle_name"));

        // The nested defaults pick the first key that holds a Boolean. If ty_loader_success is
        // absent or holds the string "false", ty_is_success is tried next, then
        // ty_is_download_success. If none of them is present, the event counts as a success.
        boolean success = asBool(p.get("ty_loader_success"),
                asBool(p.get("ty_is_success"),
                        asBool(p.get("ty_is_download_success"), true)));

        // 耗时分放在不同字段：按优先级依次取首个存在的字段。
        long duration = asLong(p.get("ty_loader_time"),
                asLong(p.get("ty_time"),
                        asLong(p.get("ty_download_time"), 0L)));

        // The raw parameter map is passed as extra, so every original key, including the ones read
        // above, stays available to the monitor.
        return new RnMetricEvent(type, componentName, success, duration, null, p);
    }

    public static RnMetricEvent error(RnMetricType type,
                                      String componentName,
                                      Throwable error) {
        // An error event always has success false and a duration of zero.
        return new RnMetricEvent(type, componentName, false, 0L, error, null);
    }

    public static RnMetricEvent page(RnMetricType type,
                                     String componentName,
                                     long durationMs,
                                     boolean success,
                                     Map<String, Object> extra) {
        return new RnMetricEvent(type, componentName, success, durationMs, null, extra);
    }

    private static String asString(Object v) {
        return v == null ? null : String.valueOf(v);
    }

    private static boolean asBool(Object v, boolean def) {
        // Only real Boolean values count. A string such as "true" falls back to the default.
        return v instanceof Boolean ? (Boolean) v : def;
    }

    private static long asLong(Object v, long def) {
        // Any Number is accepted and truncated, so a Double 12.7 becomes 12.
        return v instanceof Number ? ((Number) v).longValue() : def;
    }

    @Override
    public String toString() {
        return "RnMetricEvent{" +
                "type=" + type +
                ", componentName=" + componentName +
                ", success=" + success +
                ", durationMs=" + durationMs +
                ", error=" + error +
                ", extra=" + extra +
                '}';
    }
}
