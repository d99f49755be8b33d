package com.eldaza.chezhubang.base.viewlife;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows one activity's life: the registered callback hears each time that activity comes back
 * to the front, until the activity is destroyed.
 */
public class ViewLife {

    private final Activity activity;

    public ViewLife(Activity activity) {
        this.activity = activity;
    }

    public void registerLifecycleCallback(SampleViewLifecycleCallback callback) {
        if (activity == null) {
            return;
        }
        Application application = activity.getApplication();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity resumed) {
                if (resumed == activity) callback.onResume();
            }

            @Override
            public void onActivityDestroyed(Activity destroyed) {
                if (destroyed == activity) application.unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle bundle) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityPaused(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle bundle) {
            }
        });
    }

    public static class SampleViewLifecycleCallback {
        public void onResume() {
        }
    }
}
