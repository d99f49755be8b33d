package com.eldaza.charge.mode.cg.charge.ui.model.bean.request;

/**
 * The conditions of the stations shown on the map: the zoom level, the map centre, the distance
 * and the pile type and operator filters.
 */
public class GetChargeStationMapEntity {

    private int level;
    private double lng;
    private double lat;
    private double distance;
    private int chargeType;
    private String czbOperatorId;

    public int getLevel() {
        return level;
    }

    public double getLng() {
        return lng;
    }

    public double getLat() {
        return lat;
    }

    public double getDistance() {
        return distance;
    }

    public int getChargeType() {
        return chargeType;
    }

    public String getCzbOperatorId() {
        return czbOperatorId;
    }
}
