package com.zenrilix.android.service.datatrace.core;

import com.zenrilix.android.service.datatrace.config.TrackConfig;

import java.util.Map;

/** An analytics backend that the app's events are handed to. */
public interface DataTrackHandler {

    void init(TrackConfig trackConfig);

    void bindUser(String id);

    void trackAppInstall(String deviceId);

    void clickTrack(String eventId, Map<String, Object> context);

    void viewTrack(String eventId, Map<String, Object> context);

    void dataTrack(String eventId, Map<String, Object> context);

    void registerSuperProperties(Map<String, Object> context);

    void registerDynamicSuperProperties(AbstractSensorsDataDynamicSuperProperties dynamicSuperProperties);
}
