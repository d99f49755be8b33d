/*
 * Stands in for the place where React Native's ReactRootView hands a page's component and launch
 * props to the JS engine, which cannot load on the JVM. startReactApplication records them
 * (getModuleName, getAppProperties) and throws, so that the caller's own error path reports that
 * the page cannot be shown.
 */
package com.cyrivia.android.acn.host;

import android.os.Bundle;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(value = ReactRootView.class, isInAndroidSdk = false)
public class ShadowReactRootView extends ShadowViewGroup {
    private static volatile String sModuleName;
    private static volatile Bundle sAppProperties;

    public static String getModuleName() {
        return sModuleName;
    }

    public static Bundle getAppProperties() {
        return sAppProperties;
    }

    @Implementation
    protected void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName,
                                         Bundle initialProperties, String initialUITemplate) {
        sModuleName = moduleName;
        sAppProperties = initialProperties;
        throw new IllegalStateException("JS engine stand-in: no JavaScript runs on the JVM, " + moduleName + " cannot start");
    }
}
