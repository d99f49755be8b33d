/*
 * Stands in for CC's IComponent (com.billy.cc, not served): a component takes the calls made to
 * its name and answers each through CC.sendCCResult.
 */
package com.billy.cc.core.component;

public interface IComponent {

    String getName();

    /** Returns true when the result will be sent later, from another thread or callback. */
    boolean onCall(CC cc);
}
