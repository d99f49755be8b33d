/*
 * Stands in for the ReYun Solar Engine SDK's init callback (ad attribution; not served).
 */
package com.reyun.solar.engine;

public interface OnInitializationCallback {
    void onInitializationCompleted(int code);
}
