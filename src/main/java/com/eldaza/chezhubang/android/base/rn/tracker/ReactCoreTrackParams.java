/*
 * Measures how long React core creation took. The start time lives in a static field, so a moment
 * recorded by markCoreCreateStart is shared by every instance until it is reset. begin records the
 * start if it is still unset and copies it, and end turns it into elapsed ms, which is reported as
 * ty_time.
 */
package com.eldaza.chezhubang.android.base.rn.tracker;

import java.util.HashMap;
import java.util.Map;

/**
 * React 核心创建监控计时器。
 * <p>
 * 计时起点为 {@link #markCoreCreateStart()} 记录的时刻，终点为 {@link #end()} 调用时刻。
 */
public class ReactCoreTrackParams implements TrackParams {
    private long time;
    private long startTime;

    /**
     * React 核心创建开始时间记录点（0 = 未记录）。
     * <p>
     * {@link #begin()} 会复用此时刻作为 startTime。
     * </p>
     */
    private static volatile long sCoreCreateStartMs;

    /**
     * 标记 React Native 核心开始创建的时间点。
     * <p>
     * 仅在尚未记录时生效（首次调用生效，直到被重置）。
     * </p>
     */
    public static void markCoreCreateStart() {
        if (sCoreCreateStartMs == 0) {
            sCoreCreateStartMs = System.currentTimeMillis();
        }
    }

    /**
     * 重置计时起点。
     */
    public static void resetCoreCreateStart() {
        sCoreCreateStartMs = 0;
    }

    public void begin() {
        markCoreCreateStart();
        startTime = sCoreCreateStartMs;
    }

    public void end() {
        // If the static start was reset after begin, the copy taken by begin is used instead.
        long origin = sCoreCreateStartMs != 0 ? sCoreCreateStartMs : startTime;
        // Stays 0 when no start was recorded; for example, start 4000 and now 4350 give 350.
        time = origin != 0 ? (System.currentTimeMillis() - origin) : 0;
    }

    @Override
    public String eventName() {
        return "ReactCore";
    }

    @Override
    public Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("ty_time", time);
        return params;
    }

    @Override
    public String toString() {
        return "ReactCoreTrackParams{" +
                "time=" + time +
                ", startTime=" + startTime +
                '}';
    }
}
