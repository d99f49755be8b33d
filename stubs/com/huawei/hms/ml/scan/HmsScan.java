/*
 * Stands in for Huawei ScanKit's HmsScan (a device camera SDK, not served): one code found in an
 * image, with its text and its border in the image's pixels.
 */
package com.huawei.hms.ml.scan;

import android.graphics.Rect;

public class HmsScan {

    public static final int QRCODE_SCAN_TYPE = 1;

    private final String originalValue;
    private final Rect borderRect;

    public HmsScan(String originalValue, Rect borderRect) {
        this.originalValue = originalValue;
        this.borderRect = borderRect;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public Rect getBorderRect() {
        return borderRect;
    }
}
