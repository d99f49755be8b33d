package com.zenrilix.android.rn.qr;

import android.content.Context;

/**
 * The scan view's camera: the scan screen's camera, opened on the view's surface.
 */
public class CameraOperation extends cn.bertsir.huawei.CameraOperation {

    public CameraOperation(Context context) {
        super(context);
    }
}
