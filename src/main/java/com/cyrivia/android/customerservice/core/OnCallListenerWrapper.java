/*
 * Fans each OnCallListener event out to every listener in a list. CallPhone treats the wrapper as
 * a single listener.
 */
package com.cyrivia.android.customerservice.core;

import com.cyrivia.android.customerservice.utils.LogReport;

import java.util.List;

public class OnCallListenerWrapper implements CallManager.OnCallListener {

    private final List<CallManager.OnCallListener> mListeners;

    public OnCallListenerWrapper(List<CallManager.OnCallListener> listeners) {
        // The list is kept by reference, not copied, so later changes through CallManager's add
        // and remove methods are seen here.
        this.mListeners = listeners;
    }

    @Override
    public void onInit(int code, String message) {
        LogReport.info("OnCallListenerWrapper onInit code:" + code + ",message:" + message);
        if (mListeners != null) {
            for (CallManager.OnCallListener listener : mListeners) {
                listener.onInit(code, message);
            }
        }
    }

    @Override
    public void onCallStatusChanged(int status, String message) {
        LogReport.info("OnCallListenerWrapper onCallStatusChanged status:" + status + ",message:" + message);
        if (mListeners != null) {
            for (CallManager.OnCallListener listener : mListeners) {
                listener.onCallStatusChanged(status, message);
            }
        }
    }

    @Override
    public void onCallStreaming(long timer) {
        // Unlike the other two events, the per-second streaming tick is not logged.
        if (mListeners != null) {
            for (CallManager.OnCallListener listener : mListeners) {
                listener.onCallStreaming(timer);
            }
        }
    }
}
