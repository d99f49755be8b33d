/*
 * Stands in for the ishumei SDK's device id detector (not served): it reads the stand-in's id.
 */
package com.ishumei.smantifraud.internal.deviceid;

import com.ishumei.smantifraud.SmAntiFraud;

public class DeviceIdDetector {

    public static String getDeviceId() {
        return SmAntiFraud.getDeviceId();
    }
}
