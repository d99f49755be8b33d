package com.eldaza.chezhubang.android.base.rn.core.bundle;

import android.content.Context;

import com.eldaza.chezhubang.android.base.rn.bundleloader.RemoteBundleLoader;
import com.eldaza.chezhubang.android.base.rn.core.bundle.assets.AssetsBundle;
import com.eldaza.chezhubang.android.base.rn.core.bundle.assets.AssetsDetail;
import com.eldaza.chezhubang.android.base.rn.core.bundle.records.BundleRecords;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.RemoteBundle;

/**
 * 创建内置 / 远程 bundle，并给它们接上记录表与安全检查
 */
public class BundleFactory {
    private final Context mContext;
    private final AssetsDetail mAssetsDetail;
    private final BundleRecords mBundleRecords;
    private final BundleSafelyChecker mBundleSafelyChecker;
    private final RemoteBundleLoader mRemoteBundleLoader;

    public BundleFactory(Context context, AssetsDetail assetsDetail, BundleRecords bundleRecords,
                         BundleSafelyChecker bundleSafelyChecker, RemoteBundleLoader remoteBundleLoader) {
        mContext = context;
        mAssetsDetail = assetsDetail;
        mBundleRecords = bundleRecords;
        mBundleSafelyChecker = bundleSafelyChecker;
        mRemoteBundleLoader = remoteBundleLoader;
    }

    public RemoteBundle createRemoteBundle(String name, String url) {
        RemoteBundle bundle = new RemoteBundle(mContext, url, name, mRemoteBundleLoader);
        ((Bundle) bundle).attach(mBundleRecords, mBundleSafelyChecker);
        return bundle;
    }

    /**
     * source 为 czbbundle 下的包文件名
     */
    AssetsBundle createAssetsBundle(String name) {
        AssetsBundle bundle = new AssetsBundle(mContext, mAssetsDetail.getBundleFileName(name), name);
        ((Bundle) bundle).attach(mBundleRecords, mBundleSafelyChecker);
        return bundle;
    }
}
