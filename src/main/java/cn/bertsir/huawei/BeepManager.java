package cn.bertsir.huawei;

import android.content.Context;
import android.os.VibrationEffect;
import android.os.Vibrator;

/**
 * Tells the user by touch that a code was read (or went wrong).
 */
public class BeepManager {

    private static final long VIBRATE_MS = 200L;

    protected final Context context;

    public BeepManager(Context context) {
        this.context = context;
    }

    public void playVibrate() {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_MS, VibrationEffect.DEFAULT_AMPLITUDE));
        }
    }
}
