package com.eldaza.chezhubang.android.base.rn.tracker.monitor;

/**
 * SDK 内部 RN 性能/错误事件的统一出参通道。
 */
public interface RnMonitor {

    /**
     * SDK 内部事件总入口。
     *
     * @param event 强类型事件，按 instanceof 分发即可。可能是 {@link RnMetricEvent}（指标/错误），
     *              也可能是 {@link RnLoadStageEvent}（加载阶段耗时）。
     */
    void onEvent(RnMonitorEvent event);
}
