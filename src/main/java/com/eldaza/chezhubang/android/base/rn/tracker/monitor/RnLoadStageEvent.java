/*
 * Holds one load stage's start and end time for a session and component, and is delivered to
 * monitors as an RnMonitorEvent. The constructor normalises its input so that the end time is
 * never before the start and the attribute map is a private, read-only copy. All fields are final
 * and only getters are exposed.
 */
package com.eldaza.chezhubang.android.base.rn.tracker.monitor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 单个 RN 阶段的"起止 + 耗时"事件。
 */
public final class RnLoadStageEvent implements RnMonitorEvent {

    private final String sessionId;
    private final String componentName;
    private final RnLoadStage stage;
    private final long startMs;
    private final long endMs;
    private final String threadName;
    private final Map<String, Object> attributes;

    public RnLoadStageEvent(String sessionId,
                            String componentName,
                            RnLoadStage stage,
                            long startMs,
                            long endMs,
                            String threadName,
                            Map<String, Object> attributes) {
        this.sessionId = sessionId;
        this.componentName = componentName;
        this.stage = stage;
        this.startMs = startMs;
        // Clamps the end time to the start time: with start 100 and end 90, endMs stores 100 and
        // durationMs returns 0 instead of a negative span.
        this.endMs = Math.max(startMs, endMs);
        this.threadName = threadName;
        // A null map becomes an empty map. A non-null map is copied, so later changes by the
        // caller do not show here, and the copy is wrapped so receivers cannot modify it.
        this.attributes = attributes == null
                ? Collections.emptyMap()
                : Collections.unmodifiableMap(new HashMap<>(attributes));
    }

    public String sessionId() {
        return sessionId;
    }

    public String componentName() {
        return componentName;
    }

    public RnLoadStage stage() {
        return stage;
    }

    public long startMs() {
        return startMs;
    }

    public long endMs() {
        return endMs;
    }

    public long durationMs() {
        return Math.max(0, endMs - startMs);
    }

    public String threadName() {
        return threadName;
    }

    public Map<String, Object> attributes() {
        return attributes;
    }
}
