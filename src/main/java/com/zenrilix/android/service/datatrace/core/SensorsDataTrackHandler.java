/*
 * Forwards tracking calls to the SensorsDataAPI SDK through one process-wide instance that
 * implements DataTrackHandler. init must run first: it turns a TrackConfig into SDK options,
 * starts the SDK and registers any super properties. The other methods all go through
 * SensorsDataAPI.sharedInstance(). The event methods turn their property maps into a JSONObject
 * before sending, and a null map sends the event with no properties.
 */
package com.zenrilix.android.service.datatrace.core;

import android.text.TextUtils;

import com.zenrilix.android.service.datatrace.config.TrackConfig;
import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataTrackHandler implements DataTrackHandler {

    /**
     * Holder idiom: the JVM creates INSTANCE on the first getInstance() call, and class
     * initialization makes that happen once even across threads.
     */
    private static class SingletonHolder {
        private static final SensorsDataTrackHandler INSTANCE = new SensorsDataTrackHandler();
    }

    private SensorsDataTrackHandler() {

    }

    public static SensorsDataTrackHandler getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * @param trackConfig 采集数据的配置信息
     * @see DataTrackHandler
     * 初始化采集数据的sdk
     */
    @Override
    public void init(TrackConfig trackConfig) {
        try {
            // Any exception from here on is caught and printed, including a NullPointerException
            // for a null trackConfig. The caller gets no error, and the SDK may be left unstarted
            // or only partly set up.
            final SAConfigOptions options = new SAConfigOptions(trackConfig.getDataUploadServerUrl());
            // A null or empty limit-key map is skipped, so no empty registration is made.
            if (trackConfig.getLimitKeys() != null && trackConfig.getLimitKeys().size() > 0) {
                options.registerLimitKeys(trackConfig.getLimitKeys());
            }
            // 15: all four auto-track event types
            options.enableLog(trackConfig.isDebug())
                    .enableJavaScriptBridge(trackConfig.enableJavaScriptBridge())
                    .enableTrackScreenOrientation(trackConfig.enableScreenOrientation())
                    .enableVisualizedAutoTrack(trackConfig.enableVisualizedAutoTrack())
                    .enableTrackPageLeave(trackConfig.enableTrackPageLeave())
                    .enableTrackAppCrash()
                    .setAutoTrackEventType(15);
            // Super properties are registered after this start, because registerSuperProperties
            // reaches the SDK through sharedInstance().
            SensorsDataAPI.startWithConfigOptions(trackConfig.getContext(), options);
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();

            if (trackConfig.getSuperProperties() != null && trackConfig.getSuperProperties().size() > 0) {
                registerSuperProperties(trackConfig.getSuperProperties());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * @param id 绑定用户的身份标识.
     * @see DataTrackHandler
     * 绑定用户ID
     */
    @Override
    public void bindUser(String id) {
        // TextUtils.isEmpty treats null and "" alike, so either one makes no login call.
        if (!TextUtils.isEmpty(id)) {
            SensorsDataAPI.sharedInstance().login(id);
        }
    }

    /**
     * @see DataTrackHandler
     * 采集app安装数据
     */
    @Override
    public void trackAppInstall(String deviceId) {
        if (!TextUtils.isEmpty(deviceId)) {
            try {
                JSONObject json = new JSONObject();
                // The device id is sent under the key "channel"; a null or empty id skips the
                // install event entirely.
                json.put("channel", deviceId);
                SensorsDataAPI.sharedInstance().trackAppInstall(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns an empty JSONObject for a null or empty map. If put throws JSONException, for
     * example on a NaN or infinite Double, copying stops there. The partly filled object is still
     * returned, holding whichever entries the map's iteration order reached first.
     */
    private JSONObject convertMapToJson(Map<String, Object> map) {
        final JSONObject json = new JSONObject();
        if (map != null) {
            try {
                if (map.size() > 0) {
                    final Set<Map.Entry<String, Object>> entries = map.entrySet();
                    for (Map.Entry<String, Object> entry : entries) {
                        json.put(entry.getKey(), entry.getValue());
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }

    /**
     * @see DataTrackHandler
     * 统计点击事件
     */
    @Override
    public void clickTrack(String eventId, Map<String, Object> context) {
        // clickTrack, viewTrack and dataTrack have identical bodies, so the SDK gets no sign of
        // which one was called. An empty map still goes through convertMapToJson and sends an
        // empty property object.
        if (context != null) {
            SensorsDataAPI.sharedInstance().track(eventId, convertMapToJson(context));
        } else {
            SensorsDataAPI.sharedInstance().track(eventId);
        }
    }

    /**
     * @see DataTrackHandler
     * 统计浏览事件
     */
    @Override
    public void viewTrack(String eventId, Map<String, Object> context) {
        if (context != null) {
            SensorsDataAPI.sharedInstance().track(eventId, convertMapToJson(context));
        } else {
            SensorsDataAPI.sharedInstance().track(eventId);
        }
    }

    /**
     * @see DataTrackHandler
     * 统计通用事件
     */
    @Override
    public void dataTrack(String eventId, Map<String, Object> context) {
        if (context != null) {
            SensorsDataAPI.sharedInstance().track(eventId, convertMapToJson(context));
        } else {
            SensorsDataAPI.sharedInstance().track(eventId);
        }
    }

    /**
     * @see DataTrackHandler
     * 注册数据采集超级属性
     */
    @Override
    public void registerSuperProperties(Map<String, Object> context) {
        // Unlike convertMapToJson, this has no null check, so context must be non-null; init only
        // calls it with a non-empty map. A JSONException stops the copy, but the partial object is
        // still registered.
        final JSONObject json = new JSONObject();
        try {
            final Set<Map.Entry<String, Object>> entries = context.entrySet();
            for (Map.Entry<String, Object> entry : entries) {
                json.put(entry.getKey(), entry.getValue());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SensorsDataAPI.sharedInstance().registerSuperProperties(json);
    }

    /**
     * @see DataTrackHandler
     * 注册动态超级属性
     */
    @Override
    public void registerDynamicSuperProperties(AbstractSensorsDataDynamicSuperProperties dynamicSuperProperties) {
        // Passed straight to the SDK's shared instance, so init must have started the SDK first.
        SensorsDataAPI.sharedInstance().registerDynamicSuperProperties(dynamicSuperProperties);
    }

}
