/*
 * Stands in for Sensors Analytics' push hooks (not served): its build plugin puts these calls into
 * onNewIntent, services and receivers to track push opens. No push is tracked here.
 */
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushAutoTrackHelper {

    public static void onNewIntent(Object activity, Intent intent) {
    }

    public static void onServiceStartCommand(Service service, Intent intent, int flags, int startId) {
    }

    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
    }
}
