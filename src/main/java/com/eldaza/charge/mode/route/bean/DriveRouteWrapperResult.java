package com.eldaza.charge.mode.route.bean;

import com.amap.api.services.route.DriveRouteResult;

/** One driving search's outcome: code 1000 with its result, or 1001 when the search failed. */
public class DriveRouteWrapperResult {
    private final DriveRouteResult result;
    private final int code;

    public DriveRouteWrapperResult(DriveRouteResult result, int code) {
        this.result = result;
        this.code = code;
    }

    public DriveRouteResult getResult() { return result; }
    public int getCode() { return code; }
}
