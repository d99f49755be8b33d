package com.eldaza.charge.mode.route.bean;

import com.eldaza.chezhubang.base.utils.JsonUtils;

/**
 * A station marker as the RN map page hands it in (JSON).
 */
public class MapStationMarkerVo {
    private String stationId;
    private String latitude;
    private String longitude;
    private int isCollection;
    private String quickCount;
    private String quickUnusedCount;
    private String slowCount;
    private String slowUnusedCount;
    private boolean vipStation;

    public String getStationId() { return stationId; }
    public String getLatitude() { return latitude; }
    public String getLongitude() { return longitude; }
    public int getIsCollection() { return isCollection; }
    public String getQuickCount() { return quickCount; }
    public String getQuickUnusedCount() { return quickUnusedCount; }
    public String getSlowCount() { return slowCount; }
    public String getSlowUnusedCount() { return slowUnusedCount; }
    public boolean isVipStation() { return vipStation; }

    /** The station as JSON: a selection carrying this object is read back from its text. */
    @Override
    public String toString() {
        return JsonUtils.toJson(this);
    }
}
