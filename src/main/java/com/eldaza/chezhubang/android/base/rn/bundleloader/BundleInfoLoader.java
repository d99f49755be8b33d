/*
 * Resolves which copy of a React Native bundle to run and reports its main file to a
 * BundleInfoLoaderListener. load fetches the remote config, then deployBundle chooses between a
 * deployed local record, a built-in assets bundle and a remote download. deployBundleFromDisk is
 * the fallback when the config fails, a download fails or no remote entry exists. Every path is
 * meant to end in deploySuccess or onLoadError, and BundleLoaderTrackParams, when set, records
 * timings and the source (disk, assets or remote) along the way.
 */
package com.eldaza.chezhubang.android.base.rn.bundleloader;

import android.content.Context;
import android.text.TextUtils;

import com.eldaza.chezhubang.android.base.rn.common.ErrorType;
import com.eldaza.chezhubang.android.base.rn.common.ReactUtils;
import com.eldaza.chezhubang.android.base.rn.common.RnLog;
import com.eldaza.chezhubang.android.base.rn.common.WorkFileManager;
import com.eldaza.chezhubang.android.base.rn.core.RnEnable;
import com.eldaza.chezhubang.android.base.rn.core.bundle.OnDeployListener;
import com.eldaza.chezhubang.android.base.rn.core.bundle.RnServiceManager;
import com.eldaza.chezhubang.android.base.rn.core.bundle.records.BundleRecords;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.RemoteBundle;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.LoaderBundleListener;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.LoaderConfig;
import com.eldaza.chezhubang.android.base.rn.core.bundle.remote.configloader.LoaderListener;
import com.eldaza.chezhubang.android.base.rn.core.update.BundleUpdateManager;
import com.eldaza.chezhubang.android.base.rn.tracker.BundleLoaderTrackParams;
import com.eldaza.chezhubang.android.base.rn.view.BundleInfoLoaderListener;
import com.eldaza.chezhubang.android.base.rn.view.InstallBundleInfo;

import java.io.File;

class BundleInfoLoader {
    private Context mContext;

    private RnServiceManager mServiceManager;
    private String mBundleName;
    /**
     * Set by each call to load and read by every async callback, so a second load on the same
     * object redirects results from the first.
     */
    private BundleInfoLoaderListener mListener;
    /**
     * Optional; every use is null-checked, and it must be set before load to record the config
     * start time.
     */
    private BundleLoaderTrackParams mBundleLoaderTrackParams;
    /** 增量补丁开关，关闭时走全量。 */
    private final boolean mPatchEnabled;

    /**
     * Patching is off by default, so bundles from this constructor are always downloaded in full.
     */
    BundleInfoLoader(RnServiceManager serviceManager, Context context, String appName) {
        this(serviceManager, context, appName, false);
    }

    BundleInfoLoader(RnServiceManager serviceManager, Context context, String appName, boolean patchEnabled) {
        mServiceManager = serviceManager;
        mContext = context;
        mBundleName = appName;
        mPatchEnabled = patchEnabled;
    }

    void setBundleLoaderTrackParams(BundleLoaderTrackParams bundleLoaderTrackParams) {
        mBundleLoaderTrackParams = bundleLoaderTrackParams;
    }

