/*
 * Stands in for the Tingyun APM agent's runnable timing hooks (not on Maven Central): the agent
 * brackets instrumented methods with these calls. Without the agent they do nothing.
 */
package com.networkbench.agent.impl.instrumentation;

public class NBSRunnableInstrumentation {

    public static void preRunMethod(Object target) {
    }

    public static void sufRunMethod(Object target) {
    }
}
