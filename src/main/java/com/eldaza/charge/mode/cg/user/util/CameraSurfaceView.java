package com.eldaza.charge.mode.cg.user.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The camera preview of the document camera: opens the back camera while its surface lives and
 * hands a taken picture to its listener as a bitmap (null when no camera gives one).
 */
@SuppressWarnings("deprecation")
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    private TakePhotoLisener listener;

    public interface TakePhotoLisener {
        void OnSuccess(String path, Bitmap bitmap);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public void setOnsuccess(TakePhotoLisener listener) {
        this.listener = listener;
    }

    public void takePicture() {
        if (camera == null) {
            listener.OnSuccess(null, null);
            return;
        }
        camera.takePicture(null, null, (data, shot) -> {
            listener.OnSuccess(null, data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length));
            shot.startPreview();
        });
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
