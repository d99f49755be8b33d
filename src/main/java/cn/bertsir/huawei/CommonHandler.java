package cn.bertsir.huawei;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import cn.bertsir.zbar.listener.ScanStatusListener;
import cn.bertsir.zbar.listener.ScanStatusProvider;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.ScanUtil;

import java.io.ByteArrayOutputStream;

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
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, jpeg);
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg.toByteArray(), 0, jpeg.size());
        HmsScan[] scans = bitmap == null ? new HmsScan[0] : ScanUtil.decodeWithBitmap(context, bitmap, options);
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
