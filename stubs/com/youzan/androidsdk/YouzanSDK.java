/*
 * Stand-in for the Youzan shop SDK (not served by a registry): a shop service that is not rebuilt.
 * init keeps the client id and the web adapter; there is no shop user for userLogout to forget. No
 * shop server is reached.
 */
package com.youzan.androidsdk;

import android.content.Context;

public final class YouzanSDK {
    private static String clientId;
    private static YouzanBasicSDKAdapter adapter;

    private YouzanSDK() {}

    public static void init(Context context, String clientId, YouzanBasicSDKAdapter adapter) {
        YouzanSDK.clientId = clientId;
        YouzanSDK.adapter = adapter;
    }

    public static boolean isReady() {
        return clientId != null && adapter != null;
    }

    public static void userLogout(Context context) {
    }
}
