/*
 * Deploys a bundle fetched through a RemoteBundleLoader. deploy starts the download and forwards
 * progress. On completion it either reports and tracks a failure, or it reloads BundleInfo from
 * the bundle directory, validates it, records the bundle in bundleRecords and reports the outcome.
 * The inherited fields componentName, versionName and mainFileName are overwritten from the
 * downloaded data.
 */
package com.eldaza.chezhubang.android.base.rn.core.bundle.remote;

import android.content.Context;
import android.util.Log;

import com.eldaza.chezhubang.android.base.rn.bundleloader.RemoteBundleLoader;
import com.eldaza.chezhubang.android.base.rn.common.RnLog;
import com.eldaza.chezhubang.android.base.rn.core.bundle.Bundle;
import com.eldaza.chezhubang.android.base.rn.core.bundle.BundleInfo;
import com.eldaza.chezhubang.android.base.rn.core.bundle.OnDeployListener;
import com.eldaza.chezhubang.android.base.rn.core.bundle.RnServiceManager;
import com.eldaza.chezhubang.android.base.rn.core.bundle.records.BundleRecords;
import com.eldaza.chezhubang.android.base.rn.multi.UpdateProgressListener;
import com.eldaza.chezhubang.android.base.rn.tracker.BundleDownloadTrackParams;
import com.eldaza.chezhubang.android.base.rn.tracker.Tracker;

public class RemoteBundle extends Bundle {

    private RemoteBundleLoader mRouteBundleLoader;

    public RemoteBundle(Context context, String sourceUri, String name, RemoteBundleLoader loader) {
        super(context, sourceUri, name);
        this.mRouteBundleLoader = loader;
    }

    @Override
    public void deploy(final OnDeployListener onDeployListener) {
        RnLog.d("开始部署 RemoteBundle downloadRNBundle start:" + source);
        // Timing and outcome record for this download. It begins before loading and ends either in
        // the failure branch or after the record is inserted.
        final BundleDownloadTrackParams downloadTrackParams = new BundleDownloadTrackParams();
        downloadTrackParams.begin(componentName, source,
                initVersionName);
        mRouteBundleLoader.loadBundle(source, componentName, patchContext, new UpdateProgressListener() {

            @Override
            public void updateProgressChange(int progress) {
                // Progress only reaches listeners that implement OnRemoteDeployListener. A null
                // listener fails the instanceof test, so nothing is called.
                if (onDeployListener instanceof OnRemoteDeployListener){
                    ((OnRemoteDeployListener) onDeployListener).onProgress(componentName, progress);
                }
            }

            @Override
            public void complete(boolean status, BundleInfo.Info data, Exception e) {
                // On a failed download the listener gets false with a fixed message, and the
                // tracker, if the service provides one, gets the stack trace of e.
                if (!status) {
                    if (onDeployListener != null) {
                        RnLog.e("RemoteBundle downloadRNBundle error");
                        onDeployListener.onComplete(componentName, false, "download fail");
                    }
                    downloadTrackParams.end(false, "下载失败:" + Log.getStackTraceString(e));
                    Tracker tracker = RnServiceManager
                            .getService().getTracker();
                    if (tracker != null) {
                        tracker.track(downloadTrackParams);
                    }
                    return;
                }

                // The identity comes from the downloaded data and replaces the earlier field
                // values before the bundle directory is read.
                componentName = data.getComponentName();
                versionName = data.getVersionName();
                mainFileName = data.getIndexFileName();

                RnLog.d("RemoteBundle downloadRNBundle success:" + componentName + " " + versionName + " " + mainFileName);
                BundleRecords.Item item = new BundleRecords.Item();
                item.setSourceUri(source);
                item.setName(componentName);
                item.setType(2);

                // The data from the loader is discarded in favour of what BundleInfo reads from
                // getBundleFileDir(). It is attached with setBundleInfo even if the check below
                // rejects it.
                BundleInfo bundleInfo = new BundleInfo(getBundleFileDir());
                data = bundleInfo.load();
                setBundleInfo(bundleInfo);
                // A missing or unsafe info ends deploy with false, without inserting a record or
                // tracking.
                if (data == null || !data.isSafely()) {
                    RnLog.e("下载失败: 资源不合法");
                    if (onDeployListener != null) {
                        onDeployListener.onComplete(componentName, false, "资源不合法");
                    }
                    return;
                }

                mainFileName = data.getIndexFileName();
                item.setVersionName(data.getVersionName());
                item.setMainIndexFileName(data.getIndexFileName());

                // 判断bundle是否安全
                boolean isSafely = isSafely();
                // Only a bundle that passes the inherited isSafely() check has its version name
                // saved. Either way, the record is inserted with deploy set to that result.
                if (isSafely) {
                    saveVersionNameIfDeploySuccess(versionName);
                }
                item.setDeploy(isSafely);
                RnLog.e("RemoteBundle insert:" + item.toString());
                bundleRecords.insert(item);

                if (onDeployListener != null) {
                    // The listener's success flag is the isSafely result, while the tracker below
                    // records the download as successful in both cases.
                    onDeployListener.onComplete(componentName, isSafely, Log.getStackTraceString(e));
                }

                {
                    downloadTrackParams.end(true, null);
                    Tracker tracker = RnServiceManager
                            .getService().getTracker();
                    if (tracker != null) {
                        tracker.track(downloadTrackParams);
                    }
                }
            }
        });
    }
}
