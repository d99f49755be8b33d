/*
 * Process-wide singleton that turns SDK tracking calls, errors, page metrics and stage events into
 * RnMonitorEvent objects. It hands each event to whichever RnMonitor was installed last. Every
 * public entry point goes through emit, which reads the current monitor once and stops exceptions
 * thrown by that monitor from reaching the caller.
 */
package com.eldaza.chezhubang.android.base.rn.tracker.monitor;

import com.eldaza.chezhubang.android.base.rn.common.RnLog;
import com.eldaza.chezhubang.android.base.rn.tracker.TrackParams;

import java.util.Map;

/**
 * {@link RnMonitor} 的持有者和分发器。SDK 内部通过它把 RN 性能/错误事件统一对外透出。
 *
 * <p>使用方式：
 * <pre>{@code
 * RnMonitorDispatcher.get().track(trackParams);
 * RnMonitorDispatcher.get().reportError(RnMetricType.JS_ERROR, "home", throwable);
 * }</pre>
 *
 * <p>未设置 monitor（{@link #mMonitor} == null）时，事件被丢弃。
 */
public final class RnMonitorDispatcher {

    /**
     * Volatile so that the double-checked locking in get publishes a fully constructed instance to
     * other threads.
     */
    private static volatile RnMonitorDispatcher sInstance;

    /**
     * Volatile so that a monitor set by init on one thread is seen by emit on other threads
     * without locking.
     */
    private volatile RnMonitor mMonitor;

    public static RnMonitorDispatcher get() {
        if (sInstance == null) {
            synchronized (RnMonitorDispatcher.class) {
                if (sInstance == null) {
                    sInstance = new RnMonitorDispatcher();
                }
            }
        }
        return sInstance;
    }

    private RnMonitorDispatcher() {
    }

    /**
     * 设置/更新关联的 {@link RnMonitor}，可随时覆写。
     *
     * <p>若传入 null：打印一行提示，之后所有事件被静默丢弃。
     */
    public void init(RnMonitor monitor) {
        this.mMonitor = monitor;
        if (monitor == null) {
            RnLog.e("RnMonitorDispatcher: no RnMonitor configured (InitConfig.setMonitor). "
                    + "All RN performance/error events will be dropped silently.");
        }
    }

    /**
     * 接收一次普通埋点事件。
     */
    public void track(TrackParams params) {
        if (params == null) {
            return;
        }
        emit(RnMetricEvent.fromTrackParams(params));
    }

    /**
     * 显式上报一次错误。
     */
    public void reportError(RnMetricType type, String componentName, Throwable error) {
        // A null error is dropped before any event is built, so every reported error event has
        // isError true.
        if (error == null) {
            return;
        }
        emit(RnMetricEvent.error(type, componentName, error));
    }

    /**
     * 上报页面级度量。
     */
    public void pageEvent(RnMetricType type, String componentName, long durationMs, boolean success,
                          Map<String, Object> extra) {
        emit(RnMetricEvent.page(type, componentName, durationMs, success, extra));
    }

    /**
     * 上报一个 loader 阶段事件。
     */
    public void loadStage(RnLoadStageEvent stage) {
        emit(stage);
    }

    private void emit(RnMonitorEvent event) {
        // Copying the field into a local keeps the null check and the call on the same monitor,
        // even if init replaces or clears it at the same time.
        RnMonitor monitor = mMonitor;
        if (monitor == null) {
            return;
        }
        try {
            monitor.onEvent(event);
        } catch (Throwable t) {
            // 接入方回调抛错不能影响 SDK 主链路
            RnLog.e("RnMonitor.onEvent threw: " + t.getMessage());
        }
    }
}
