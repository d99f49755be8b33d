package com.eldaza.charge.mode.cg.charge.ui.scanreport;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * A photo taken for scan-problem feedback, held as JPEG bytes until it is uploaded.
 */
public class ScanUploadLocal {

    private byte[] pictureFile;

    public byte[] getPictureFile() {
        return pictureFile;
    }

    public void setPictureFile(byte[] pictureFile) {
        this.pictureFile = pictureFile;
    }

    /** The photo as the upload's file part. */
    public MultipartBody.Part getFile() {
        return MultipartBody.Part.createFormData("file", "feedback.jpg",
                RequestBody.create(MediaType.parse("image/jpeg"), pictureFile));
    }
}
