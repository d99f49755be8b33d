/*
 * Picks the candidate patch whose source version and base hash match the locally installed bundle,
 * then applies it onto the old version directory through PatchApplier and writes the output into
 * the package folder under the target version. selectPatch runs first to choose the patch. apply,
 * or its thin wrapper applyPatch, then uses the downloaded patch file. Every failure path is
 * folded into a Result with a null directory and an error string, so callers never see an
 * exception and can fall back to the full bundle.
 */
package com.eldaza.chezhubang.android.base.rn.bundleloader;

import android.content.Context;
import android.text.TextUtils;

import com.eldaza.chezhubang.android.base.rn.common.RnLog;
import com.eldaza.chezhubang.android.base.rn.config.simple.PublishPatch;
import com.eldaza.rnpatch.core.ChangeManifest;
import com.eldaza.rnpatch.core.PatchApplier;
import com.eldaza.rnpatch.core.PatchException;

import java.io.File;
import java.util.List;

/**
 * 增量 bundle 安装器：从补丁列表中选出匹配本地版本的补丁，并把补丁应用到旧版本目录，生成新版本目录。
 * <p/>
 * 新版本目录沿用 FileUtils 的既有布局（{@code <packageFolder>/<targetVersion>}）。
 * 任何失败都返回 newDir 为 null 的结果，由调用方走"全量 bundle"兜底。
 */
public class PatchInstaller {


    /** 安装产物 + 埋点所需的格式版本。{@link #newDir} 为空表示失败回退全量，{@link #error} 给埋点用。 */
    public static final class Result {
        /**
         * Path string of the produced version directory; null means the patch was not applied.
         */
        public final String newDir;
        /**
         * Failure reason, either the PatchException message or the thrown object's string form;
         * null on success.
         */
        public final String error;
        /** patch 格式版本，供埋点归因。 */
        public final int formatVersion;

        Result(String newDir, String error, int formatVersion) {
            this.newDir = newDir; this.error = error; this.formatVersion = formatVersion;
        }

        /**
         * Failure results always carry format version 0, since no manifest was read.
         */
        static Result fail(String error) { return new Result(null, error, 0); }
    }


    /**
     * 从接口返回的补丁列表中按 [本地版本+hash] 匹配对应补丁。
     *
     * @return 匹配到的补丁；无匹配返回 null
     */
    public static PublishPatch selectPatch(List<PublishPatch> patches,
                                           String localVersion,
                                           String localBundleHash) {
        // Any missing key disables matching outright instead of comparing against null or empty
        // values.
        if (patches == null || TextUtils.isEmpty(localVersion) || TextUtils.isEmpty(localBundleHash))
            return null;
        for (PublishPatch p : patches) {
            if (p == null) continue;
            // The version must match exactly, while the hash comparison ignores case, so "ABC1"
            // and "abc1" count as the same base. The first matching entry in list order wins and
            // later duplicates are ignored.
            if (localVersion.equals(p.getFromVersion())
                    && localBundleHash.equalsIgnoreCase(p.getBaseBundleHash()))
                return p;
        }
        return null;
    }

    /**
     * 把 oldDir（旧版本目录）+ patchDir（补丁包）拼到新版本目录，返回新产物目录路径。
     * 失败 → 返回 null，由调用方走全量 bundle 兜底。
     */
    public static String applyPatch(Context context,
                                    String componentName,
                                    String oldDir,
                                    File patchDir,
                                    String expectedOldHash,
                                    String expectedNewHash,
                                    String targetVersion) {
        // Drops the error and the format version; call apply when the failure reason is needed for
        // tracking.
        return apply(context, componentName, oldDir, patchDir, expectedOldHash, expectedNewHash, targetVersion).newDir;
    }

    /**
     * 补丁应用，传入 [expectedOldHash + expectedNewHash] 交给 {@link PatchApplier} 校验，
     * 来自接口下发的 {@code baseBundleHash}/{@code targetBundleHash}。
     * <p/>
     * 所有"失败/异常"都统一返回 newDir 为 null 的结果，保证用户能走全量兜底。失败原因写回 {@link Result#error}。
     */
    public static Result apply(Context context,
                               String componentName,
                               String oldDir,
                               File patchDir,
                               String expectedOldHash,
                               String expectedNewHash,
                               String targetVersion) {
        if (TextUtils.isEmpty(oldDir) || patchDir == null || TextUtils.isEmpty(targetVersion))
            return Result.fail("参数不全");
        // The output directory is <packageFolder>/<targetVersion>. For example, target "2.1.0"
        // lands in the component's package folder next to the old version folder.
        File newDir = new File(FileUtils.getPackageFolderPath(context, componentName), targetVersion);
        try {
            ChangeManifest m = PatchApplier.apply(new File(oldDir), patchDir, newDir,
                    expectedOldHash, expectedNewHash);
            RnLog.d("[增量] PatchInstaller: patch 成功 " + m.from + " → " + targetVersion
                    + "(格式 v" + m.formatVersion + ") dir=" + newDir);
            // Success returns the path together with the manifest's format version, for tracking.
            return new Result(newDir.getPath(), null, m.formatVersion);
        } catch (PatchException pe) {
            RnLog.e("[增量] PatchInstaller: patch 失败，回退全量 " + componentName + " " + pe.getMessage());
            return Result.fail(pe.getMessage());
        } catch (Throwable t) {
            RnLog.e("[增量] PatchInstaller: patch 异常，回退全量 " + componentName + " " + t);
            return Result.fail(String.valueOf(t));
        }
    }
}
