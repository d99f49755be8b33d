/*
 * Names the stages of an RN bundle load that a stage event can report timings for.
 */
package com.eldaza.chezhubang.android.base.rn.tracker.monitor;

/**
 * RN 加载阶段。
 */
public enum RnLoadStage {
    BUNDLE_ACCESS,
    CONFIG,
    VERSION_QUERY,
    DOWNLOAD,
    CORE_INIT,
    BUNDLE_LOAD,
    NATIVE_LOAD,
    RENDER,
    RENDER_JS,
    RENDER_PAINT,
    METRO_LOAD
}
