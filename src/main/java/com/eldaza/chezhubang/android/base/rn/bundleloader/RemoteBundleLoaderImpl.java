/*
 * Downloads a component's bundle into a work folder under the files directory and hands the result
 * to the listener, preferring an incremental patch when the context allows it. loadBundle selects
 * a patch. If one matches, tryPatchThenFallback downloads it, checks its md5, applies it through
 * PatchInstaller and validates the new directory's info; otherwise loadFullBundle downloads and
 * unpacks the full package from the original URL. Each patch attempt, including the no-match case,
 * is tracked once before the listener completes or the full download starts. The same listener
 * receives progress from both the patch and the full download.
 */
package com.eldaza.chezhubang.android.base.rn.bundleloader;

import android.content.Context;
import android.text.TextUtils;

import com.eldaza.chezhubang.android.base.rn.common.ReactUtils;
import com.eldaza.chezhubang.android.base.rn.common.RnLog;
import com.eldaza.chezhubang.android.base.rn.config.simple.PublishPatch;
import com.eldaza.chezhubang.android.base.rn.core.bundle.BundleInfo;
import com.eldaza.chezhubang.android.base.rn.core.bundle.RnServiceManager;
import com.eldaza.chezhubang.android.base.rn.multi.UpdateProgressListener;
import com.eldaza.chezhubang.android.base.rn.tracker.BundlePatchTrackParams;
import com.eldaza.chezhubang.android.base.rn.tracker.Tracker;

import java.io.File;

public class RemoteBundleLoaderImpl implements RemoteBundleLoader {

    /**
     * Prefix of downloaded file names: patch files add "_patch_" and full packages add "_" before
     * the md5 of their URL.
     */
    private static final String RN_NAME = "rnbundle";
    private static final String BUNDLE_DOWNLOADPATH = "bundle-downloaded";

    private Context mContext;
    private BundleDownloader mBundleDownloader;

    public RemoteBundleLoaderImpl(Context context, BundleDownloader bundleDownloader) {
        this.mContext = context;
        this.mBundleDownloader = bundleDownloader;
    }

    @Override
    public void loadBundle(String url,
                           String componentName,
                           UpdateProgressListener updateProgressListener) {
        // A null context makes this call identical to the full-only path.
        loadBundle(url, componentName, null, updateProgressListener);
    }

    @Override
    public void loadBundle(String url, String componentName, RemotePatchContext ctx,
                           UpdateProgressListener updateProgressListener) {
        // An unusable context skips both patch selection and tracking and goes straight to the
        // full download.
        if (ctx != null && ctx.isUsable()) {
            PublishPatch patch = PatchInstaller.selectPatch(ctx.patches, ctx.localVersion,
                    ctx.localBundleHash);
            if (patch != null) {
                // 有匹配补丁:先 patch 分支,失败当场降级 full(用原 url)
                tryPatchThenFallback(url, componentName, ctx, patch, updateProgressListener);
                return;
            }
            // Records why the incremental path was skipped. The candidate count can be read here
            // because isUsable already required a non-empty list.
            BundlePatchTrackParams noneParams = new BundlePatchTrackParams(componentName,
                    ctx.localVersion, ctx.targetVersion).fail(BundlePatchTrackParams.STAGE_NO_MATCH,
                    "本地 " + ctx.localVersion + "/" + ctx.localBundleHash + " 没有对得上的补丁("
                            + ctx.patches.size() + " 个候选)");
            RnLog.i("[增量] RemoteBundleLoader: 无匹配 patch,走全量 " + noneParams);
            track(noneParams);
        }
        loadFullBundle(url, componentName, updateProgressListener);
    }

