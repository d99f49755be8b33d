/*
 * Stand-in for Linphone's Call (see Core): its state moves are reported to the core's listeners;
 * DTMF tones are only logged (no sound), and its audio output is the core's one output.
 */
package org.linphone.core;

import android.util.Log;

public class Call {
    public enum State {
        Idle, IncomingReceived, IncomingEarlyMedia, OutgoingInit, OutgoingProgress, Connected,
        StreamsRunning, End, Released, Error
    }

    private final Core core;
    private final Address remoteAddress;
    private final ErrorInfo errorInfo = new ErrorInfo();
    private State state = State.Idle;

    Call(Core core, Address remoteAddress) {
        this.core = core;
        this.remoteAddress = remoteAddress;
    }

    void moveTo(State newState, String message) {
        state = newState;
        core.post(l -> l.onCallStateChanged(core, this, newState, message));
    }

    public void terminate() {
        if (state == State.End || state == State.Released || state == State.Error) return;
        core.remove(this);
        moveTo(State.End, "Call terminated");
        moveTo(State.Released, "Call released");
    }

    public void decline(Reason reason) {
        errorInfo.reason = reason;
        terminate();
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public void sendDtmfs(String dtmfs) {
        Log.i("LinphoneCall", "DTMF " + dtmfs + " to " + remoteAddress.asString());
    }

    public AudioDevice getOutputAudioDevice() {
        return core.getOutputAudioDevice();
    }

    public void setOutputAudioDevice(AudioDevice device) {
        core.setOutputAudioDevice(device);
    }
}
