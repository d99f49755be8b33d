/*
 * Keeps one process-wide QrManager that holds the latest QrConfig and starts the scan activity
 * once the camera permission group is granted. Callers call init and then startScan. The activity
 * receives the config, the start coordinates and a fixed decode mode as Intent extras. If the
 * permission is denied, the outer listener registered in ScanStatusProvider is notified.
 */
package com.eldaza.charge.mode.cg.charge.ui.qrcode;

import android.app.Activity;
import android.content.Intent;

import cn.bertsir.huawei.HuaWeiScanActivity;
import cn.bertsir.zbar.QrConfig;
import cn.bertsir.zbar.listener.ScanStatusListener;
import cn.bertsir.zbar.listener.ScanStatusProvider;
import cn.bertsir.zbar.utils.PermissionUtils;

import java.util.List;

/**
 * 启动扫码界面
 */

public class QrManager {
    
    private static QrManager instance = null;

    /**
     * The method is synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized QrManager getInstance() {
        if (instance == null) {
            instance = new QrManager();
        }
        return instance;
    }

    /**
     * This value persists between scans, and the last init call wins.
     */
    private QrConfig options;

    //设置扫码配置
    public QrManager init(QrConfig options) {
        this.options = options;
        return this;
    }

    //申请相机权限，通过后启动扫码界面，拒绝时通知外部监听
    public void startScan(Activity activity, Integer startX, Integer startY) {
        // If startScan runs without a prior init, it uses a default config, and that default stays
        // in place until init is called.
        if (options == null) {
            options = new QrConfig.Builder()
                    .create();
        }
        PermissionUtils.permission(activity.getApplicationContext(), "android.permission-group.CAMERA")
                .rationale(shouldRequest -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // The callback reads the options field when permission is granted, so a
                        // config set by init after the request is the one that gets sent.
                        Intent intent = new Intent(activity, HuaWeiScanActivity.class);
                        intent.putExtra("extra_this_config", options);
                        intent.putExtra("startX", startX);
                        intent.putExtra("startY", startY);
                        intent.putExtra("decode_mode", 555);
                        activity.startActivity(intent);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // If no outer listener is registered, the denial is dropped.
                        ScanStatusListener.ScanCodeOuterListener scanCodeOuterListener = ScanStatusProvider.getScanStatusProvider().getScanOuterStatusListener();
                        if (scanCodeOuterListener != null) {
                            scanCodeOuterListener.onCameraPermissionDenied();
                        }
                    }
                })
                .request();
    }

}
