package cn.bertsir.zbar.listener;

import cn.bertsir.huawei.HmsScanBitmap;
import cn.bertsir.huawei.HuaWeiScanActivity;

import java.util.List;

/**
 * The two sides of a scan: the scan screen (inner) and whoever handles its results (outer).
 */
public interface ScanStatusListener {

    /** What the result handler asks of the scan screen. */
    interface ScanCodeInnerListener {
        void displayScanLoading();

        void dismissScanLoading();

        void dismissScanLoadingNew();

        void finishScanActivity();

        void showErrorMessage(String msg);

        void restartScan();

        void restartScanNew();
    }

    /** What the scan screen reports: 200 codes found, 201 manual input, 301 nothing valid. */
    interface ScanCodeOuterListener {
        void onGenerateUniqueIdentifier(String uniqueIdentifier);

        void onActivityCreate();

        void onCameraPermissionDenied();

        void onHandleQRScanView(HuaWeiScanActivity activity, HmsScanBitmap hmsScanBitmap);

        void onHandleQRScanMessage(int code, List<String> scanResult);

        void onActivityDestroy();
    }
}