    /**
     * Entry point. Exactly one of the config listener's callbacks drives the whole chain; nothing
     * here runs synchronously past the request.
     */
    void load(BundleInfoLoaderListener listener) {
        mListener = listener;
        final long startLoadConfigTime = System.currentTimeMillis();
        if (mBundleLoaderTrackParams != null) {
            mBundleLoaderTrackParams.setStartConfigTime(startLoadConfigTime);
        }
        RnLog.i("开始加载 bundleName:" + mBundleName);
        BundleUpdateManager.getInstance().loadRemoteConfig(new LoaderListener() {
            @Override
            public void onSuccess(LoaderConfig config, boolean isPreRequest) {
                RnLog.i("config加载成功");
                if (mBundleLoaderTrackParams != null) {
                    mBundleLoaderTrackParams.setPreRequestConfig(isPreRequest);
                    // A config served by a pre-request counts as zero request time, since it was
                    // fetched before this load began.
                    mBundleLoaderTrackParams.setRequestConfigTime(isPreRequest ? 0 : (System.currentTimeMillis() - startLoadConfigTime));
                }
                // If config is null, no branch runs and the listener receives no callback.
                if (config != null) {
                    // The global RN switch is updated from every config, even when this bundle is
                    // then rejected.
                    RnEnable.setEnable(config.isEnable());
                    if (config.isEnable() && config.isBundleEnable(mBundleName)) {
                        RnLog.i("开关状态为打开 bundleName:" + mBundleName);
                        // A bundle enabled in the config but absent from its list falls back to a
                        // per-bundle query in tryLoadRemoteBundle.
                        LoaderConfig.BundleItem bundleItem = config.findBundle(mBundleName);
                        if (bundleItem != null) {
                            RnLog.i("更新表里有符合条件的bundle 尝试加载远程bundle");
                            endConfigTracking();
                            deployBundle(bundleItem);
                        } else {
                            endConfigTracking();
                            tryLoadRemoteBundle();
                        }
                    } else {
                        RnLog.i("开关状态为关闭 bundleName:" + mBundleName);
                        endConfigTracking();
                        // Both the global switch and this bundle's switch must be on; otherwise
                        // the load ends with SERVICE_UNABLE and no local fallback.
                        if (mListener != null) {
                            mListener.onLoadError(ErrorType.SERVICE_UNABLE.getCode(), ErrorType.SERVICE_UNABLE.getMsg());
                        }
                    }
                }
            }

            @Override
            public void onFail(int code, String message) {
                // Config failure does not fail the load: it degrades to whatever is deployed or
                // built in.
                endConfigTracking();
                handleLoadBundleErrorStrategy("配置文件加载失败 code:" + code + " message:" + message);
            }
        });
    }

    /**
     * Second-chance lookup for one bundle; a null item means no remote entry exists, so the disk
     * or assets copy is used.
     */
    private void tryLoadRemoteBundle() {
        if (mBundleLoaderTrackParams != null) {
            mBundleLoaderTrackParams.beginBundleQuery();
        }
        BundleUpdateManager.getInstance().loadRemoteConfigByBundleName(mBundleName, new LoaderBundleListener() {
            @Override
            public void onComplete(LoaderConfig.BundleItem bundleItem) {
                if (mBundleLoaderTrackParams != null) {
                    // The first flag marks the query as done and the second records whether an
                    // item came back.
                    mBundleLoaderTrackParams.endBundleQuery(true, bundleItem != null);
                }
                if (bundleItem != null) {
                    deployBundle(bundleItem);
                } else {
                    RnLog.i("更新表里没有符合条件的bundle 尝试加载本地bundle");
                    setBundleSource("disk");
                    deployBundleFromDisk(mBundleName);
                }
            }
        });
    }

    /**
     * Marks the load as degraded in tracking, then tries the local copy, which may still end in
     * NO_BUNDLE_ERROR.
     */
    private void handleLoadBundleErrorStrategy(String reason) {
        if (mBundleLoaderTrackParams != null) {
            mBundleLoaderTrackParams.degradation(reason);
            mBundleLoaderTrackParams.setBundleSource("disk");
        }
        //降级为加载本地bundle
        deployBundleFromDisk(mBundleName);
    }

    private void endConfigTracking() {
        if (mBundleLoaderTrackParams != null) {
            mBundleLoaderTrackParams.endConfig();
        }
    }

    private void setBundleSource(String source) {
        if (mBundleLoaderTrackParams != null) {
            mBundleLoaderTrackParams.setBundleSource(source);
        }
    }

    /**
     * Chooses the source in priority order: a deployed local record at least as new as the remote
     * version, then an assets bundle with exactly that version, then a remote download. Example:
     * remote 1.2.0 not forced, local deployed 1.1.0, no 1.2.0 in assets; the first two checks fail
     * and hasDiskBundle is true, so 1.1.0 is reported at once and 1.2.0 is still downloaded with
     * hasLoad true.
     */
    private void deployBundle(LoaderConfig.BundleItem bundleItem) {
        String bundleName = bundleItem.getBundleName();
        String versionName = bundleItem.getVersion();
        String url = bundleItem.getDownloadUrl();
        // Runs before any record query, here as in deployBundleFromDisk.
        mServiceManager.getBundleManager().reviseBundle(bundleName);

        //加载符合条件的本地bundle
        BundleRecords.Item item = getUsableLocalBundle(bundleName, versionName);
        // A match here skips the download entirely.
        if (item != null) {
            RnLog.i("加载符合条件的本地bundle");
            setBundleSource("disk");
            deploySuccess(item);
            return;
        }

        //加载符合条件的内置bundle
        if (mServiceManager.getAssetsDetail().hasBundle(bundleName, versionName)) {
            RnLog.i("加载符合条件的内置bundle");
            setBundleSource("assets");
            deployAssetsBundle(bundleName);
            return;
        }

        // hasLoad records that the listener was already given a bundle, so the later download
        // result must not report a second one.
        boolean hasLoad = false;
        // A forced update never opens the older local copy; the user waits for the download
        // instead.
        if (!bundleItem.isForce() && hasDiskBundle(mBundleName)) {
            RnLog.i("非强更并且本地有符合条件的bundle");
            setBundleSource("disk");
            deployBundleFromDisk(mBundleName);
            hasLoad = true;
        }

        if (hasLoad) {
            RnLog.i("非强更并且 已经加载过本地的");
        } else {
            RnLog.i("强更或者 非强更下本地没有符合条件的bundle");
        }

        // Always reached when neither match above returned, whether or not a disk bundle was
        // already shown.
        deployRemoteBundle(bundleName, url, versionName, bundleItem.isForce(), hasLoad, bundleItem);
    }

