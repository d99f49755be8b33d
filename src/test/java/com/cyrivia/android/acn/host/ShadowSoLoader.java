/*
 * Stands in for SoLoader (com.facebook.soloader): React Native's native libraries cannot load on
 * the JVM, so init sets nothing up and loadLibrary loads nothing. ShadowCatalystInstanceImpl and
 * ShadowReactInstanceManager take the place of the code that would need them.
 */
package com.cyrivia.android.acn.host;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = SoLoader.class, isInAndroidSdk = false)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, boolean nativeExopackage) {
    }

    @Implementation
    protected static boolean loadLibrary(String shortName) {
        return false;
    }
}
