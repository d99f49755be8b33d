/*
 * Stands in for the Tingyun APM agent's touch hook (not on Maven Central); the agent's plugin puts
 * it into dispatchTouchEvent. Without the agent it measures nothing.
 */
package com.networkbench.agent.impl.instrumentation;

import android.view.MotionEvent;

public class NBSGestureInstrument {

    public static void dispatchTouchEvent(MotionEvent event) {
    }
}
