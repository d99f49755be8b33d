package com.eldaza.charge.mode.cg.charge.ui.model.bean.request;

/**
 * The conditions of one page of the charge station list: the user's position, the page, the
 * distance range and the filters the user chose.
 */
public class ChargeListConditionEntity {

    private final double userLat;
    private final double userLng;
    private final int pageIndex;
    private final int pageSize;
    private final int distance;
    private Integer carType;
    private int chargeType;
    private String czbOperatorId;
    private int onlyIdle;
    private String tagId;
    private String tagIds;
    private String operatorCategory;

    public ChargeListConditionEntity(double userLat, double userLng, int pageIndex, int pageSize, int distance) {
        this.userLat = userLat;
        this.userLng = userLng;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        this.distance = distance;
    }

    public String getUserLatStr() {
        return String.valueOf(userLat);
    }

    public String getUserLngStr() {
        return String.valueOf(userLng);
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public double getDistance() {
        return distance;
    }

    public void setCarType(Integer carType) {
        this.carType = carType;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public void setCzbOperatorId(String czbOperatorId) {
        this.czbOperatorId = czbOperatorId;
    }

    public void setOnlyIdle(int onlyIdle) {
        this.onlyIdle = onlyIdle;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getTagIds() {
        return tagIds;
    }

    public void setTagIds(String tagIds) {
        this.tagIds = tagIds;
    }

    public String getOperatorCategory() {
        return operatorCategory;
    }

    public void setOperatorCategory(String operatorCategory) {
        this.operatorCategory = operatorCategory;
    }
}
