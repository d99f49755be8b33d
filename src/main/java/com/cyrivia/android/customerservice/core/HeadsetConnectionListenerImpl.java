package com.cyrivia.android.customerservice.core;

import com.cyrivia.android.customerservice.core.linphone.LinphoneManager;

/**
 * Switches the audio output when a headset connects. On a Bluetooth disconnect it falls back to a
 * plugged-in wired headset, otherwise, like a wired disconnect, to the earpiece, not the speaker.
 */
public class HeadsetConnectionListenerImpl implements HeadsetConnectionHelper.HeadsetConnectionListener {

    private LinphoneManager mLinphoneManager;
    private CallManager mCallManager;
    private boolean mHeadsetConnected;

    public HeadsetConnectionListenerImpl(CallManager callManager, LinphoneManager linphoneManager) {
        this.mCallManager = callManager;
        this.mLinphoneManager = linphoneManager;
    }

    @Override
    public void onHeadsetConnectedChanged(boolean connected) {
        mHeadsetConnected = connected;
        // Devices are reloaded first so the changed device is known when the output is switched.
        mLinphoneManager.reloadDevices();

        mCallManager.changeSpeakerphoneType(connected ? CallManager.SPEAKERPHONE_TYPE_HEADSET : CallManager.SPEAKERPHONE_TYPE_EARPIECE);
    }

    @Override
    public void onBluetoothConnectedChanged(boolean connected) {
        mLinphoneManager.reloadDevices();

        mCallManager.changeSpeakerphoneType(connected ? CallManager.SPEAKERPHONE_TYPE_BLUETOOTH
                : (mHeadsetConnected ? CallManager.SPEAKERPHONE_TYPE_HEADSET : CallManager.SPEAKERPHONE_TYPE_EARPIECE));
    }
}
