/*
 * Android Service with no behavior of its own: start commands go to the analytics helper and the
 * default handling, and onBind returns null, so clients cannot bind to it.
 */
package com.cyrivia.android.customerservice.core;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class CallService extends Service {
    public CallService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PushAutoTrackHelper.onServiceStartCommand(this, intent, flags, startId);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
