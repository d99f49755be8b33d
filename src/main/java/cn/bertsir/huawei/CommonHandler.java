package cn.bertsir.huawei;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import cn.bertsir.zbar.listener.ScanStatusListener;
import cn.bertsir.zbar.listener.ScanStatusProvider;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.ScanUtil;

/**
 * Decodes camera frames one after another on a worker thread. A frame with codes goes, with the
 * codes, to the scan screen's result handler (onHandleQRScanView); a frame without asks for the
 * next. Paused (setFlag(true)), it asks for no more frames until restarted.
 */
public class CommonHandler extends Handler {

    private final Context context;
    private final HuaWeiScanActivity activity;
    private final CameraOperation cameraOperation;
    private final HandlerThread decodeThread = new HandlerThread("qr-decode");
    private final Handler decodeHandler;
    private final HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Builder()
            .setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE).create();
    private volatile boolean paused;
    private volatile boolean quit;

    public CommonHandler(HuaWeiScanActivity activity, CameraOperation cameraOperation, int mode) {
        this(activity, activity, cameraOperation);
    }

    protected CommonHandler(Context context, HuaWeiScanActivity activity, CameraOperation cameraOperation) {
        super(Looper.getMainLooper());
        this.context = context;
        this.activity = activity;
        this.cameraOperation = cameraOperation;
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());
        restart(1.0);
    }

    /** Asks for the next frame; zoom is the preview's zoom ratio (1.0: none). */
    public void restart(double zoom) {
        if (quit || paused) {
            return;
        }
        cameraOperation.requestFrame((nv21, width, height) -> decodeHandler.post(() -> decode(nv21, width, height)));
    }

    private void decode(byte[] nv21, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(argb(nv21, width, height), width, height, Bitmap.Config.ARGB_8888);
        HmsScan[] scans = ScanUtil.decodeWithBitmap(context, bitmap, options);
        post(() -> {
            if (quit) {
                return;
            }
            if (scans.length > 0 && !paused) {
                onScans(scans, bitmap);
            }
            if (!paused) {
                postDelayed(() -> restart(1.0), scans.length > 0 ? 1000 : 0);
            }
        });
    }

    /** The colours of an NV21 preview frame (full-size luma, then interleaved V and U at half size). */
    private static int[] argb(byte[] nv21, int width, int height) {
        int[] colors = new int[width * height];
        for (int y = 0; y < height; y++) {
            int uv = width * height + (y >> 1) * width;
            for (int x = 0; x < width; x++) {
                int lum = Math.max((nv21[y * width + x] & 0xff) - 16, 0) * 1192;
                int v = (nv21[uv + (x & ~1)] & 0xff) - 128;
                int u = (nv21[uv + (x & ~1) + 1] & 0xff) - 128;
                int r = clamp(lum + 1634 * v);
                int g = clamp(lum - 833 * v - 400 * u);
                int b = clamp(lum + 2066 * u);
                colors[y * width + x] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return colors;
    }

    private static int clamp(int value) {
        return Math.min(Math.max(value, 0), 262143) >> 10;
    }

    /** Hands a frame's codes on: to the scan screen's result handler. */
    protected void onScans(HmsScan[] scans, Bitmap bitmap) {
        HmsScanBitmap hmsScanBitmap = new HmsScanBitmap();
        hmsScanBitmap.setBitmap(bitmap);
        hmsScanBitmap.setHmsScans(scans);
        ScanStatusListener.ScanCodeOuterListener outer = ScanStatusProvider.getScanStatusProvider().getScanOuterStatusListener();
        if (outer != null) {
            outer.onHandleQRScanView(activity, hmsScanBitmap);
        }
    }

    public void setFlag(boolean paused) {
        this.paused = paused;
    }

    public void quit() {
        quit = true;
        removeCallbacksAndMessages(null);
        decodeThread.quit();
    }
}
