package com.eldaza.chezhubang.android.base.rn.core.bundle;

import android.content.Context;

import com.eldaza.chezhubang.android.base.rn.common.RnLog;
import com.eldaza.chezhubang.android.base.rn.common.WorkFileManager;
import com.eldaza.chezhubang.android.base.rn.core.Dispatcher;
import com.eldaza.chezhubang.android.base.rn.core.bundle.assets.AssetsBundle;
import com.eldaza.chezhubang.android.base.rn.core.bundle.records.BundleRecords;

import java.io.File;

/**
 * 部署都交给 Dispatcher 的后台线程执行，结果由 OnDeployListener 回调（在该线程上）
 */
public class CzbBundleManager implements BundleManager {
    private final Context mContext;
    private final BundleFactory mBundleFactory;
    private final BundleRecords mBundleRecords;
    private final Dispatcher mDispatcher;

    public CzbBundleManager(Context context, BundleFactory bundleFactory, BundleRecords bundleRecords, Dispatcher dispatcher) {
        mContext = context.getApplicationContext();
        mBundleFactory = bundleFactory;
        mBundleRecords = bundleRecords;
        mDispatcher = dispatcher;
    }

    @Override
    public void reviseBundle(String name) {
        BundleRecords.Item item = mBundleRecords.query(name);
        if (item == null || !item.isDeploy()) {
            return;
        }
        File index = new File(WorkFileManager.getWorkPath(mContext) + File.separator
                + WorkFileManager.getBundleFileName(name, item.getVersionName()) + File.separator + item.getMainIndexFileName());
        if (!index.exists() || AssetsBundle.hasHighVersion(mBundleFactory.createAssetsBundle(name))) {
            RnLog.i("reviseBundle 本地记录失效 " + item);
            item.setDeploy(false);
            mBundleRecords.insert(item);
        }
    }

    @Override
    public void deployAssetsBundle(final String name, final OnDeployListener listener) {
        mDispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                mBundleFactory.createAssetsBundle(name).deploy(listener);
            }
        });
    }

    @Override
    public void deploy(final Bundle bundle, final OnDeployListener listener) {
        mDispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                bundle.deploy(listener);
            }
        });
    }
}
