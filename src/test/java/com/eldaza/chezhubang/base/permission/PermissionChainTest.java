package com.eldaza.chezhubang.base.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.eldaza.charge.base.permissions.NSPermissions;
import com.eldaza.charge.base.permissions.PermissionStatus;
import com.eldaza.chezhubang.base.R;
import com.eldaza.chezhubang.base.base.application.MyApplication;
import com.eldaza.chezhubang.base.widget.dialog.PermissionType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** NSPermissions requests through the interceptor chain, with RejectInterceptor last. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplication.class)
public class PermissionChainTest {

    private Activity activity;
    private final List<PermissionStatus> results = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(Activity.class);
    }

    private void requestCamera() {
        NSPermissions.with(activity).permission(Manifest.permission.CAMERA)
                .addInterceptor(new RejectInterceptor(PermissionType.PERMISSION_CAMERA))
                .request(results::add);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the system's permission request as the user would. */
    private void answer(int grantResult) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        Intent reply = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.CAMERA})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{grantResult});
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, reply);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedPermissionReachesTheCallbackGranted() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        requestCamera();
        assertEquals(1, results.size());
        assertTrue(results.get(0).isGranted());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void denialShowsTheSettingsDialogOnlyOnceThePermissionWasAskedBefore() {
        assertEquals(1, NSPermissions.checkPermissions(activity, Manifest.permission.CAMERA).state());
        requestCamera();
        answer(PackageManager.PERMISSION_DENIED);
        assertFalse(results.get(0).isGranted());
        assertNull(ShadowDialog.getLatestDialog());

        requestCamera();
        answer(PackageManager.PERMISSION_DENIED);
        assertEquals(2, results.size());
        assertFalse(results.get(1).isGranted());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.confirmTV).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void backgroundLocationWithFineLocationAsksForFineAloneAndReportsBackgroundNotGranted() {
        NSPermissions.with(activity).permission(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION).request(results::add);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, names);
        Intent reply = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED});
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, reply);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertFalse(results.get(0).isGranted());
        assertEquals(List.of(Manifest.permission.ACCESS_BACKGROUND_LOCATION), results.get(0).deniedPermissions());
    }

    @Test
    public void aSpecialPermissionWithAnOrdinaryOneAsksForTheOrdinaryOneOnceBackFromTheSettingsPage() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
        NSPermissions.with(activity).permission(Manifest.permission.SYSTEM_ALERT_WINDOW, Manifest.permission.CAMERA)
                .request(results::add);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        controller.pause();
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        controller.resume();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        String[] names = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        assertTrue(Arrays.asList(names).contains(Manifest.permission.CAMERA));
        int[] grants = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            grants[i] = Manifest.permission.CAMERA.equals(names[i]) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", grants));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, results.size());
        assertTrue(results.get(0).isGranted());
    }
}