    /**
     * 远端下发了补丁且本地有已部署的同名 bundle 时构造 {@link RemotePatchContext}；
     * 否则（或算不出本地 md5）返回 null，按全量处理。
     */
    private RemotePatchContext buildPatchContext(LoaderConfig.BundleItem bundleItem) {
        // Three conditions must all hold for a patch: the remote item lists patches, a deployed
        // local record with a version name exists, and the local file's md5 can be computed. Any
        // miss returns null and the download is full.
        if (bundleItem == null
                || bundleItem.getPatches() == null || bundleItem.getPatches().isEmpty()) {
            return null;
        }
        // Looks up by the remote item's name, so the patch base is whatever version of that name
        // is deployed now.
        BundleRecords.Item local = mServiceManager.getBundleRecords().query(bundleItem.getBundleName());
        if (local == null || !local.isDeploy()
                || TextUtils.isEmpty(local.getVersionName())) {
            RnLog.i("[增量] 本地没有已部署的 " + bundleItem.getBundleName() + ",不打补丁，走全量");
            return null;
        }
        // Same path that deploySuccess reports, so the md5 covers the exact file that would be
        // loaded.
        File localFile = getBundleFile(local);
        String localMd5 = FileUtils.fileMd5(localFile);
        if (TextUtils.isEmpty(localMd5)) {
            RnLog.e("[增量] 算不出本地 bundle md5(" + localFile + "),不打补丁，走全量");
            return null;
        }
        RnLog.i("[增量] " + bundleItem.getBundleName() + " 本地 " + local.getVersionName()
                + "/" + localMd5 + ",远端 " + bundleItem.getVersion()
                + ",候选补丁 " + bundleItem.getPatches().size() + " 个");
        // Carries both ends of the patch: local name, version and md5, then remote version, hash
        // and candidate patches.
        return new RemotePatchContext(bundleItem.getBundleName(), local.getVersionName(), localMd5,
                bundleItem.getVersion(), bundleItem.getBundleHash(), bundleItem.getPatches());
    }
    /**
     * True if a deployed record exists or assets hold any version of the bundle; unlike the check
     * in deployBundle, the version is ignored.
     */
    private boolean hasDiskBundle(String bundleName) {
        BundleRecords.Item item = mServiceManager.getBundleRecords().query(bundleName);
        return (item != null && item.isDeploy()) || mServiceManager.getAssetsDetail().hasBundle(bundleName);
    }

    /**
     * Prefers the deployed record, then any built-in assets copy, and reports NO_BUNDLE_ERROR only
     * when neither exists.
     */
    private void deployBundleFromDisk(String bundleName) {
        mServiceManager.getBundleManager().reviseBundle(bundleName);
        BundleRecords.Item item = mServiceManager.getBundleRecords().query(bundleName);
        // The source is not set here, so it stays whatever the caller set before, usually disk.
        if (item != null && item.isDeploy()) {
            deploySuccess(item);
            return;
        }

        //加载内置bundle
        if (mServiceManager.getAssetsDetail().hasBundle(bundleName)) {
            setBundleSource("assets");
            deployAssetsBundle(bundleName);
        } else {
            // Last resort of the fallback chain: no deployed record and nothing in assets.
            if (mListener != null) {
                mListener.onLoadError(ErrorType.NO_BUNDLE_ERROR.getCode(), ErrorType.NO_BUNDLE_ERROR.getMsg());
            }
        }
    }

