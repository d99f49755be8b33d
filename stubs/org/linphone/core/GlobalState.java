/* Stand-in for Linphone's GlobalState (see Factory). */
package org.linphone.core;

public enum GlobalState {
    Off, Startup, On, Shutdown
}
