/*
 * Acts as the root view for the modal's React content. It reports the size of its single child to
 * the UI manager so the shadow tree lays that child out at this view's size. It also sends touches
 * to JS through its own JSTouchDispatcher. The size is reported again on every size change and
 * every added child, and the shadow update runs on the native modules queue thread. Touches reach
 * JS both when intercepted and when handled directly. Native gesture starts and ends are passed on
 * so JS can release its responder.
 */
package com.cyrivia.taro.nlmodal

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.facebook.react.bridge.GuardedRunnable
import com.facebook.react.uimanager.JSTouchDispatcher
import com.facebook.react.uimanager.RootView
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.UIManagerHelper
import com.facebook.react.uimanager.UIManagerModule
import com.facebook.react.uimanager.common.UIManagerType
import com.facebook.react.uimanager.events.EventDispatcher
import com.facebook.react.views.view.ReactViewGroup

class NLModalContent(private val reactContext: ThemedReactContext) : ReactViewGroup(reactContext), RootView {
    private val touches = JSTouchDispatcher(this)

    /**
     * Looked up on every access. When it is null, touch forwarding is skipped for that event.
     */
    private val dispatcher: EventDispatcher?
        get() = UIManagerHelper.getEventDispatcher(reactContext, UIManagerType.DEFAULT)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutChild()
    }

    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        layoutChild()
    }

    // Sizes the single child node to this view's size in the shadow tree.
    private fun layoutChild() {
        val child = getChildAt(0) ?: return
        // Read on the UI thread before posting, because the runnable runs on the native modules
        // thread.
        val id = child.id
        val width = width
        val height = height
        // A zero size means the view is not measured yet, for example when addView runs before the
        // first layout. onSizeChanged retries once real sizes arrive.
        if (width == 0 || height == 0) return

        reactContext.runOnNativeModulesQueueThread(object : GuardedRunnable(reactContext) {
            override fun runGuarded() {
                reactContext.reactApplicationContext.getNativeModule(UIManagerModule::class.java)?.updateNodeSize(id, width, height)
            }
        })
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        dispatcher?.let { touches.handleTouchEvent(event, it) }
        // Returns the superclass result, so children still get the events while JS also sees them.
        return super.onInterceptTouchEvent(event)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dispatcher?.let { touches.handleTouchEvent(event, it) }
        super.onTouchEvent(event)
        // Returning true keeps the rest of the gesture coming here even when no child used the
        // down event.
        return true
    }

    override fun onChildStartedNativeGesture(childView: View, event: MotionEvent) {
        dispatcher?.let { touches.onChildStartedNativeGesture(event, it) }
    }

    @Deprecated("RN 的旧接口")
    override fun onChildStartedNativeGesture(event: MotionEvent) {
        // The older overload delegates to the two-argument form, passing this view as the child.
        onChildStartedNativeGesture(this, event)
    }

    override fun onChildEndedNativeGesture(childView: View, event: MotionEvent) {
        dispatcher?.let { touches.onChildEndedNativeGesture(event, it) }
    }

    override fun handleException(t: Throwable) {
        reactContext.reactApplicationContext.handleException(RuntimeException(t))
    }

    /**
     * Ignoring disallow requests keeps onInterceptTouchEvent running, so JS sees every event even
     * when a child claims the gesture.
     */
    override fun requestDisallowInterceptTouchEvent(disallow: Boolean) {}
}