    /**
     * Copies the built-in bundle into place asynchronously; the record is read back by the name
     * the deploy reports.
     */
    private void deployAssetsBundle(String bundleName) {
        mServiceManager.getBundleManager().deployAssetsBundle(bundleName, new OnDeployListener() {
            @Override
            public void onComplete(String name, boolean success, String message) {
                if (success) {
                    BundleRecords.Item item = mServiceManager.getBundleRecords().query(name);
                    // If the record is missing after a successful deploy, no listener callback is
                    // made.
                    if (item != null) {
                        deploySuccess(item);
                    }
                } else {
                    RnLog.e(ErrorType.LOCAL_BUNDLE_LOAD_ERROR.getMsg() + message);
                    if (mListener != null) {
                        mListener.onLoadError(ErrorType.LOCAL_BUNDLE_LOAD_ERROR.getCode(), ErrorType.LOCAL_BUNDLE_LOAD_ERROR.getMsg() + "/" + message);
                    }
                }
            }
        });
    }

    /**
     * Downloads the remote bundle, patching when enabled. The result is reported only when hasLoad
     * is false; when hasLoad is true, the download only updates tracking.
     */
    private void deployRemoteBundle(String bundleName, String downloadUrl, String versionName, boolean isForce, boolean hasLoad, LoaderConfig.BundleItem bundleItem) {
        if (mBundleLoaderTrackParams != null) {
            mBundleLoaderTrackParams.beginDownload();
            //如果是未加载的情况下加载到这个分支，则认为是完全加载远程的。
            if (!hasLoad) {
                // With hasLoad true the source stays disk, because the user already saw the local
                // copy.
                mBundleLoaderTrackParams.setBundleSource("remote");
            }
        }
        RemoteBundle remoteBundle = mServiceManager.getBundleFactory().createRemoteBundle(bundleName, downloadUrl);
        remoteBundle.setInitVersionName(versionName);
        // With patching off, no patch context is set at all; with it on, a null from
        // buildPatchContext is passed through.
        if (mPatchEnabled) {
            remoteBundle.setPatchContext(buildPatchContext(bundleItem));
        }
        mServiceManager.getBundleManager().deploy(remoteBundle, new OnDeployListener() {
            @Override
            public void onComplete(String name, boolean success, String message) {
                if (mBundleLoaderTrackParams != null) {
                    mBundleLoaderTrackParams.endDownload(success, message, isForce);
                }
                // Returning here avoids a second onLoadSuccess for a bundle the user is already
                // running.
                if (hasLoad) {
                    RnLog.d("不需要安装，已经安装过。");
                    return;
                }
                // The record is read back after deploy, so the reported version and file are the
                // newly deployed ones.
                if (success) {
                    RnLog.d("需要强更，直接打开。");
                    BundleRecords.Item item = mServiceManager.getBundleRecords().query(name);
                    deploySuccess(item);
                } else {
                    RnLog.e(ErrorType.BUNDLE_LOAD_ERROR.getMsg() + message);
                    // A failed download reached without a prior load degrades to the local copy
                    // instead of failing outright.
                    handleLoadBundleErrorStrategy("下载bundle失败 message:" + message);
                }
            }
        });
    }

    /**
     * Returns the deployed record only when compareVersion of the local version against the remote
     * one returns 0 or 1; any other result, or no deployed record, gives null.
     */
    private BundleRecords.Item getUsableLocalBundle(String bundleName, String versionName) {
        BundleRecords records = mServiceManager.getBundleRecords();
        BundleRecords.Item item = records.query(bundleName);
        if (item != null && item.isDeploy()) {
            if (ReactUtils.compareVersion(item.getVersionName(), versionName) == 0 || ReactUtils.compareVersion(item.getVersionName(), versionName) == 1) {
                return item;
            }
        }
        return null;
    }

    /**
     * Single success exit: stamps the version into tracking and passes the bundle file and name to
     * the listener.
     */
    private void deploySuccess(BundleRecords.Item item) {
        if (mBundleLoaderTrackParams != null) {
            mBundleLoaderTrackParams.setBundleVersion(item.getVersionName());
        }
        if (mListener != null) {
            mListener.onLoadSuccess(
                    InstallBundleInfo.create(
                            getBundleFile(item),
                            item.getName()
                    ));
        }
    }

    /**
     * Builds workPath/bundleFileName(name, version)/mainIndexFileName, so each version has its own
     * directory under the work path.
     */
    private File getBundleFile(BundleRecords.Item item) {
        String fullPath = WorkFileManager.getWorkPath(mContext.getApplicationContext())
                + File.separator
                + WorkFileManager.getBundleFileName(item.getName(), item.getVersionName())
                + File.separator
                + item.getMainIndexFileName();

        return new File(fullPath);
    }
}
