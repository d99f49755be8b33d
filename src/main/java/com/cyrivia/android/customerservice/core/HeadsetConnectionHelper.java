/*
 * Watches wired-headset and Bluetooth-headset connection changes through a broadcast receiver and
 * forwards them to one HeadsetConnectionListener. start registers the receiver and immediately
 * pushes the current state from AudioManager. stop unregisters the receiver, guarded by the start
 * flag. Set the listener before start, or the initial push is skipped.
 */
package com.cyrivia.android.customerservice.core;

import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class HeadsetConnectionHelper {

    private final Context context;

    private final AudioManager audioManager;


    /**
     * True only between start and stop. It keeps stop from unregistering a receiver that was never
     * registered, or unregistering it twice.
     */
    private boolean start;
    private HeadsetConnectionListener listener;

    private final BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            if (action != null) {
                boolean connected;

                switch (action) {
                    case AudioManager.ACTION_AUDIO_BECOMING_NOISY:
                    case Intent.ACTION_HEADSET_PLUG:
                        // ACTION_AUDIO_BECOMING_NOISY carries no "state" extra, so the default 0
                        // reports the wired headset as disconnected. For HEADSET_PLUG, state 1
                        // means plugged in.
                        connected = (intent.getIntExtra("state", 0) == 1);

                        if (listener != null) {
                            listener.onHeadsetConnectedChanged(connected);
                        }
                        break;
                    case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                        // Any state other than STATE_CONNECTED, including connecting or
                        // disconnecting, is reported as disconnected.
                        connected = (intent.getIntExtra(BluetoothProfile.EXTRA_STATE, 0) == BluetoothProfile.STATE_CONNECTED);

                        if (listener != null) {
                            listener.onBluetoothConnectedChanged(connected);
                        }
                        break;
                    default:
                }
            }
        }
    };

    public HeadsetConnectionHelper(Context context) {
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void setHeadsetConnectionListener(HeadsetConnectionListener listener) {
        this.listener = listener;
    }

    public void start() {
        start = true;

        // 监听耳机及蓝牙状态
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        context.registerReceiver(headsetReceiver, filter);

        // Sends the current state right after registering, so the listener need not wait for a
        // broadcast.
        sendConnectedStatus();
    }

    public void sendConnectedStatus() {
        if (listener != null) {
            listener.onHeadsetConnectedChanged(isHeadsetConnected());
            listener.onBluetoothConnectedChanged(isBluetoothConnected());
        }
    }

    public boolean isHeadsetConnected() {
        return audioManager.isWiredHeadsetOn();
    }

    public boolean isBluetoothConnected() {
        // Bluetooth counts as connected when A2DP audio routing is on.
        return audioManager.isBluetoothA2dpOn();
    }

    public void stop() {
        if (start) {
            start = false;
            context.unregisterReceiver(headsetReceiver);
        }
    }


    public interface HeadsetConnectionListener {

        void onHeadsetConnectedChanged(boolean connected);

        void onBluetoothConnectedChanged(boolean connected);
    }
}
