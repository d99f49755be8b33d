/*
 * Base class of empty call-event hooks, each taking the linphone Call or an error message;
 * subclasses override only the events they need.
 */
package com.cyrivia.android.customerservice.core.linphone;

import org.linphone.core.Call;

@SuppressWarnings("unused")
public abstract class PhoneCallback {
    public void outgoingInit(Call call) {
    }

    public void incomingCall(Call call) {
    }

    public void callConnected(Call call) {
    }

    public void callReleased(Call call) {
    }

    public void callEnd(Call call) {
    }

    public void error(String msg) {
    }
}
