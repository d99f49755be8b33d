/*
 * Receives load results for a surface; stage events are optional, since their defaults do nothing.
 */
package com.eldaza.chezhubang.android.base.rn;

import com.eldaza.chezhubang.android.base.rn.tracker.monitor.RnLoadStageEvent;

public interface SurfaceCallback {

    void onFirstContent(String bundleName);

    void onError(String bundleName, int code, String reason);

    default void onStage(RnLoadStageEvent stageEvent) {}

    default void onStagesComplete(String traceId, boolean success) {}
}
