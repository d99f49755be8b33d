package com.eldaza.charge.mode.route.bean;

/** Follows (type 1) or unfollows (type 2) a station for the saved route {@code address}. */
public class AttentionRequest {
    private final String stationId;
    private final int type;
    private final String address;

    public AttentionRequest(String stationId, int type, String address) {
        this.stationId = stationId;
        this.type = type;
        this.address = address;
    }

    public String getStationId() { return stationId; }
    public int getType() { return type; }
    public String getAddress() { return address; }
}
