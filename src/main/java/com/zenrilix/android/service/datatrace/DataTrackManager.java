package com.zenrilix.android.service.datatrace;

import com.zenrilix.android.service.datatrace.config.TrackConfig;
import com.zenrilix.android.service.datatrace.core.DataTrackHandler;
import com.zenrilix.android.service.datatrace.core.SensorsDataTrackHandler;

import java.util.Map;

/**
 * Where the app's events go: clicks, page views and shown elements are handed to the analytics
 * handler (Sensors).
 */
public class DataTrackManager {

    private final DataTrackHandler handler;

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

    public void onClickDataTrackWithParams(String eventId, Map<String, Object> params) {
        handler.clickTrack(eventId, params);
    }

    public void onPageViewDataTrackWithParams(String eventId, Map<String, Object> params) {
        handler.viewTrack(eventId, params);
    }

    public void onShowDataTrackWithParams(String eventId, Map<String, Object> params) {
        handler.dataTrack(eventId, params);
    }
}
