package com.eldaza.chezhubang.android.base.rn.tracker.monitor;

/**
 * {@link RnMonitor#onEvent(RnMonitorEvent)} 收到的事件基类。具体子类型参考
 * {@link RnMetricEvent} 与 {@link RnLoadStageEvent}。
 */
public interface RnMonitorEvent {
}
