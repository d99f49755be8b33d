/*
 * Immutable inputs for one incremental update attempt: the local version and base hash used to
 * pick a patch, the target version and hash used to name and verify the result, and the candidate
 * patches. isUsable decides whether RemoteBundleLoaderImpl tries a patch at all. componentName is
 * stored here, but the loader takes the component name as a separate argument.
 */
package com.eldaza.chezhubang.android.base.rn.bundleloader;

import com.eldaza.chezhubang.android.base.rn.config.simple.PublishPatch;

import java.util.List;

/**
 * 远程增量 bundle 的入参集。
 *
 * 传 null 或 patches 为空时走全量流程。
 */
public class RemotePatchContext {
    /** 组件名。 */
    public final String componentName;

    /** 本地当前运行的版本号。 */
    public final String localVersion;
    /** 本地 base bundle hash，匹配 patch.baseBundleHash 用。 */
    public final String localBundleHash;

    /** 服务端当前最新版本号（升级目标）。 */
    public final String targetVersion;
    /** 升级到 {@link #targetVersion} 后应得到的 bundle hash，应用补丁时校验用。 */
    public final String targetBundleHash;

    /** 候选 patch 列表。空表示无增量可用 走 full。 */
    public final List<PublishPatch> patches;

    public RemotePatchContext(String componentName,
                              String localVersion,
                              String localBundleHash,
                              String targetVersion,
                              String targetBundleHash,
                              List<PublishPatch> patches) {
        this.componentName = componentName;
        this.localVersion = localVersion;
        this.localBundleHash = localBundleHash;
        this.targetVersion = targetVersion;
        this.targetBundleHash = targetBundleHash;
        this.patches = patches;
    }

    /** 简单合法性检查：patches 非空，localVersion、localBundleHash、targetVersion 非空。 */
    public boolean isUsable() {
        // targetBundleHash is not checked, so a context without it still counts as usable and the
        // hash is forwarded to the apply step as given.
        return patches != null
                && !patches.isEmpty()
                && localVersion != null && !localVersion.isEmpty()
                && localBundleHash != null && !localBundleHash.isEmpty()
                && targetVersion != null && !targetVersion.isEmpty();
    }
}
