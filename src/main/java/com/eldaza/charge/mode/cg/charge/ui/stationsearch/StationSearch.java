package com.eldaza.charge.mode.cg.charge.ui.stationsearch;

/**
 * A station search: the destination and the station name searched for, the page, the distance
 * and filters, and the user's position.
 */
public class StationSearch {

    private String destLatStr;
    private String destLngStr;
    private String czbStationName;
    private int pageIndex;
    private int pageSize;
    private String distance;
    private int chargeType;
    private String tagId;
    private String tagIds;
    private String userLatStr;
    private String userLngStr;
    private String operatorCategory;

    public String getDestLatStr() {
        return destLatStr;
    }

    public String getDestLngStr() {
        return destLngStr;
    }

    public String getCzbStationName() {
        return czbStationName;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getDistance() {
        return distance;
    }

    public int getChargeType() {
        return chargeType;
    }

    public String getTagId() {
        return tagId;
    }

    public String getTagIds() {
        return tagIds;
    }

    public String getUserLatStr() {
        return userLatStr;
    }

    public String getUserLngStr() {
        return userLngStr;
    }

    public String getOperatorCategory() {
        return operatorCategory;
    }
}
