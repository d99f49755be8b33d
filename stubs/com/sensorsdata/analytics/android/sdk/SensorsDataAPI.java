/*
 * Stands in for the Sensors Analytics SDK (not served): the events and ids it is given are kept
 * in memory instead of being sent, so what the app tracks can be read back.
 */
package com.sensorsdata.analytics.android.sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SensorsDataAPI {

    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private final String anonymousId = UUID.randomUUID().toString();
    private String loginId;
    public final List<Map<String, Object>> events = new ArrayList<>();

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public String getAnonymousId() {
        return anonymousId;
    }

    public String getDistinctId() {
        return loginId != null ? loginId : anonymousId;
    }

    public void login(String loginId) {
        this.loginId = loginId;
    }

    public void track(String event, Map<String, Object> properties) {
        Map<String, Object> e = new HashMap<>(properties);
        e.put("event", event);
        events.add(e);
    }
}
