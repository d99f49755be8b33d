/* Stand-in for Linphone's LogCollectionState (see Factory). */
package org.linphone.core;

public enum LogCollectionState {
    Disabled, Enabled
}
