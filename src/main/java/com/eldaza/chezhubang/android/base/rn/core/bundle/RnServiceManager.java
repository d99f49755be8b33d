/*
 * Process-wide holder that builds and hands out the bundle subsystem: asset details, the record
 * store, the bundle factory, the bundle manager and a tracker. init must run before the getters
 * are useful; until then every getter returns null and isInit is false. init wires the pieces in
 * order. The factory receives the asset details, the records, and the checker and downloader taken
 * from the config. The manager then receives the factory and the records.
 */
package com.eldaza.chezhubang.android.base.rn.core.bundle;

import android.content.Context;

import com.eldaza.chezhubang.android.base.rn.bundleloader.RemoteBundleLoaderImpl;
import com.eldaza.chezhubang.android.base.rn.config.InitConfig;
import com.eldaza.chezhubang.android.base.rn.core.Dispatcher;
import com.eldaza.chezhubang.android.base.rn.core.bundle.assets.AssetsDetail;
import com.eldaza.chezhubang.android.base.rn.core.bundle.records.BundleRecords;
import com.eldaza.chezhubang.android.base.rn.core.bundle.records.BundleRecordsImpl;
import com.eldaza.chezhubang.android.base.rn.core.bundle.records.DatabaseHelper;
import com.eldaza.chezhubang.android.base.rn.tracker.Tracker;
import com.eldaza.chezhubang.android.base.rn.tracker.monitor.RnMonitorDispatcher;

/**
 * 业务参与者：
 *    1. AssetsDetailParser
 *    2. BundleSafelyChecker
 *    3. BundleDownloader
 */
public class RnServiceManager {

    private AssetsDetail assetsDetail;
    private BundleRecords bundleRecords;
    private BundleFactory bundleFactory;
    private BundleManager bundleManager;
    private boolean isInit;

    private Tracker mTrackerFacade; //埋点能力

    private static volatile RnServiceManager sInstance;

    /**
     * Double-checked locking on the volatile field creates exactly one instance on first use.
     */
    public static RnServiceManager getService() {
        if (sInstance == null) {
            synchronized (RnServiceManager.class) {
                if (sInstance == null) {
                    sInstance = new RnServiceManager();
                }
            }
        }
        return sInstance;
    }

    private RnServiceManager() {

    }

    public void init(InitConfig config, Dispatcher dispatcher) {
        // Long-lived parts are built on the application context; only CzbBundleManager gets the
        // context exactly as the config supplies it.
        Context context = config.getContext().getApplicationContext();
        this.assetsDetail = new AssetsDetail(context);
        this.bundleRecords = new BundleRecordsImpl(new DatabaseHelper(context));
        this.assetsDetail.setAssetsDetailParser(config.getAssetsDetailParser());
        this.bundleFactory = new BundleFactory(context, assetsDetail, bundleRecords, config.getBundleSafelyChecker(), new RemoteBundleLoaderImpl(context, config.getBundleDownloader()));
        this.bundleManager = new CzbBundleManager(config.getContext(), bundleFactory, bundleRecords, dispatcher);
        // The monitor is initialised before the tracker is exposed, because the tracker lambda
        // forwards params to RnMonitorDispatcher (and to the host's tracker, if set).
        RnMonitorDispatcher.get().init(config.getMonitor());

        Tracker tracker = config.getTracker();
        mTrackerFacade = (params) -> {
            RnMonitorDispatcher.get().track(params);
            if (tracker != null) {
                tracker.track(params);
            }
        };

        // Set last, after every component exists; calling init again rebuilds all of them.
        isInit = true;
    }

    public Tracker getTracker() {
        return mTrackerFacade;
    }

    
    public boolean isInit() {
        return isInit;
    }

    public BundleRecords getBundleRecords() {
        return bundleRecords;
    }

    public AssetsDetail getAssetsDetail() {
        return assetsDetail;
    }

    public BundleFactory getBundleFactory() {
        return bundleFactory;
    }

    public BundleManager getBundleManager() {
        return bundleManager;
    }

}
