package com.eldaza.chezhubang.base.entity;

/** A point to centre the map on (LiveEventBus "feedbackMap"), as text. */
public class LatLngPoint {
    private String lat;
    private String lng;

    public LatLngPoint(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public String getLat() { return lat; }
    public String getLng() { return lng; }
}
