/* Stand-in for Linphone's ErrorInfo (see Factory): the reason a call failed or was declined. */
package org.linphone.core;

public class ErrorInfo {
    Reason reason = Reason.None;

    public Reason getReason() {
        return reason;
    }
}
