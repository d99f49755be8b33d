package com.cyrivia.android.customerservice.core;

import com.cyrivia.android.customerservice.core.linphone.LinphoneManager;

/**
 * Switches the audio output when a headset connects. On disconnect it falls back to the earpiece,
 * not the speaker.
 */
public class HeadsetConnectionListenerImpl implements HeadsetConnectionHelper.HeadsetConnectionListener {

    private LinphoneManager mLinphoneManager;
    private CallManager mCallManager;

    public HeadsetConnectionListenerImpl(CallManager callManager, LinphoneManager linphoneManager) {
        this.mCallManager = callManager;
        this.mLinphoneManager = linphoneManager;
    }

    @Override
    public void onHeadsetConnectedChanged(boolean connected) {
        // Devices are reloaded first so the changed device is known when the output is switched.
        mLinphoneManager.reloadDevices();

        mCallManager.changeSpeakerphoneType(connected ? CallManager.SPEAKERPHONE_TYPE_HEADSET : CallManager.SPEAKERPHONE_TYPE_EARPIECE);
    }

    @Override
    public void onBluetoothConnectedChanged(boolean connected) {
        mLinphoneManager.reloadDevices();

        mCallManager.changeSpeakerphoneType(connected ? CallManager.SPEAKERPHONE_TYPE_BLUETOOTH : CallManager.SPEAKERPHONE_TYPE_EARPIECE);
    }
}
