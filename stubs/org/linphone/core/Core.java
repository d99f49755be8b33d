/*
 * Stand-in for Linphone's Core (see Factory), without a SIP server and without sound. An account
 * that AccountCreator makes is registered at once (Progress, then Ok; Failed without a user name,
 * password or domain); an outgoing call goes OutgoingInit, OutgoingProgress, and is answered after
 * a second (Connected, StreamsRunning); terminate ends it (End, Released). Each state reaches the
 * listeners from the main looper, as the real core's iterate does. The audio devices are the
 * earpiece and the speaker, plus a wired headset or Bluetooth while AudioManager reports one.
 */
package org.linphone.core;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Core {
    static final long ANSWER_DELAY_MS = 1000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<CoreListener> listeners = new ArrayList<>();
    private final List<ProxyConfig> proxyConfigs = new ArrayList<>();
    private final List<Call> calls = new ArrayList<>();
    private final List<AudioDevice> audioDevices = new ArrayList<>();
    private AudioDevice outputAudioDevice;
    private boolean micEnabled = true;
    private boolean nativeRingingEnabled;
    private boolean vibrationOnIncomingCallEnabled;
    private String userCertificatesPath;

    Core(Config config, Context context) {
        this.context = context;
        reloadSoundDevices();
    }

    public void addListener(CoreListener listener) {
        listeners.add(listener);
    }

    public void removeListener(CoreListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        post(l -> l.onGlobalStateChanged(this, GlobalState.On, "Started"));
    }

    public void stop() {
        for (Call call : new ArrayList<>(calls)) call.terminate();
        post(l -> l.onGlobalStateChanged(this, GlobalState.Off, "Stopped"));
    }

    /** Hands an event to each listener that is still added when the main looper runs it. */
    void post(Event event) {
        handler.post(() -> {
            for (CoreListener listener : new ArrayList<>(listeners)) event.to(listener);
        });
    }

    void postDelayed(Runnable runnable, long delay) {
        handler.postDelayed(runnable, delay);
    }

    interface Event {
        void to(CoreListener listener);
    }

    public AccountCreator createAccountCreator(String xmlRpcUrl) {
        return new AccountCreator(this);
    }

    void addProxyConfig(ProxyConfig proxyConfig) {
        proxyConfigs.add(proxyConfig);
        post(l -> l.onRegistrationStateChanged(this, proxyConfig, RegistrationState.Progress, "Registration in progress"));
        boolean ok = !isEmpty(proxyConfig.username) && !isEmpty(proxyConfig.password) && !isEmpty(proxyConfig.domain);
        post(l -> l.onRegistrationStateChanged(this, proxyConfig, ok ? RegistrationState.Ok : RegistrationState.Failed,
                ok ? "Registration successful" : "Registration failed"));
    }

    public void clearProxyConfig() {
        proxyConfigs.clear();
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    /** sip:number@domain of the registered account, or null without an account or a number. */
    public Address interpretUrl(String url) {
        if (isEmpty(url) || proxyConfigs.isEmpty()) return null;
        return new Address(url.startsWith("sip:") ? url : "sip:" + url + "@" + proxyConfigs.get(0).domain);
    }

    public CallParams createCallParams(Call call) {
        return new CallParams();
    }

    public Call inviteAddressWithParams(Address address, CallParams params) {
        return inviteAddress(address);
    }

    public Call inviteAddress(Address address) {
        Call call = new Call(this, address);
        calls.add(call);
        call.moveTo(Call.State.OutgoingInit, "Starting outgoing call");
        call.moveTo(Call.State.OutgoingProgress, "Outgoing call in progress");
        postDelayed(() -> {
            if (calls.contains(call)) {
                call.moveTo(Call.State.Connected, "Connected");
                call.moveTo(Call.State.StreamsRunning, "Streams running");
            }
        }, ANSWER_DELAY_MS);
        return call;
    }

    /** The call leaves the core before its End is reported, so callsNb is 0 for the last one. */
    void remove(Call call) {
        calls.remove(call);
    }

    public int getCallsNb() {
        return calls.size();
    }

    public Call getCurrentCall() {
        return calls.isEmpty() ? null : calls.get(calls.size() - 1);
    }

    public void reloadSoundDevices() {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioDevices.clear();
        audioDevices.add(new AudioDevice(AudioDevice.Type.Earpiece));
        audioDevices.add(new AudioDevice(AudioDevice.Type.Speaker));
        if (audioManager.isWiredHeadsetOn()) audioDevices.add(new AudioDevice(AudioDevice.Type.Headset));
        if (audioManager.isBluetoothA2dpOn()) audioDevices.add(new AudioDevice(AudioDevice.Type.Bluetooth));
        AudioDevice current = null;
        for (AudioDevice device : audioDevices) {
            if (outputAudioDevice != null && device.getType() == outputAudioDevice.getType()) current = device;
        }
        outputAudioDevice = current != null ? current : audioDevices.get(0);
    }

    public AudioDevice[] getAudioDevices() {
        return audioDevices.toArray(new AudioDevice[0]);
    }

    public AudioDevice getOutputAudioDevice() {
        return outputAudioDevice;
    }

    public void setOutputAudioDevice(AudioDevice device) {
        outputAudioDevice = device;
    }

    public boolean isMicEnabled() {
        return micEnabled;
    }

    public void setMicEnabled(boolean enabled) {
        micEnabled = enabled;
    }

    public void setNativeRingingEnabled(boolean enabled) {
        nativeRingingEnabled = enabled;
    }

    public boolean isVibrationOnIncomingCallEnabled() {
        return vibrationOnIncomingCallEnabled;
    }

    public void setVibrationOnIncomingCallEnabled(boolean enabled) {
        vibrationOnIncomingCallEnabled = enabled;
    }

    public String getUserCertificatesPath() {
        return userCertificatesPath;
    }

    public void setUserCertificatesPath(String path) {
        userCertificatesPath = path;
    }
}
