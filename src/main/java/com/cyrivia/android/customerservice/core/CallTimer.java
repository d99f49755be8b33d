/*
 * Counts elapsed call seconds on a Handler and reports each count to an OnTimerTick. The
 * no-argument Handler uses the looper of the thread that creates the timer, and ticks run there.
 */
package com.cyrivia.android.customerservice.core;

import android.os.Handler;

import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;

public class CallTimer {

    private final Handler handler = new Handler();

    private Runnable runnable;

    private int seconds = 0;


    public interface OnTimerTick {
        void onTick(long timer);
    }

    public void start(OnTimerTick timerTick) {
        // Cancels any running chain first, so only one runnable reposts itself and the count
        // restarts at 0.
        stop();

        runnable = new Runnable() {
            public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

            @Override
            public void run() {
                NBSRunnableInstrumentation.preRunMethod(this);
                seconds++;
                if (timerTick != null) {
                    timerTick.onTick(seconds);
                }
                // The runnable reposts itself every 1000 ms. Since the first run is posted with no
                // delay, ticks read 1 at once, then 2 and 3 at one-second steps.
                handler.postDelayed(this, 1000);
                NBSRunnableInstrumentation.sufRunMethod(this);
            }
        };
        handler.post(runnable);
    }

    public void stop() {
        handler.removeCallbacks(runnable);
        seconds = 0;
    }
}
