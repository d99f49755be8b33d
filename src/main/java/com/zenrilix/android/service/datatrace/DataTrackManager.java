package com.zenrilix.android.service.datatrace;

import com.zenrilix.android.service.datatrace.config.TrackConfig;
import com.zenrilix.android.service.datatrace.core.DataTrackHandler;
import com.zenrilix.android.service.datatrace.core.SensorsDataTrackHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the app's events go: clicks, page views and shown elements are handed to the analytics
 * handler (Sensors).
 */
public class DataTrackManager {

    private final DataTrackHandler handler;
    /** Params added to this manager; each event it sends carries them as well. */
    private final Map<String, Object> params = new HashMap<>();

    private DataTrackManager(DataTrackHandler handler) {
        this.handler = handler;
    }

    public static DataTrackManager newInstance() {
        return new DataTrackManager(SensorsDataTrackHandler.getInstance());
    }

    public void init(TrackConfig trackConfig) {
        handler.init(trackConfig);
    }

    public void bindUser(String id) {
        handler.bindUser(id);
    }

    public DataTrackManager addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void onClickDataTrackWithParams(String eventId, Map<String, Object> params) {
        handler.clickTrack(eventId, with(params));
    }

    public void onPageViewDataTrackWithParams(String eventId, Map<String, Object> params) {
        handler.viewTrack(eventId, with(params));
    }

    public void onShowDataTrackWithParams(String eventId, Map<String, Object> params) {
        handler.dataTrack(eventId, with(params));
    }

    private Map<String, Object> with(Map<String, Object> eventParams) {
        if (params.isEmpty()) return eventParams;
        Map<String, Object> all = new HashMap<>(params);
        if (eventParams != null) all.putAll(eventParams);
        return all;
    }
}
