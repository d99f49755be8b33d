package com.zenrilix.android.rn.pagecontrol;

import android.app.Application;

/**
 * Page control for RN screens; RnTask initialises the shared instance with the application.
 */
public class RNPageControlProvider {
    private static final RNPageControlProvider DEFAULT = new RNPageControlProvider();
    private Application application;

    public static RNPageControlProvider getDefault() {
        return DEFAULT;
    }

    public void init(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }
}
