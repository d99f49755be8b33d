package com.eldaza.charge.mode.route.bean;

/**
 * A cluster (district) marker as the RN map page hands it in (JSON).
 */
public class MapClusterMarkerVo {
    private int type;
    private String latitude;
    private String longitude;
    private String count;
    private String unusedCount;

    public int getType() { return type; }
    public String getLatitude() { return latitude; }
    public String getLongitude() { return longitude; }
    public String getCount() { return count; }
    public String getUnusedCount() { return unusedCount; }
}
