/* Stand-in for Linphone's RegistrationState (see Factory). */
package org.linphone.core;

public enum RegistrationState {
    None, Progress, Ok, Cleared, Failed
}
