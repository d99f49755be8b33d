/*
 * Stands in for the Tingyun APM agent's touch hook (not on Maven Central); no-op.
 */
package com.networkbench.agent.impl.instrumentation;

public class NBSGestureInstrument {

    public static void dispatchTouchEvent(Object event) {
    }
}
