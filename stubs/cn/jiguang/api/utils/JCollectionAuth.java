/*
 * Stand-in for JPush JCore's JCollectionAuth (not served by a registry): records whether the
 * user allowed the push SDK to collect device data.
 */
package cn.jiguang.api.utils;

import android.content.Context;

public final class JCollectionAuth {
    private static boolean auth;

    private JCollectionAuth() {}

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }
}
