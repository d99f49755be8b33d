package cn.bertsir.huawei;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The back camera: preview on the scan surface, torch, and single preview frames for decoding.
 * While paused (setFlag(true)) no frame is handed out.
 */
public class CameraOperation {

    public interface FrameCallback {
        void onFrame(byte[] nv21, int width, int height);
    }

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
