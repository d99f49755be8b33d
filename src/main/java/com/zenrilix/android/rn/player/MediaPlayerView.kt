/*
 * Wraps an Android MediaPlayer in a FrameLayout holding a full-size SurfaceView, and reports
 * playback state to React Native as view events. Preparing needs both a URL from setUrl and a live
 * surface from surfaceCreated, and whichever arrives second triggers prepareIfReady, which builds
 * a new player and prepares it asynchronously. play acts only after onPrepared has set isPrepared,
 * while pause always emits an event. When the surface is destroyed the player is released, and a
 * new surface prepares again from the stored URL.
 */
package com.zenrilix.android.rn.player

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout

import com.blankj.utilcode.util.LogUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.WritableMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.events.RCTEventEmitter

class MediaPlayerView(context: Context) : FrameLayout(context), SurfaceHolder.Callback {
    private val surfaceView: SurfaceView = SurfaceView(context)
    private var mediaPlayer: MediaPlayer? = null
    private var videoUrl: String? = null
    private var isSurfaceReady: Boolean = false
    /**
     * Set only by the prepare callback and cleared at the start of each new prepare, so it gates
     * play.
     */
    private var isPrepared = false
    init {
        addView(surfaceView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        surfaceView.holder.addCallback(this)
    }

    fun setUrl(url: String) {
        videoUrl = url
        prepareIfReady()
    }

    fun play() {
        LogUtils.i("info","222222" + isPrepared)
        // A play command that arrives before the current prepare completes is dropped, not queued.
        if (isPrepared) {
            mediaPlayer?.start()
            sendEvent("onPlayStart", null)
        }
    }

    fun pause() {
        mediaPlayer?.pause()
        // Falls back to 0 when there is no player, so onPlayPause is still sent; the position is
        // in milliseconds.
        val time = mediaPlayer?.currentPosition ?: 0
        val params = Arguments.createMap()
        params.putInt("time", time)
        sendEvent("onPlayPause", params)
    }

    private fun prepareIfReady() {
        val url = videoUrl ?: return
        if (!isSurfaceReady) return
        // Cleared before the release so that a play command during the new prepare is dropped; the
        // old player is released first so that only one player exists at a time.
        isPrepared = false
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer().apply {
            setDataSource(context, Uri.parse(url))
            setDisplay(surfaceView.holder)
            setOnPreparedListener(object : MediaPlayer.OnPreparedListener{
                override fun onPrepared(mp: MediaPlayer?) {
                    LogUtils.i("info","111111" + this@apply.isPlaying)
                    isPrepared = true
                    // Briefly start and pause the freshly prepared player
                    if (!this@apply.isPlaying) {
                        this@apply.start()
                        this@apply.pause()
                    }
                    sendEvent("onPlayPrepared", null)
                }

            })
            setOnCompletionListener(object : MediaPlayer.OnCompletionListener{
                override fun onCompletion(mp: MediaPlayer?) {
                    // Reports the end position in milliseconds, or 0 if the field has been
                    // cleared.
                    val time = mediaPlayer?.currentPosition ?: 0
                    val params = Arguments.createMap()
                    params.putInt("time", time)
                    sendEvent("onPlayEnd", params)
                }
            })
            setOnErrorListener(object : MediaPlayer.OnErrorListener{
                override fun onError(mp: MediaPlayer?, what: Int, extra: Int): Boolean {
                    val params = Arguments.createMap()
                    params.putString("message", "MediaPlayer error: what=${what} extra=${extra}")
                    sendEvent("onError", params)
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener and no onPlayEnd follows.
                    return true
                }
            })
            prepareAsync()
        }
    }

    // MARK: - Eventos para RN
    fun sendEvent(eventName: String, data: WritableMap?) {
        // Outside a ThemedReactContext the event is silently dropped; the view's id routes it to
        // the matching JS component.
        val reactContext = context as? ThemedReactContext ?: return
        reactContext.getJSModule(RCTEventEmitter::class.java)
            .receiveEvent(id, eventName, data)
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        isSurfaceReady = true
        prepareIfReady()
    }

    override fun surfaceChanged(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        isSurfaceReady = false
        // Released because the display surface is gone; with isSurfaceReady false, prepareIfReady
        // does nothing until the next surfaceCreated.
        mediaPlayer?.release()
        mediaPlayer = null
    }
}
