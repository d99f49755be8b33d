package cn.bertsir.zbar.listener;

import android.app.Activity;

/**
 * Joins the scan screen and its result handler, process-wide.
 */
public class ScanStatusProvider {

    private static final ScanStatusProvider PROVIDER = new ScanStatusProvider();

    private Activity qrActivity;
    private ScanStatusListener.ScanCodeInnerListener scanInnerStatusListener;
    private ScanStatusListener.ScanCodeOuterListener scanOuterStatusListener;

    public static ScanStatusProvider getScanStatusProvider() {
        return PROVIDER;
    }

    public Activity getQrActivity() {
        return qrActivity;
    }

    public void setQrActivity(Activity qrActivity) {
        this.qrActivity = qrActivity;
    }

    public ScanStatusListener.ScanCodeInnerListener getScanInnerStatusListener() {
        return scanInnerStatusListener;
    }

    public void setScanInnerStatusListener(ScanStatusListener.ScanCodeInnerListener listener) {
        this.scanInnerStatusListener = listener;
    }

    public ScanStatusListener.ScanCodeOuterListener getScanOuterStatusListener() {
        return scanOuterStatusListener;
    }

    public void setScanOuterStatusListener(ScanStatusListener.ScanCodeOuterListener listener) {
        this.scanOuterStatusListener = listener;
    }
}
