/*
 * Builds a bundle installer for one component in fluent style: get starts load tracking at once,
 * and setLoadStageListener attaches a stage listener to that tracker. create returns a
 * CzbInstaller as a delayed installer, or, when given a CzbReactView, as an immediate one. Every
 * installer made by one creator shares its tracking params.
 */
package com.eldaza.chezhubang.android.base.rn.bundleloader;

import com.eldaza.chezhubang.android.base.rn.tracker.BundleLoaderTrackParams;
import com.eldaza.chezhubang.android.base.rn.tracker.monitor.RnLoadStageListener;
import com.eldaza.chezhubang.android.base.rn.view.CzbReactView;

/**
 * 安装器构造器
 */
public class InstallerCreator {

    private String mComponentName;

    private BundleLoaderTrackParams mTrackParams;

    private InstallerCreator(String componentName) {
        mTrackParams = new BundleLoaderTrackParams();
        this.mComponentName = componentName;
        // Tracking begins here with false and the component name, so the measured load starts when
        // get is called, not when an installer is created.
        mTrackParams.beginLoader(false, mComponentName);
    }

    public static InstallerCreator get(String componentName) {
        return new InstallerCreator(componentName);
    }

    public InstallerCreator setLoadStageListener(RnLoadStageListener listener) {
        mTrackParams.setLoadStageListener(listener);
        return this;
    }

    public Installer.Delay create() {
        return new CzbInstaller(mComponentName, mTrackParams);
    }

    /**
     * 传入czbReactView对象
     *
     * @param czbReactView RN 视图
     * @return 立即安装加载器
     */
    public Installer.Immediately create(CzbReactView czbReactView) {
        return new CzbInstaller(mComponentName, mTrackParams, czbReactView);
    }

}
