package com.eldaza.charge.mode.route.bean;

import android.text.TextUtils;

import com.amap.api.services.core.LatLonPoint;

/** A route's two ends (address, point, the name typed for it) and, once saved, its id. */
public class RouterInfo {
    private String startAddress;
    private LatLonPoint start;
    private String endAddress;
    private LatLonPoint end;
    private String inputStartName;
    private String inputEndName;
    private String savedRoutePathId;

    public RouterInfo(String startAddress, LatLonPoint start, String endAddress, LatLonPoint end) {
        this.startAddress = startAddress;
        this.start = start;
        this.endAddress = endAddress;
        this.end = end;
    }

    public void setInputStartName(String inputStartName) { this.inputStartName = inputStartName; }
    public void setInputEndName(String inputEndName) { this.inputEndName = inputEndName; }
    public void setSavedRoutePathId(String savedRoutePathId) { this.savedRoutePathId = savedRoutePathId; }
    public String getSavedRoutePathId() { return savedRoutePathId; }
    public boolean isSavedRoutePath() { return !TextUtils.isEmpty(savedRoutePathId); }
    public String getStartName() { return inputStartName; }
    public String getEndName() { return inputEndName; }
    public LatLonPoint getStartLatLonPoint() { return start; }
    public LatLonPoint getEndLatLongPoint() { return end; }
    public String getStartAddress() { return startAddress; }
    public String getEndAddress() { return endAddress; }

    /** Start and end change places. */
    public void exchange() {
        String address = startAddress; startAddress = endAddress; endAddress = address;
        LatLonPoint point = start; start = end; end = point;
        String name = inputStartName; inputStartName = inputEndName; inputEndName = name;
    }
}
