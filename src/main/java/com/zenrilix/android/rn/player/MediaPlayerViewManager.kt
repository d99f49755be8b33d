/*
 * Exposes MediaPlayerView to JavaScript as KDPlayerView. It forwards the url prop to setUrl and
 * the numeric play and pause commands to the view on the UI thread, and it declares the event
 * names the view sends.
 */
package com.zenrilix.android.rn.player

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.UiThreadUtil
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.zenrilix.android.rn.map.map3d.getEventTypeConstants

class MediaPlayerViewManager : SimpleViewManager<MediaPlayerView>() {
    override
    fun getName(): String = "KDPlayerView"

    override
    fun createViewInstance(reactContext: ThemedReactContext): MediaPlayerView {
        return MediaPlayerView(reactContext)
    }

    @ReactProp(name = "url")
    fun setUrl(view: MediaPlayerView, url: String) {
        view.setUrl(url)
    }

    override
    /**
     * These ids must match the cases in receiveCommand: play is 1 and pause is 2.
     */
    fun getCommandsMap(): MutableMap<String, Int>? {
        return MapBuilder.of(
            "play",
            1,
            "pause",
            2,
        )
    }

    override
    fun receiveCommand(root : MediaPlayerView , commandId : Int , args : ReadableArray?) {
        // Each command is run on the UI thread; ids other than 1 and 2 do nothing, and args is
        // never read.
        UiThreadUtil.runOnUiThread(object : Runnable{
            override fun run() {
                when (commandId){
                    1 -> {
                        root.play()
                    }
                    2 ->{
                        root.pause()
                    }
                    else -> {}
                }
            }
        })
    }
    override
    fun getExportedCustomBubblingEventTypeConstants(): MutableMap<String, Any>? {
        // Must list every name that MediaPlayerView.sendEvent uses, or JS cannot subscribe to that
        // event.
        val events = arrayListOf(
            "onPlayStart",
            "onPlayPause",
            "onPlayEnd",
            "onPlayPrepared",
            "onError"
        )
        return events.getEventTypeConstants()
    }
}
