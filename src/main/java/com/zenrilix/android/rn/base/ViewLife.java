package com.zenrilix.android.rn.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.View;

/**
 * Follows the resume and pause of the screen that hosts a view, until that screen is destroyed.
 */
public class ViewLife {

    private final View view;

    public ViewLife(View view) {
        this.view = view;
    }

    public void registerLifecycleCallback(SampleViewLifecycleCallback callback) {
        Activity host = activity(view.getContext());
        if (host == null) {
            return;
        }
        host.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                if (activity == host) callback.onResume();
            }

            @Override
            public void onActivityPaused(Activity activity) {
                if (activity == host) callback.onPause();
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity == host) activity.getApplication().unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }
        });
    }

    private static Activity activity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public static class SampleViewLifecycleCallback {
        public void onResume() {
        }

        public void onPause() {
        }
    }
}
