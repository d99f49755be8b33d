package com.eldaza.charge.mode.route.bean;

import java.util.List;

/** A route to save: both ends, the stations followed along it, and its mode (1 same city, 2 not). */
public class SaveRouteReqBean {
    private final double startLng;
    private final double startLat;
    private final String startTitle;
    private final double endLng;
    private final double endLat;
    private final String endTitle;
    private final List<String> followIds;
    private final int mode;

    public SaveRouteReqBean(double startLng, double startLat, String startTitle, double endLng, double endLat, String endTitle, List<String> followIds, int mode) {
        this.startLng = startLng;
        this.startLat = startLat;
        this.startTitle = startTitle;
        this.endLng = endLng;
        this.endLat = endLat;
        this.endTitle = endTitle;
        this.followIds = followIds;
        this.mode = mode;
    }

    public double getStartLng() { return startLng; }
    public double getStartLat() { return startLat; }
    public String getStartTitle() { return startTitle; }
    public double getEndLng() { return endLng; }
    public double getEndLat() { return endLat; }
    public String getEndTitle() { return endTitle; }
    public List<String> getFollowIds() { return followIds; }
    public int getMode() { return mode; }
}
