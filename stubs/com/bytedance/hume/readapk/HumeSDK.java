/*
 * Stand-in for the Hume channel SDK (com.bytedance.hume.readapk, vendor repository only): reads
 * the channel and its version from the APK's signing block; an unsigned test build has none.
 */
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {
    private HumeSDK() {}

    public static String getChannel(Context context) {
        return "";
    }

    public static String getVersion() {
        return "";
    }
}
