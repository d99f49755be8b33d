package com.zenrilix.android.rn.qr;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

/**
 * Tells the user that the scan view read a code: a short beep and a vibration.
 */
public class BeepManager extends cn.bertsir.huawei.BeepManager {

    public BeepManager(Context context) {
        super(context);
    }

    public void playBeepSoundAndVibrate() {
        ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
        tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
        tone.release();
        playVibrate();
    }
}
