package com.zenrilix.android.rn.qr;

import android.content.Context;
import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * Decodes the scan view's camera frames as the scan screen does, and hands each frame's codes to
 * the view's callback.
 */
public class CommonHandler extends cn.bertsir.huawei.CommonHandler {

    public interface OnScanCallback {
        void onScanResult(HmsScan[] result, Bitmap bitmap);
    }

    private OnScanCallback onScanCallback;

    public CommonHandler(Context context, CameraOperation cameraOperation, int mode) {
        super(context, null, cameraOperation);
    }

    public void setOnScanCallback(OnScanCallback onScanCallback) {
        this.onScanCallback = onScanCallback;
    }

    @Override
    protected void onScans(HmsScan[] scans, Bitmap bitmap) {
        if (onScanCallback != null) {
            onScanCallback.onScanResult(scans, bitmap);
        }
    }
}
