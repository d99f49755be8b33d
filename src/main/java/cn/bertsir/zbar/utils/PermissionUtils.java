package cn.bertsir.zbar.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Asks for runtime permissions from any context: what is granted is reported at once, the rest is
 * asked through a window-less activity. Permission groups are asked as their permissions.
 */
public class PermissionUtils {

    private static PermissionUtils current;

    private final Context context;
    private final Set<String> permissions = new LinkedHashSet<>();
    private OnRationaleListener rationale;
    private FullCallback callback;

    public interface FullCallback {
        void onGranted(List<String> permissionsGranted);

        void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied);
    }

    public interface OnRationaleListener {
        void rationale(ShouldRequest shouldRequest);

        interface ShouldRequest {
            void again(boolean again);
        }
    }

    private PermissionUtils(Context context, String... permissions) {
        this.context = context;
        for (String p : permissions) {
            this.permissions.add("android.permission-group.CAMERA".equals(p) ? android.Manifest.permission.CAMERA : p);
        }
    }

    public static PermissionUtils permission(Context context, String... permissions) {
        return new PermissionUtils(context, permissions);
    }

    public PermissionUtils rationale(OnRationaleListener rationale) {
        this.rationale = rationale;
        return this;
    }

    public PermissionUtils callback(FullCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (denied().isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions));
            return;
        }
        current = this;
        context.startActivity(new Intent(context, PermissionActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    private List<String> denied() {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) denied.add(p);
        }
        return denied;
    }

    /** Shows nothing: asks for the permissions still denied, reports and finishes. */
    public static class PermissionActivity extends Activity {

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            PermissionUtils request = current;
            if (request == null) {
                finish();
                return;
            }
            List<String> denied = request.denied();
            boolean explain = false;
            for (String p : denied) explain |= shouldShowRequestPermissionRationale(p);
            if (explain && request.rationale != null) {
                request.rationale.rationale(again -> {
                    if (again) ask(denied);
                    else report();
                });
            } else {
                ask(denied);
            }
        }

        private void ask(List<String> denied) {
            requestPermissions(denied.toArray(new String[0]), 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            report();
        }

        private void report() {
            PermissionUtils request = current;
            current = null;
            finish();
            List<String> denied = request.denied();
            if (denied.isEmpty()) {
                request.callback.onGranted(new ArrayList<>(request.permissions));
                return;
            }
            List<String> forever = new ArrayList<>();
            for (String p : denied) {
                if (!shouldShowRequestPermissionRationale(p)) forever.add(p);
            }
            request.callback.onDenied(forever, denied);
        }
    }
}
