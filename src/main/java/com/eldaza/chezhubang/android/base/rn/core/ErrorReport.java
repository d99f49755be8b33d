package com.eldaza.chezhubang.android.base.rn.core;

import com.eldaza.chezhubang.android.base.rn.tracker.monitor.RnMetricType;
import com.eldaza.chezhubang.android.base.rn.tracker.monitor.RnMonitorDispatcher;

/**
 * 页面加载异常上报到监控
 */
public class ErrorReport {
    public static void report(Exception e) {
        RnMonitorDispatcher.get().reportError(RnMetricType.PAGE_LOAD_ERROR, null, e);
    }
}
