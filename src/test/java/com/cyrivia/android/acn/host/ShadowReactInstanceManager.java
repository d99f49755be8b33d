/*
 * Stands in for the place where React Native's ReactInstanceManager starts the JS engine (which
 * cannot load on the JVM) and runs the common bundle, from assets or Metro. The React context it
 * creates holds a ShadowCatalystInstanceImpl and is handed to the instance listeners on the UI
 * thread, as React Native does; the manager's own current context stays null, so nothing calls
 * into JS.
 */
package com.cyrivia.android.acn.host;

import android.os.Handler;
import android.os.Looper;

import com.facebook.react.ReactInstanceEventListener;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactApplicationContext;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collection;

@Implements(value = ReactInstanceManager.class, isInAndroidSdk = false)
public class ShadowReactInstanceManager {
    @RealObject
    private ReactInstanceManager realManager;

    @Implementation
    protected void recreateReactContextInBackgroundInner() {
        final ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setField(context, "mCatalystInstance", ShadowCatalystInstanceImpl.create());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Collection<ReactInstanceEventListener> listeners = ReflectionHelpers.getField(realManager, "mReactInstanceEventListeners");
                for (ReactInstanceEventListener listener : listeners.toArray(new ReactInstanceEventListener[0])) {
                    listener.onReactContextInitialized(context);
                }
            }
        });
    }
}
