/*
 * Checker that allows at most maxCount calls, either over its whole life or, when a window length
 * in milliseconds is given, within each window opened by the first call after the previous one
 * ends.
 */
package com.cyrivia.android.privacydoge.strategy;

import java.util.Date;

/**
 * 判断次数的检查器
 */
public class CountsChecker extends PrivacyStrategyChecker {
    private long count = 0;
    private final long maxCount;
    private final long time;
    /**
     * Start of the current window; 0 at first, so the first windowed call always opens a window.
     */
    private long lastTime;

    public CountsChecker(long maxCount, long time) {
        this.maxCount = maxCount;
        this.time = time;
    }

    public CountsChecker(long maxCount) {
        // -1 selects the lifetime mode, in which count never resets.
        this(maxCount, -1);
    }

    @Override
    public boolean check() {
        if (time == -1) {
            if (count < maxCount) {
                count++;
                return true;
            }
        } else {
            long currentTimeMillis = new Date().getTime();
            // With maxCount 3 and time 1000, calls at 0, 100 and 200 ms pass, one at 300 ms fails,
            // and one at 1000 ms opens a new window with count 1; the opening call passes even
            // when maxCount is 0.
            if (currentTimeMillis - lastTime >= time) {
                count = 1;
                lastTime = currentTimeMillis;
                return true;
            } else {
                if (count < maxCount) {
                    count++;
                    return true;
                }
            }
        }
        return false;
    }
}
