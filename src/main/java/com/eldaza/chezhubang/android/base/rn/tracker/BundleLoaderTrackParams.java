/*
 * Collects the timings and outcome of one React Native bundle load and reports them in two ways:
 * as a flat "ReactBundleLoader" map via params(), and as RnLoadStageEvent objects sent to an
 * optional listener and to RnMonitorDispatcher as each sub-stage ends. beginLoader must run first,
 * because it creates the session id every event carries and resets the stage anchors and
 * metroMode; calls made before it are lost. Each begin or set-start call stores an epoch-ms anchor
 * (0 = not recorded), and the matching end call turns it into a duration and a stage event.
 * endLoader closes the session once, fills never-run stages with zero-length skipped events, then
 * detaches the listener.
 */
package com.eldaza.chezhubang.android.base.rn.tracker;

import android.os.SystemClock;

import com.eldaza.chezhubang.android.base.rn.tracker.monitor.RnLoadStage;
import com.eldaza.chezhubang.android.base.rn.tracker.monitor.RnLoadStageEvent;
import com.eldaza.chezhubang.android.base.rn.tracker.monitor.RnLoadStageListener;
import com.eldaza.chezhubang.android.base.rn.tracker.monitor.RnMonitorDispatcher;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class BundleLoaderTrackParams implements TrackParams {

    private String bundleName = "";
    private String bundleVersion = "";
    private boolean loadSuccess;
    private String reason = "";
    /**
     * Total load duration in ms, set by finishBundleAccess and again by endLoader, measured on the
     * monotonic clock when beginLoader captured one.
     */
    private long loaderTime;
    private long nativeTime;
    private long renderTime;

    private boolean preRequestConfig;
    private long requestConfigTime;

    private boolean preloadCore;
    private long preloadCoreTime;
    private long bundleLoadTime;

    private boolean download;
    private boolean downloadSuccess;
    private String downloadReason = "";
    private long downloadTime;

    private boolean isPreload;

    private boolean isDegradation;
    private String degradationReason;

    private boolean isForce;
    /**
     * Epoch-ms start of the session; BUNDLE_ACCESS and the skipped-stage fallback anchors are
     * placed on this wall-clock value.
     */
    private long startLoaderTime;
    private long startRenderTime;
    private long startNativeLoaderTime;
    private long startDownloadTime;

    private boolean isFirstLoader;
    private String bundleSource = "unknown";
    /**
     * Guards that make endLoader and finishBundleAccess act only once per session; beginLoader
     * clears both.
     */
    private boolean loaderEnded;
    private boolean bundleAccessEnded;
    private boolean processCacheHit;
    /**
     * Monotonic start used only for duration math, so wall-clock changes during a load do not skew
     * loaderTime; 0 means not captured.
     */
    private long startLoaderElapsedTime;

    // ===== 启动链路子阶段节点（epoch ms，0 = 未记录）=====
    private long startConfigTime;
    private long startBundleQueryTime;
    private long startCoreTime;
    private long startBundleLoadTime;
    private long viewMountedTime;

    // ===== Metro Bundle 专项 =====
    private boolean metroMode;
    private long startMetroLoadTime;
    private long metroLoadTime;

    /**
     * Set by endConfig; lets skipped VERSION_QUERY and DOWNLOAD events sit right where config
     * ended.
     */
    private long endConfigTime;
    /**
     * Random UUID with dashes removed; null until the first beginLoader, and emitStage drops every
     * event while it is null.
     */
    private String loadSessionId;
    /**
     * Stages already reported in this session; a concurrent set so that parallel end calls cannot
     * report the same stage twice.
     */
    private final Set<RnLoadStage> emittedStages = ConcurrentHashMap.newKeySet();
    /**
     * Users copy it to a local before the null check, so a clear by endLoader between the check
     * and the call cannot cause a null call.
     */
    private volatile RnLoadStageListener loadStageListener;

    /**
     * Starts a new session: fresh id, cleared emitted set, both clocks captured, and every stage
     * anchor, metroMode, the process-cache flag and the bundle source reset. Durations and outcome
     * fields such as loaderTime, downloadSuccess or isDegradation are left as they were.
     */
    public void beginLoader(boolean isPreload, String bundleName) {
        this.isPreload = isPreload;
        this.bundleName = bundleName;
        this.loadSessionId = UUID.randomUUID().toString().replace("-", "");
        this.emittedStages.clear();
        this.startLoaderTime = System.currentTimeMillis();
        this.startLoaderElapsedTime = elapsedRealtime();
        this.loaderEnded = false;
        this.bundleAccessEnded = false;
        this.startConfigTime = 0L;
        this.startDownloadTime = 0L;
        this.startNativeLoaderTime = 0L;
        this.startCoreTime = 0L;
        this.startBundleLoadTime = 0L;
        this.startRenderTime = 0L;
        this.viewMountedTime = 0L;
        this.startMetroLoadTime = 0L;
        this.startBundleQueryTime = 0L;
        this.endConfigTime = 0L;
        this.metroMode = false;
        this.processCacheHit = false;
        this.bundleSource = "unknown";
    }

    public void setLoadStageListener(RnLoadStageListener listener) {
        this.loadStageListener = listener;
    }

    /**
     * 结束加载计时，补发未执行的阶段并通知监听器；仅首次调用生效。
     */
    public synchronized void endLoader(boolean loadSuccess, String reason) {
        // Only the first call per session counts; because the method is synchronized, a concurrent
        // second call waits and then returns here.
        if (loaderEnded) {
            return;
        }
        loaderEnded = true;
        this.loaderTime = elapsedLoaderTime();

        // reason is stored only on failure, so a success leaves the earlier (initially empty)
        // reason in place.
        this.loadSuccess = loadSuccess;
        if (!loadSuccess) {
            this.reason = reason;
        }
        // In local mode BUNDLE_ACCESS is emitted here unless finishBundleAccess already did it;
        // this must precede emitSkippedStages so the real span is reported instead of a
        // zero-length skipped one.
        if (!metroMode) {
            finishBundleAccess(loadSuccess, reason);
        }
        emitSkippedStages();
        // onComplete fires after all stage events, including the skipped ones, and its exceptions
        // are swallowed so a listener cannot break the loader flow.
        RnLoadStageListener listener = loadStageListener;
        if (listener != null) {
            try {
                listener.onComplete(loadSessionId, loadSuccess);
            } catch (Throwable ignored) {
            }
        }
        // After this, stages that end late still reach RnMonitorDispatcher but no longer this
        // listener.
        loadStageListener = null;
    }

    /**
     * Emits BUNDLE_ACCESS from loader start to now, a span that covers config through JS execution
     * as its "includes" tag states. It may run ahead of endLoader to close that span early. It
     * runs once per session and never in metro mode. It also sets loaderTime and loadSuccess,
     * which endLoader later overwrites.
     */
    public synchronized void finishBundleAccess(boolean loadSuccess, String reason) {
        if (metroMode || bundleAccessEnded) {
            return;
        }
        bundleAccessEnded = true;
        this.loadSuccess = loadSuccess;
        if (!loadSuccess) {
            this.reason = reason;
        }
        this.loaderTime = elapsedLoaderTime();
        Map<String, Object> extra = new HashMap<>();
        extra.put("success", loadSuccess);
        // A process cache hit wins over bundleSource, even if setBundleSource ran after
        // setProcessCacheHit.
        extra.put("cache_source", processCacheHit ? "process_cache" : bundleSource);
        extra.put("includes", "config,version_query,download,deploy,bundle_install,js_execute");
        // The end is the wall-clock start plus the monotonic duration; for example, start 10000
        // with 850 ms elapsed gives an event from 10000 to 10850.
        emitStage(RnLoadStage.BUNDLE_ACCESS, startLoaderTime, startLoaderTime + Math.max(0L, loaderTime), extra);
    }

    /**
     * Uses monotonic time at both ends when beginLoader captured it, otherwise wall-clock now
     * minus startLoaderTime; negative results clamp to 0.
     */
    private long elapsedLoaderTime() {
        long endAnchor = startLoaderElapsedTime > 0L ? elapsedRealtime() : System.currentTimeMillis();
        long startAnchor = startLoaderElapsedTime > 0L ? startLoaderElapsedTime : startLoaderTime;
        return Math.max(0L, endAnchor - startAnchor);
    }

    /**
     * Returns wall-clock ms instead when SystemClock.elapsedRealtime throws a RuntimeException.
     */
    private static long elapsedRealtime() {
        try {
            return SystemClock.elapsedRealtime();
        } catch (RuntimeException ignored) {
            return System.currentTimeMillis();
        }
    }

    /**
     * Only reported through params(); no stage event is emitted for degradation.
     */
    public void degradation(String degradationReason) {
        this.isDegradation = true;
        this.degradationReason = degradationReason;
    }

    public void beginNativeLoader() {
        this.startNativeLoaderTime = System.currentTimeMillis();
    }

    /**
     * Without an earlier beginNativeLoader the anchor is 0, and emitStage drops the NATIVE_LOAD
     * event.
     */
    public void endNativeLoader() {
        this.nativeTime = startNativeLoaderTime > 0L ? System.currentTimeMillis() - startNativeLoaderTime : 0L;
        emitStage(RnLoadStage.NATIVE_LOAD, startNativeLoaderTime, startNativeLoaderTime + nativeTime, null);
    }

    public void setFirstLoader(boolean firstLoader) {
        isFirstLoader = firstLoader;
    }

    /**
     * Passing true also overwrites bundleSource; passing false leaves bundleSource as it was.
     */
    public void setProcessCacheHit(boolean processCacheHit) {
        this.processCacheHit = processCacheHit;
        if (processCacheHit) {
            this.bundleSource = "process_cache";
        }
    }

    /**
     * null or empty values are ignored, keeping "unknown" or the earlier source.
     */
    public void setBundleSource(String bundleSource) {
        if (bundleSource != null && bundleSource.length() > 0) {
            this.bundleSource = bundleSource;
        }
    }

    public void beginRender() {
        this.startRenderTime = System.currentTimeMillis();
    }

    /**
     * 记录视图挂载时刻，作为 render 阶段拆分（JS 执行 / 绘制）的锚点。
     * 仅在 render 已开始且尚未记录过时生效。
     */
    public void markViewMounted() {
        if (viewMountedTime <= 0L && startRenderTime > 0L) {
            this.viewMountedTime = System.currentTimeMillis();
        }
    }

    /**
     * Does nothing without a prior beginRender. Emits RENDER for the whole span, then reports that
     * same span again split into JS and paint parts.
     */
    public void endRender() {
        if (startRenderTime <= 0L) {
            return;
        }
        long endTime = System.currentTimeMillis();
        this.renderTime = endTime - startRenderTime;
        emitStage(RnLoadStage.RENDER, startRenderTime, startRenderTime + renderTime, null);

        // 观察到挂载锚点 -> 拆分为 RENDER_JS 与 RENDER_PAINT；
        // 否则 -> 单段 RENDER_JS（js_execute,build,mount_commit,paint）。
        if (viewMountedTime > startRenderTime && viewMountedTime <= endTime) {
            Map<String, Object> jsExtra = new HashMap<>();
            jsExtra.put("includes", "js_execute,build,mount_commit");
            emitStage(RnLoadStage.RENDER_JS, startRenderTime, viewMountedTime, jsExtra);
            emitStage(RnLoadStage.RENDER_PAINT, viewMountedTime, endTime, null);
        } else {
            Map<String, Object> renderExtra = new HashMap<>();
            renderExtra.put("includes", "js_execute,build,mount_commit,paint");
            renderExtra.put("mount_observed", false);
            emitStage(RnLoadStage.RENDER_JS, startRenderTime, startRenderTime + renderTime, renderExtra);
        }
    }

    /**
     * Must be called after beginLoader, which resets it to false. In metro mode BUNDLE_ACCESS is
     * never emitted, and the local render and bundle stages are kept out of the skipped fill while
     * METRO_LOAD is included.
     */
    public void setMetroMode(boolean metroMode) {
        this.metroMode = metroMode;
    }

    public boolean isMetroMode() {
        return metroMode;
    }

    public void beginMetroLoad() {
        this.startMetroLoadTime = System.currentTimeMillis();
    }

    /**
     * Reports METRO_LOAD only when beginMetroLoad ran in this session.
     */
    public void endMetroLoad() {
        if (startMetroLoadTime <= 0L) {
            return;
        }
        this.metroLoadTime = System.currentTimeMillis() - startMetroLoadTime;
        Map<String, Object> extra = new HashMap<>();
        extra.put("mode", "metro");
        extra.put("includes", "bundle_fetch,js_execute,initial_display");
        emitStage(RnLoadStage.METRO_LOAD, startMetroLoadTime, startMetroLoadTime + metroLoadTime, extra);
    }

    public void setPreRequestConfig(boolean preRequestConfig) {
        this.preRequestConfig = preRequestConfig;
    }

    /**
     * A duration supplied by the caller, not measured here; endConfig reports it as
     * initial_config_ms, and skipped-stage anchoring adds it to startConfigTime.
     */
    public void setRequestConfigTime(long requestConfigTime) {
        this.requestConfigTime = requestConfigTime;
    }

    /**
     * Needs setStartConfigTime first. The end is clamped so it never precedes the start, so a
     * backwards clock step yields a zero-length CONFIG instead of an event that emitStage would
     * drop. Both cache_hit keys carry preRequestConfig, so setPreRequestConfig should run before
     * this.
     */
    public void endConfig() {
        if (startConfigTime <= 0L) {
            return;
        }
        this.endConfigTime = Math.max(startConfigTime, System.currentTimeMillis());
        Map<String, Object> extra = new HashMap<>();
        extra.put("cache_hit", preRequestConfig);
        extra.put("initial_cache_hit", preRequestConfig);
        extra.put("initial_config_ms", requestConfigTime);
        emitStage(RnLoadStage.CONFIG, startConfigTime, endConfigTime, extra);
    }

    /**
     * Caller-supplied epoch ms; beginLoader resets it to 0, so it has to be set after beginLoader.
     */
    public void setStartConfigTime(long startConfigTime) {
        this.startConfigTime = startConfigTime;
    }

    public void beginBundleQuery() {
        this.startBundleQueryTime = System.currentTimeMillis();
    }

    /**
     * Same start requirement and end clamp as endConfig; success and cacheHit appear only in the
     * event's extra map, not in params().
     */
    public void endBundleQuery(boolean success, boolean cacheHit) {
        if (startBundleQueryTime <= 0L) {
            return;
        }
        long endTime = Math.max(startBundleQueryTime, System.currentTimeMillis());
        Map<String, Object> extra = new HashMap<>();
        extra.put("success", success);
        extra.put("cache_hit", cacheHit);
        emitStage(RnLoadStage.VERSION_QUERY, startBundleQueryTime, endTime, extra);
    }

    public void setBundleVersion(String bundleVersion) {
        this.bundleVersion = bundleVersion;
    }

    public void setPreloadCore(boolean preloadCore) {
        this.preloadCore = preloadCore;
    }

    /**
     * Emits CORE_INIT at once from startCoreTime, so setStartCoreTime and setPreloadCore must
     * already have run. With startCoreTime 0 the event is dropped and not marked as emitted, which
     * leaves the stage to the skipped fill.
     */
    public void setPreloadCoreTime(long preloadCoreTime) {
        this.preloadCoreTime = preloadCoreTime;
        Map<String, Object> extra = new HashMap<>();
        extra.put("cache_hit", preloadCore);
        emitStage(RnLoadStage.CORE_INIT, startCoreTime, startCoreTime + Math.max(0L, preloadCoreTime), extra);
    }

    public void setStartCoreTime(long startCoreTime) {
        // native_load 已开始时，core 起点不早于 native_load 起点；否则原值透传。
        if (startNativeLoaderTime > 0L) {
            // For example, native start 2000 with core start 1800 gives 2000, while core start
            // 2100 stays 2100.
            this.startCoreTime = Math.max(startCoreTime, startNativeLoaderTime);
        } else {
            this.startCoreTime = startCoreTime;
        }
    }

    public void beginBundleLoad() {
        this.startBundleLoadTime = System.currentTimeMillis();
    }

    /**
     * Checks its own anchor, so without beginBundleLoad neither bundleLoadTime nor any event
     * changes.
     */
    public void endBundleLoad() {
        if (startBundleLoadTime > 0L) {
            this.bundleLoadTime = System.currentTimeMillis() - startBundleLoadTime;
            emitStage(RnLoadStage.BUNDLE_LOAD, startBundleLoadTime, startBundleLoadTime + bundleLoadTime, null);
        }
    }

    /**
     * beginLoader does not reset download, so once set it stays true for this instance.
     */
    public void beginDownload() {
        download = true;
        startDownloadTime = System.currentTimeMillis();
    }

    /**
     * Without beginDownload the start is 0 and emitStage drops the DOWNLOAD event. The reason is
     * stored only on failure, and force goes both to params() and to the event.
     */
    public void endDownload(boolean downloadSuccess, String downloadReason, boolean force) {
        this.downloadSuccess = downloadSuccess;
        this.downloadTime = startDownloadTime > 0L ? System.currentTimeMillis() - startDownloadTime : 0L;
        this.isForce = force;
        if (!downloadSuccess) {
            this.downloadReason = downloadReason;
        }
        Map<String, Object> extra = new HashMap<>();
        extra.put("success", downloadSuccess);
        extra.put("force", force);
        emitStage(RnLoadStage.DOWNLOAD, startDownloadTime, startDownloadTime + Math.max(0L, downloadTime), extra);
    }

    /**
     * An event is dropped when the start is not positive, the end precedes the start, there is no
     * session, or the stage was already emitted. The add to emittedStages is checked last, so only
     * accepted stages are marked. The listener gets the event first, with its exceptions
     * swallowed, and RnMonitorDispatcher always receives it afterward. A null extra becomes an
     * empty map.
     */
    private void emitStage(RnLoadStage stage, long startTime, long endTime, Map<String, Object> extra) {
        if (startTime <= 0L || endTime < startTime || loadSessionId == null || !emittedStages.add(stage)) {
            return;
        }
        RnLoadStageEvent event = new RnLoadStageEvent(
                loadSessionId, bundleName, stage, startTime, endTime, Thread.currentThread().getName(),
                extra != null ? extra : Collections.emptyMap());
        RnLoadStageListener listener = loadStageListener;
        if (listener != null) {
            try {
                listener.onStage(event);
            } catch (Throwable ignored) {
            }
        }
        RnMonitorDispatcher.get().loadStage(event);
    }

    /**
     * Runs from endLoader. It walks every RnLoadStage in declaration order and emits a zero-length
     * event with skipped=true for each stage that was not reported and applies to the current
     * mode; DOWNLOAD also gets download_required=false.
     */
    private void emitSkippedStages() {
        if (startLoaderTime <= 0L || loadSessionId == null) {
            return;
        }
        for (RnLoadStage stage : RnLoadStage.values()) {
            if (emittedStages.contains(stage)) continue;
            if (metroMode && (stage == RnLoadStage.BUNDLE_ACCESS || stage == RnLoadStage.BUNDLE_LOAD
                    || stage == RnLoadStage.RENDER || stage == RnLoadStage.RENDER_JS
                    || stage == RnLoadStage.RENDER_PAINT)) continue;
            if (!metroMode && stage == RnLoadStage.METRO_LOAD) continue;
            Map<String, Object> extra = new HashMap<>();
            extra.put("skipped", true);
            extra.put("skip_reason", "not_executed");
            extra.put("mode", metroMode ? "metro" : "local");
            if (stage == RnLoadStage.DOWNLOAD) {
                extra.put("download_required", false);
            }
            long anchor = skippedStageAnchor(stage);
            emitStage(stage, anchor, anchor, extra);
        }
    }

    /**
     * Places a skipped stage's zero-length event at the first recorded anchor, ordered from the
     * most specific down to the loader start. For example, VERSION_QUERY with endConfigTime 0,
     * startConfigTime 5000 and requestConfigTime 120 is anchored at 5120.
     */
    private long skippedStageAnchor(RnLoadStage stage) {
        switch (stage) {
            case CONFIG: return firstPositive(startConfigTime, startLoaderTime);
            case VERSION_QUERY:
            case DOWNLOAD: return firstPositive(endConfigTime, endOf(startConfigTime, requestConfigTime), startLoaderTime);
            case CORE_INIT: return firstPositive(startCoreTime, startNativeLoaderTime, startLoaderTime);
            case BUNDLE_LOAD: return firstPositive(endOf(startCoreTime, preloadCoreTime), startNativeLoaderTime, startLoaderTime);
            case NATIVE_LOAD: return firstPositive(startNativeLoaderTime, startLoaderTime);
            case RENDER:
            case METRO_LOAD: return firstPositive(endOf(startNativeLoaderTime, nativeTime), startNativeLoaderTime, startLoaderTime);
            case RENDER_JS: return firstPositive(startRenderTime, endOf(startNativeLoaderTime, nativeTime), startLoaderTime);
            case RENDER_PAINT: return firstPositive(viewMountedTime, endOf(startRenderTime, renderTime), startRenderTime, startLoaderTime);
            default: return startLoaderTime;
        }
    }

    /**
     * Returns 0 when the start was not recorded, so firstPositive moves on to the next candidate;
     * negative durations count as 0.
     */
    private static long endOf(long start, long duration) {
        return start > 0L ? start + Math.max(0L, duration) : 0L;
    }

    /**
     * Returns 1 when no value is positive, so the anchor still passes emitStage's positive-start
     * check.
     */
    private static long firstPositive(long... values) {
        for (long value : values) {
            if (value > 0L) return value;
        }
        return 1L;
    }

    @Override
    public String eventName() {
        return "ReactBundleLoader";
    }

    @Override
    public Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("ty_bundle_name", bundleName);
        params.put("ty_bundle_version", bundleVersion);
        params.put("ty_is_preload", isPreload);
        params.put("ty_loader_success", loadSuccess);
        params.put("ty_reason", reason);
        //总耗时
        params.put("ty_loader_time", loaderTime);
        //native加载的耗时
        params.put("ty_native_time", nativeTime);
        //render耗时
        params.put("ty_render_time", renderTime);
        //是否预先请求配置
        params.put("ty_is_pre_request_config", preRequestConfig);
        //请求配置的耗时
        params.put("ty_request_config_time", requestConfigTime);
        //是否预加载核心
        params.put("ty_is_preload_core", preloadCore);
        //预加载核心的耗时
        params.put("ty_preload_core_time", preloadCoreTime);
        //加载bundle的耗时
        params.put("ty_bundle_load_time", bundleLoadTime);
        //是否进行过下载
        params.put("ty_download", download);
        //是否强制完整下载
        params.put("ty_is_download_force", isForce);
        //是否下载成功
        params.put("ty_is_download_success", downloadSuccess);
        //下载失败原因
        params.put("ty_download_reason", downloadReason);
        //下载耗时
        params.put("ty_download_time", downloadTime);
        //是否降级
        params.put("ty_is_degradation", isDegradation);
        //降级原因
        params.put("ty_degradation_reason", degradationReason);
        //是否首次加载bundle
        params.put("ty_is_first_loader", isFirstLoader);
        // A process cache hit overrides bundleSource here too, matching the cache_source sent with
        // BUNDLE_ACCESS.
        params.put("ty_bundle_source", processCacheHit ? "process_cache" : bundleSource);
        //该bundle加载的起点时间
        params.put("ty_start_loader_time", startLoaderTime);
        //===== 启动链路子阶段节点（epoch ms，0 = 未记录）=====
        params.put("ty_start_config_time", startConfigTime);
        params.put("ty_start_bundle_query_time", startBundleQueryTime);
        params.put("ty_start_download_time", startDownloadTime);
        params.put("ty_start_core_time", startCoreTime);
        params.put("ty_start_bundle_load_time", startBundleLoadTime);
        params.put("ty_start_native_time", startNativeLoaderTime);
        params.put("ty_start_render_time", startRenderTime);
        //===== Metro Bundle =====
        params.put("ty_is_metro", metroMode);
        // Stays 0 unless endMetroLoad measured a span.
        params.put("ty_metro_load_time", metroLoadTime);
        return params;
    }

    @Override
    public String toString() {
        return "BundleLoaderTrackParams{" +
                "bundleName='" + bundleName + '\'' +
                ", bundleVersion='" + bundleVersion + '\'' +
                ", loadSuccess=" + loadSuccess +
                ", reason='" + reason + '\'' +
                ", loaderTime=" + loaderTime +
                ", nativeTime=" + nativeTime +
                ", renderTime=" + renderTime +
                ", preRequestConfig=" + preRequestConfig +
                ", requestConfigTime=" + requestConfigTime +
                ", preloadCore=" + preloadCore +
                ", preloadCoreTime=" + preloadCoreTime +
                ", download=" + download +
                ", downloadSuccess=" + downloadSuccess +
                ", downloadReason='" + downloadReason + '\'' +
                ", downloadTime=" + downloadTime +
                ", isPreload=" + isPreload +
                ", isDegradation=" + isDegradation +
                ", degradationReason='" + degradationReason + '\'' +
                ", isForce=" + isForce +
                ", startLoaderTime=" + startLoaderTime +
                ", startRenderTime=" + startRenderTime +
                ", startNativeLoaderTime=" + startNativeLoaderTime +
                ", startDownloadTime=" + startDownloadTime +
                ", isFirstLoader=" + isFirstLoader +
                '}';
    }
}
