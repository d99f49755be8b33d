package cn.bertsir.huawei;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.List;

/**
 * The back camera: preview on the scan surface, torch, and single preview frames for decoding.
 * While paused (setFlag(true)) no frame is handed out.
 */
public class CameraOperation {

    public interface FrameCallback {
        void onFrame(byte[] nv21, int width, int height);
    }

    /** The preview size wanted: the supported one nearest 1920 x 1080 pixels. */
    private static final int PREVIEW_AREA = 1920 * 1080;

    protected final Context context;
    private Camera camera;
    private boolean flashOpen;
    private volatile boolean paused;

    public CameraOperation(Context context) {
        this.context = context;
    }

    public synchronized void open(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            throw new IOException("camera unavailable", e);
        }
        if (camera == null) {
            throw new IOException("no back camera");
        }
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size best = null;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        for (int i = 0; sizes != null && i < sizes.size(); i++) {
            Camera.Size size = sizes.get(i);
            if (best == null || Math.abs(size.width * size.height - PREVIEW_AREA) < Math.abs(best.width * best.height - PREVIEW_AREA)) {
                best = size;
            }
        }
        if (best != null) {
            parameters.setPreviewSize(best.width, best.height);
            camera.setParameters(parameters);
        }
        camera.setDisplayOrientation(90);
        camera.setPreviewDisplay(holder);
        camera.startPreview();
    }

    public synchronized void close() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
            flashOpen = false;
        }
    }

    public synchronized void setFlash(boolean open) {
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(open ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        flashOpen = open;
    }

    public boolean flashIsOpen() {
        return flashOpen;
    }

    public void setFlag(boolean paused) {
        this.paused = paused;
    }

    /** Hands the next preview frame to the callback, unless closed or paused. */
    public synchronized void requestFrame(FrameCallback callback) {
        if (camera == null || paused) {
            return;
        }
        camera.setOneShotPreviewCallback((data, cam) -> {
            Camera.Size size = cam.getParameters().getPreviewSize();
            callback.onFrame(data, size.width, size.height);
        });
    }
}
