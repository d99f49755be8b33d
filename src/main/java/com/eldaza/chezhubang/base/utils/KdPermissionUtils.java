package com.eldaza.chezhubang.base.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.eldaza.charge.base.permissions.NSPermissions;
import com.eldaza.chezhubang.base.base.application.MyApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for permissions (a group name such as android.permission-group.STORAGE stands for its
 * permissions) on the screen in front, and reports which were granted or denied.
 */
public class KdPermissionUtils {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private OnRationaleListener rationale;
    private FullCallback callback;

    private KdPermissionUtils(Context context, String... permissions) {
        this.context = context;
        for (String permission : permissions) {
            if ("android.permission-group.STORAGE".equals(permission)) {
                if (Build.VERSION.SDK_INT >= 33) {
                    this.permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
                } else {
                    this.permissions.addAll(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE));
                }
            } else if ("android.permission-group.CAMERA".equals(permission)) {
                this.permissions.add(Manifest.permission.CAMERA);
            } else {
                this.permissions.add(permission);
            }
        }
    }

    public static KdPermissionUtils permission(Context context, String... permissions) {
        return new KdPermissionUtils(context, permissions);
    }

    public KdPermissionUtils rationale(OnRationaleListener listener) {
        this.rationale = listener;
        return this;
    }

    public KdPermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) denied.add(permission);
        }
        if (denied.isEmpty()) {
            if (callback != null) callback.onGranted(new ArrayList<>(permissions));
            return;
        }
        Activity activity = MyApplication.store == null || MyApplication.store.isEmpty() ? null : MyApplication.store.peek();
        if (activity == null) {
            if (callback != null) callback.onDenied(new ArrayList<>(), denied);
            return;
        }
        Runnable ask = () -> NSPermissions.with(activity).permission(denied.toArray(new String[0])).request(status -> {
            if (callback == null) return;
            if (status.isGranted()) {
                callback.onGranted(new ArrayList<>(permissions));
            } else {
                callback.onDenied(new ArrayList<>(), new ArrayList<>(status.deniedPermissions()));
            }
        });
        if (rationale != null) {
            rationale.rationale(again -> { if (again) ask.run(); });
        } else {
            ask.run();
        }
    }

    /** Told before asking; asks only when shouldRequest.again(true) is called. */
    public interface OnRationaleListener {
        void rationale(ShouldRequest shouldRequest);
    }

    public interface ShouldRequest {
        void again(boolean again);
    }

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }
}
