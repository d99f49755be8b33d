/*
 * Maps preload modes to the integer codes 1 and 2 that legacy callers use, in both directions.
 */
package com.eldaza.chezhubang.android.base.rn;

public enum PreloadStrategy {

    DISK(1),

    DISK_MEMORY(2);

    private final int legacy;

    PreloadStrategy(int legacy) {
        this.legacy = legacy;
    }

    public int toLegacy() {
        return legacy;
    }

    /**
     * Any unknown code, such as 0 or 3, falls back to DISK and does not throw.
     */
    public static PreloadStrategy fromLegacy(int legacy) {
        for (PreloadStrategy strategy : values()) {
            if (strategy.legacy == legacy) {
                return strategy;
            }
        }
        return DISK;
    }
}
