/*
 * Callback for each finished load stage, plus an optional end-of-load notice whose default does
 * nothing.
 */
package com.eldaza.chezhubang.android.base.rn.tracker.monitor;

/**
 * 监听 bundle 加载管线中各阶段的完成事件。
 */
public interface RnLoadStageListener {

    void onStage(RnLoadStageEvent event);

    default void onComplete(String componentName, boolean success) {
    }
}
