/*
 * Stands in for the Tingyun APM agent's click and key hooks (not on Maven Central); the agent's plugin
 * wraps each click handler in them. Without the agent they measure nothing.
 */
package com.networkbench.agent.impl.instrumentation;

public class NBSActionInstrumentation {

    public static void onClickEventEnter(Object view) {
    }

    public static void onClickEventEnter(Object view, Object owner) {
    }

    public static void onClickEventExit() {
    }

    public static void onKeyDownAction(int keyCode) {
    }
}
