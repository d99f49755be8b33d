/*
 * Stands in for the Tingyun APM agent's runnable inspector (not on Maven Central); the agent's
 * plugin adds it as a field to instrumented runnables. Without the agent it records nothing.
 */
package com.networkbench.agent.impl.instrumentation;

public class NBSRunnableInspect {
}
