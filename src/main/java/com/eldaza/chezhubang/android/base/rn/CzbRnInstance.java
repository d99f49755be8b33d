/*
 * Keeps one process-wide React Native instance and hands out view surfaces bound to it. The single
 * SHARED object is built when the class loads, from ReactInstanceStatusManager.getDefault(), and
 * the getters and preload forward to that manager. Every surface from createSurface points back to
 * this same instance.
 */
package com.eldaza.chezhubang.android.base.rn;

import android.content.Context;

import com.eldaza.chezhubang.android.base.rn.core.bundle.reactinstance.ReactInstanceStatusManager;
import com.eldaza.chezhubang.android.base.rn.view.CzbReactView;
import com.facebook.react.ReactInstanceManager;

public final class CzbRnInstance {
    private static final CzbRnInstance SHARED = new CzbRnInstance(ReactInstanceStatusManager.getDefault());

    private final ReactInstanceStatusManager statusManager;

    private CzbRnInstance(ReactInstanceStatusManager manager) {
        this.statusManager = manager;
    }

    public static CzbRnInstance shared() {
        return SHARED;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return statusManager.getReactInstanceManager();
    }

    public void preload() {
        statusManager.preload();
    }

    /**
     * The view gets this instance too, so the surface and its view always share one React
     * instance.
     */
    public CzbRnSurface createSurface(Context context) {
        return new CzbRnSurface(this, new CzbReactView(context, this));
    }

    public ReactInstanceStatusManager statusManager() {
        return statusManager;
    }
}
