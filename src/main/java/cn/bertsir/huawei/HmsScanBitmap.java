package cn.bertsir.huawei;

import android.graphics.Bitmap;

import com.huawei.hms.ml.scan.HmsScan;

/**
 * A camera frame and the codes found in it.
 */
public class HmsScanBitmap {

    private Bitmap bitmap;
    private HmsScan[] hmsScans;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public HmsScan[] getHmsScans() {
        return hmsScans;
    }

    public void setHmsScans(HmsScan[] hmsScans) {
        this.hmsScans = hmsScans;
    }
}
