/*
 * Registers the player with React Native: it exposes no native modules and exactly one view
 * manager, MediaPlayerViewManager, which supplies the native video view to JavaScript.
 */
package com.zenrilix.android.rn.player

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class MediaPlayerPackage : ReactPackage {
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> {
        return emptyList()

    }

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> {
        return listOf(
            MediaPlayerViewManager()
        )
    }
}
