/*
 * Stands in for the Sensors analytics SDK's push hooks (not on Maven Central): nothing is tracked.
 */
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.content.Intent;

public class PushAutoTrackHelper {

    public static void onNewIntent(Object activity, Intent intent) {
    }
}
