/*
 * Stands in for React Native's CatalystInstanceImpl, the bridge to the native JS engine, which
 * cannot load on the JVM. The stand-in is an instance without native state (its constructor and
 * static native setup do not run; other native methods do nothing). loadScriptFromFile records the
 * bundle file handed to the engine, readable back through getLoadedScript.
 */
package com.cyrivia.android.acn.host;

import com.facebook.react.bridge.CatalystInstanceImpl;
import com.facebook.react.bridge.JSBundleLoader;
import com.facebook.react.bridge.JSExceptionHandler;
import com.facebook.react.bridge.JavaScriptExecutor;
import com.facebook.react.bridge.NativeModuleRegistry;
import com.facebook.react.bridge.queue.ReactQueueConfigurationSpec;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(value = CatalystInstanceImpl.class, isInAndroidSdk = false)
public class ShadowCatalystInstanceImpl {
    private static volatile String sLoadedScript;

    static CatalystInstanceImpl create() {
        return ReflectionHelpers.callConstructor(CatalystInstanceImpl.class,
                ClassParameter.from(ReactQueueConfigurationSpec.class, null),
                ClassParameter.from(JavaScriptExecutor.class, null),
                ClassParameter.from(NativeModuleRegistry.class, null),
                ClassParameter.from(JSBundleLoader.class, null),
                ClassParameter.from(JSExceptionHandler.class, null));
    }

    /** The bundle file last loaded into a stand-in instance. */
    public static String getLoadedScript() {
        return sLoadedScript;
    }

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__(ReactQueueConfigurationSpec spec, JavaScriptExecutor executor,
                                   NativeModuleRegistry registry, JSBundleLoader loader, JSExceptionHandler handler) {
    }

    @Implementation
    protected void loadScriptFromFile(String fileName, String sourceURL, boolean loadSynchronously) {
        sLoadedScript = fileName;
    }
}
