/* Stand-in for Linphone's Reason (see Factory). */
package org.linphone.core;

public enum Reason {
    None, Busy, IOError, NotAcceptable, NotFound, Forbidden, Declined
}