    private void tryPatchThenFallback(String fullUrl, String componentName, RemotePatchContext ctx,
                                      PublishPatch patch,
                                      UpdateProgressListener updateProgressListener) {
        String downloadPath = prepareWorkDir();
        // Naming the file by the md5 of the patch URL keeps different patches from colliding in
        // the shared download folder.
        String patchName = RN_NAME + "_patch_" + ReactUtils.md5(patch.getPatchUrl());
        BundlePatchTrackParams p = new BundlePatchTrackParams(componentName, ctx.localVersion,
                ctx.targetVersion);
        RnLog.i("[增量] RemoteBundleLoader: 尝试增量 " + componentName + " "
                + ctx.localVersion + " → " + ctx.targetVersion + " url=" + patch.getPatchUrl());

        BundleDownloader.Task task = new BundleDownloader.Task(componentName, patch.getPatchUrl(),
                downloadPath, patchName);
        mBundleDownloader.download(task, new BundleDownloader.Callback() {
            @Override
            public void onProgress(int progress) {
                updateProgressListener.updateProgressChange(progress);
            }

            @Override
            public void onComplete(boolean success, Exception exception) {
                // The path is rebuilt from the same folder and name given to the task, so it
                // points at the expected file whether or not the download succeeded.
                File patchFile = new File(downloadPath + File.separator + patchName);
                String newDir = null;
                try {
                    // A reported success with no file on disk is treated as a download failure.
                    if (success && patchFile.exists()) {
                        p.patchSize(patchFile.length());
                        // md5 校验：patch 包应用前先校它完整
                        if (!verifyMd5(patchFile, patch.getPatchMd5())) {
                            p.fail(BundlePatchTrackParams.STAGE_MD5, "补丁包 md5 不匹配(期望 " + patch.getPatchMd5() + ")");
                        } else {
                            // oldDir = 本地当前版本目录(<packageFolder>/<localVersion>),即增量 base
                            String oldDir = FileUtils.getPackageFolderPath(mContext, componentName)
                                    + File.separator + ctx.localVersion;
                            // 带上基线 hash 与目标 hash 供补丁应用时校验
                            PatchInstaller.Result r = PatchInstaller.apply(mContext, componentName,
                                    oldDir, patchFile, patch.getBaseBundleHash(), ctx.targetBundleHash,
                                    ctx.targetVersion);
                            // The format version is recorded even when apply fails, in which case
                            // it is 0.
                            p.formatVersion(r.formatVersion);
                            if (r.newDir != null) {
                                newDir = r.newDir;
                            } else {
                                p.fail(BundlePatchTrackParams.STAGE_APPLY, r.error);
                            }
                        }
                    } else {
                        p.fail(BundlePatchTrackParams.STAGE_DOWNLOAD, exception == null ? "下载失败" : String.valueOf(exception));
                    }
                } catch (Throwable t) {
                    // Clears any directory set before the throw so that the fallback path is
                    // taken.
                    newDir = null;
                    p.fail(BundlePatchTrackParams.STAGE_APPLY, "增量应用异常 " + t);
                } finally {
                    // The patch file is deleted on every path, success or failure, so a later
                    // attempt always downloads it again.
                    FileUtils.deleteFileAtPathSilently(patchFile.getPath());
                }
                // newDir is non-empty only when the md5 check passed and apply produced a
                // directory.
                if (!TextUtils.isEmpty(newDir)) {
                    // 新版本目录必须是能起的 bundle，否则回退全量
                    BundleInfo.Info info = new BundleInfo(newDir).load();
                    // A directory whose info cannot be loaded, or is not isSafely, is rejected, so
                    // the listener never completes with an unusable patched bundle.
                    if (info != null && info.isSafely()) {
                        p.succeed();
                        RnLog.d("[增量] RemoteBundleLoader: 增量成功 " + p);
                        track(p);
                        updateProgressListener.complete(true, info, null);
                        // This return keeps the fallback below from completing the listener a
                        // second time.
                        return;
                    }
                    p.fail(BundlePatchTrackParams.STAGE_INFO, "新版本目录的 info.json 不合法");
                }
                // Reached for download, md5, apply and info failures alike. Tracking happens
                // before the full download starts, so one event is sent per attempt.
                RnLog.e("[增量] RemoteBundleLoader: 增量失败，回退全量 " + p);
                track(p);
                // 增量失败回退全量
                loadFullBundle(fullUrl, componentName, updateProgressListener);
            }
        });
    }

    /** 通过 RnServiceManager 提供的 Tracker 上报埋点，任何异常都忽略。 */
    private static void track(BundlePatchTrackParams p) {
        // Tracking must never break loading, so failures in the service lookup or in reporting are
        // swallowed.
        try {
            Tracker tracker = RnServiceManager.getService().getTracker();
            if (tracker != null) {
                tracker.track(p);
            }
        } catch (Throwable ignored) {
        }
    }

    /** md5 校验：期望为空则跳过；否则比对文件 md5（忽略大小写）。 */
    private boolean verifyMd5(File file, String expectedMd5) {
        // An empty expected md5 means the patch is accepted without checking.
        if (TextUtils.isEmpty(expectedMd5)) return true;
        return expectedMd5.equalsIgnoreCase(FileUtils.fileMd5(file));
    }

    private void loadFullBundle(String url,
                                String componentName,
                                UpdateProgressListener updateProgressListener) {
        String downloadPath = prepareWorkDir();
        // Full packages are named by the md5 of the full URL, so they never share a name with
        // patch files, which carry "_patch_".
        String rnName = RN_NAME + "_" + ReactUtils.md5(url);
        BundleDownloader.Task task = new BundleDownloader.Task(componentName, url,
                downloadPath, rnName);
        mBundleDownloader.download(task, new BundleDownloader.Callback() {
            @Override
            public void onProgress(int progress) {
                updateProgressListener.updateProgressChange(progress);
            }

            @Override
            public void onComplete(boolean success, Exception exception) {
                if (success) {
                    try {
                        String packagePath = downloadPath + File.separator + rnName;
                        // processRnPackage turns the downloaded package into bundle info. A null
                        // result, or one missing the component or version name, is reported as a
                        // failure.
                        BundleInfo.Info info = FileUtils.processRnPackage(mContext,
                                componentName, packagePath);
                        if (info == null
                                || TextUtils.isEmpty(info.getComponentName())
                                || TextUtils.isEmpty(info.getVersionName())) {
                            updateProgressListener.complete(false, null,
                                    new IllegalStateException("download info null"));
                        } else {
                            updateProgressListener.complete(true, info, null);
                        }
                    } catch (Exception e) {
                        // Processing errors complete the listener with a failure instead of
                        // escaping the download callback.
                        updateProgressListener.complete(false, null, e);
                    }
                } else {
                    // Passes the downloader's own exception through, which may be null.
                    updateProgressListener.complete(false, null, exception);
                }
            }
        });
    }

    private String prepareWorkDir() {
        // Patch and full downloads share the folder <filesDir>/bundle-downloaded.
        String downloadPath = mContext.getFilesDir() + File.separator + BUNDLE_DOWNLOADPATH;
        File file = new File(downloadPath);
        if (!file.exists()) {
            file.mkdir();
        }
        return downloadPath;
    }
}
