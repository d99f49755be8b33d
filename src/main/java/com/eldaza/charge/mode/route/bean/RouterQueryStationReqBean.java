package com.eldaza.charge.mode.route.bean;

import java.util.List;

/** The stations along a route: charge type, both ends, the route's points and its mode (1 quick, 2 other). */
public class RouterQueryStationReqBean {
    private final String chargeType;
    private final double fromLng;
    private final double fromLat;
    private final double toLng;
    private final double toLat;
    private final List<LatLngPoint> points;
    private final int mode;
    private String addressId;

    public RouterQueryStationReqBean(String chargeType, double fromLng, double fromLat, double toLng, double toLat, List<LatLngPoint> points, int mode) {
        this.chargeType = chargeType;
        this.fromLng = fromLng;
        this.fromLat = fromLat;
        this.toLng = toLng;
        this.toLat = toLat;
        this.points = points;
        this.mode = mode;
    }

    public void setAddressId(String addressId) { this.addressId = addressId; }
    public String getAddressId() { return addressId; }
    public String getChargeType() { return chargeType; }
    public double getFromLng() { return fromLng; }
    public double getFromLat() { return fromLat; }
    public double getToLng() { return toLng; }
    public double getToLat() { return toLat; }
    public List<LatLngPoint> getPoints() { return points; }
    public int getMode() { return mode; }

    public static class LatLngPoint {
        private double lat;
        private double lon;

        public void setLat(double lat) { this.lat = lat; }
        public void setLon(double lon) { this.lon = lon; }
    }
}
