/*
 * Stands in for the Tingyun APM agent's class marker (com.networkbench newlens agent, not on Maven
 * Central): it only tags classes whose code the agent's build plugin instruments.
 */
package com.networkbench.agent.impl.instrumentation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface NBSInstrumented {
}
