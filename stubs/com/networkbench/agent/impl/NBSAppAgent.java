/* Stand-in for the Tingyun APM agent's user tagging: the agent is not served, so nothing is recorded. */
package com.networkbench.agent.impl;

public class NBSAppAgent {

    public static void setUserIdentifier(String userId) {
    }
}
