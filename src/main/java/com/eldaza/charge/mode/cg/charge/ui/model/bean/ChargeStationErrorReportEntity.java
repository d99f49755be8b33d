package com.eldaza.charge.mode.cg.charge.ui.model.bean;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A user's error report on a station: the station, the chosen error category, the text and the
 * photo, if one was attached.
 */
public class ChargeStationErrorReportEntity {

    private final String stationId;
    private final int category;
    private final String content;
    private byte[] pictureFile;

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

    public byte[] getPictureFile() {
        return pictureFile;
    }

    public void setPictureFile(byte[] pictureFile) {
        this.pictureFile = pictureFile;
    }

    /** The photo as the report's file part, null when none was attached. */
    public MultipartBody.Part getFile() {
        return pictureFile == null ? null : MultipartBody.Part.createFormData("file", "report.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), pictureFile));
    }
}
