/*
 * Wraps one CzbReactView so a host screen can load a named React Native component into it and
 * follow its progress. mount turns the caller's SurfaceCallback into a stage listener on the
 * InstallerCreator and into display and error handlers inside ReactViewParams, then starts loading
 * through CzbRn.install. onCreate, onResume and unmount/recycle forward the host lifecycle to the
 * view.
 */
package com.eldaza.chezhubang.android.base.rn;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.eldaza.chezhubang.android.base.rn.bundleloader.InstallerCreator;
import com.eldaza.chezhubang.android.base.rn.tracker.monitor.RnLoadStageEvent;
import com.eldaza.chezhubang.android.base.rn.tracker.monitor.RnLoadStageListener;
import com.eldaza.chezhubang.android.base.rn.view.CzbReactView;
import com.eldaza.chezhubang.android.base.rn.view.OnJsBundleExceptionHandler2;
import com.eldaza.chezhubang.android.base.rn.view.OnReactRootViewDisplayCallback;
import com.eldaza.chezhubang.android.base.rn.view.ReactViewParams;

public final class CzbRnSurface {
    private final CzbReactView view;
    private final CzbRnInstance instance;

    CzbRnSurface(CzbRnInstance instance, CzbReactView view) {
        this.instance = instance;
        this.view = view;
    }

    public View getView() {
        return view;
    }

    public CzbRnInstance getInstance() {
        return instance;
    }

    /**
     * The callback may be null; every bridge into it checks for that, so mounting without a
     * callback still loads the component.
     */
    public void mount(final String componentName,
                      Bundle params,
                      final SurfaceCallback callback) {
        InstallerCreator creator = InstallerCreator.get(componentName);
        // With no callback, no stage listener is set on the creator at all.
        if (callback != null) {
            creator.setLoadStageListener(new RnLoadStageListener() {
                @Override
                public void onStage(RnLoadStageEvent stageEvent) {
                    callback.onStage(stageEvent);
                }

                @Override
                public void onComplete(String traceId, boolean success) {
                    callback.onStagesComplete(traceId, success);
                }
            });
        }
        // creator.create(view) ties the installer to this surface's own view. Note that
        // onFirstContent gets componentName, while onError gets the appKey reported by the view.
        CzbRn.install(creator.create(view), new ReactViewParams.Builder()
                .setParams(params)
                .setOnReactRootViewDisplayCallback(new OnReactRootViewDisplayCallback() {
                    @Override
                    public void onDisplay() {
                        if (callback != null) {
                            callback.onFirstContent(componentName);
                        }
                    }
                })
                .setOnJsBundleExceptionHandler(new OnJsBundleExceptionHandler2() {
                    @Override
                    public void handleException(String appKey, int errorType, String message) {
                        if (callback != null) {
                            callback.onError(appKey, errorType, message);
                        }
                    }
                })
                .build());
    }

    public void onCreate(Activity activity) {
        view.onCreate(activity);
    }

    public void onResume() {
        view.onResume();
    }

    /**
     * unmount and recycle both only call view.onDestroy, so either one tears the view down in the
     * same way.
     */
    public void unmount() {
        view.onDestroy();
    }

    public void recycle() {
        view.onDestroy();
    }
}
