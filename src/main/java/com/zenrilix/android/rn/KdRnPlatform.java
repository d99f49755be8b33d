package com.zenrilix.android.rn;

import android.app.Application;

/**
 * Holds the application and the environment ("release", ...) the older app's RN platform was
 * started with; RnTask calls init before CzbRn.init.
 */
public final class KdRnPlatform {
    private static Application sApplication;
    private static String sEnvironment;

    private KdRnPlatform() {
    }

    public static void init(Application application, String environment) {
        sApplication = application;
        sEnvironment = environment;
    }

    public static Application getApplication() {
        return sApplication;
    }

    public static String getEnvironment() {
        return sEnvironment;
    }
}
