/*
 * Holds a device ID already fetched by DeviceIdDispatcher, which posts it to the main looper, and
 * passes that ID to the dispatcher's callback when run.
 */
package com.ishumei.smantifraud.internal.deviceid;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

@NBSInstrumented
final class MainThreadCallback implements Runnable {
    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();
    private DeviceIdDispatcher owner;
    private String deviceId;

    MainThreadCallback(DeviceIdDispatcher owner, String deviceId) {
        this.owner = owner;
        this.deviceId = deviceId;
    }

    @Override
    public final void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The callback is read from the owner at run time, while the ID is the value captured when
        // the dispatcher ran and is not fetched again.
        this.owner.callback.onResult(this.deviceId);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
