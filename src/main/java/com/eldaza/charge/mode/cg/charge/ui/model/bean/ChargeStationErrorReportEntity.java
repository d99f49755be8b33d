package com.eldaza.charge.mode.cg.charge.ui.model.bean;

import okhttp3.MultipartBody;

/**
 * A user's error report on a station: the station, the chosen error category, the text and the
 * photo, if one was attached.
 */
public class ChargeStationErrorReportEntity {

    private final String stationId;
    private final int category;
    private final String content;
    private MultipartBody.Part pictureFile;

    public ChargeStationErrorReportEntity(String stationId, int category, String content) {
        this.stationId = stationId;
        this.category = category;
        this.content = content;
    }

    public String getStationId() {
        return stationId;
    }

    public int getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }

    public MultipartBody.Part getPictureFile() {
        return pictureFile;
    }
}
