/*
 * Stands in for the ishumei anti-fraud SDK's device id (a device-fingerprint service; not served):
 * the id is made once per process instead of being issued by the service.
 */
package com.ishumei.smantifraud;

import java.util.UUID;

public class SmAntiFraud {

    public interface IDeviceIdCallback {
        void onResult(String deviceId);
    }

    private static final String DEVICE_ID = UUID.randomUUID().toString();

    public static String getDeviceId() {
        return DEVICE_ID;
    }
}
