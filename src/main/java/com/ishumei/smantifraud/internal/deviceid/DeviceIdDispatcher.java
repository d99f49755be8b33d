/*
 * Fetches the device ID through DeviceIdDetector's static getter when run, then hands it to the
 * stored callback. The callback either runs directly on the current thread or runs later on the
 * main thread through a posted MainThreadCallback.
 */
package com.ishumei.smantifraud.internal.deviceid;

import android.os.Handler;
import android.os.Looper;

import com.ishumei.smantifraud.SmAntiFraud;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class DeviceIdDispatcher implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private DeviceIdDetector detector;
    /**
     * Not private, because MainThreadCallback reads it through its owner reference.
     */
    final SmAntiFraud.IDeviceIdCallback  callback;
    private boolean             postToMain;

    DeviceIdDispatcher(DeviceIdDetector detector, boolean postToMain, SmAntiFraud.IDeviceIdCallback callback) {
        this.detector = detector;
        this.postToMain = postToMain;
        this.callback = callback;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        String deviceId = DeviceIdDetector.getDeviceId();
        // Deliver the result on the main thread when requested
        if (this.postToMain) {
            // The Handler is bound to the main looper, so onResult fires on the main thread after
            // this run has returned.
            new Handler(Looper.getMainLooper()).post(new MainThreadCallback(this, deviceId));
        } else {
            // Otherwise onResult runs synchronously on the current thread before run returns.
            this.callback.onResult(deviceId);
        }
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
