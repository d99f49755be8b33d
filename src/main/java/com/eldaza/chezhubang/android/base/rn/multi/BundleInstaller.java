/*
 * Static registry of loaded JS bundles, keyed by name and shared across threads through a
 * ConcurrentHashMap. installBundle loads a file into a CatalystInstance and records it only after
 * the load succeeds. isInstalledUsable also checks that the recorded file still exists and is
 * readable, and drops stale records.
 */
package com.eldaza.chezhubang.android.base.rn.multi;

import android.text.TextUtils;

import com.eldaza.chezhubang.android.base.rn.common.RnLog;
import com.eldaza.chezhubang.android.base.rn.view.InstallBundleInfo;
import com.facebook.react.bridge.CatalystInstance;

import facebook.react.bridge.BridgeUtil;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Desc: JS bundle 安装层---- 线程安全
 * 1 之前安装过的不用再次安装 以及bundle 的路径清空
 * 2 js bundle 加载到内存中 并存储加载过的
 */
public class BundleInstaller {
    private static Map<String, InstallBundleInfo> sLoadedScript = new ConcurrentHashMap<>();

    public static boolean isInstalled(String moduleName) {
        // Empty or null names are never treated as installed.
        if (TextUtils.isEmpty(moduleName)) return false;

        return sLoadedScript.containsKey(moduleName);
    }


    /**
     * 加载 bundle 文件,成功后记录为已安装
     */
    public static void installBundle(String name, InstallBundleInfo bundleInfo, CatalystInstance catalystInstance, String bundleFilePath, boolean sync) {
        final long start = System.currentTimeMillis();
        try {
            // The file path also serves as the source URL.
            BridgeUtil.loadScriptFromFile(bundleFilePath, catalystInstance, bundleFilePath, sync);
            RnLog.d("BundleInstaller.installBundle SUCCESS component=" + name + " cost=" + (System.currentTimeMillis() - start) + "ms path=" + bundleFilePath);
        } catch (Throwable throwable) {
            // Removing the entry on failure also drops a record from an earlier successful
            // install, so a failed reinstall leaves the name uninstalled. The error is then
            // rethrown to the caller.
            sLoadedScript.remove(name);
            RnLog.e("BundleInstaller.installBundle FAIL component=" + name + " cost=" + (System.currentTimeMillis() - start) + "ms err=" + throwable);
            throw throwable;
        }
        // Recorded only after a successful load; this overwrites any earlier info under the same
        // name.
        sLoadedScript.put(name, bundleInfo);
    }

    /**
     * bundle 文件是否完好
     */
    public static boolean isInstalledUsable(String componentName) {
        // Example: if the recorded file was deleted, the record is removed and false is returned,
        // so later isInstalled calls also give false.
        InstallBundleInfo bundle = sLoadedScript.get(componentName);
        if (bundle == null) return false;
        File f = bundle.getBundleFile();
        if (f != null && f.exists() && f.canRead()) {
            return true;
        }
        RnLog.e("BundleInstaller isInstalledUsable: bundle 文件失效,清除记录 componentName=" + componentName + " path=" + (f == null ? "null" : f.getAbsolutePath()));
        sLoadedScript.remove(componentName);
        return false;
    }

    public static void clearInstalledBundle() {
        if (sLoadedScript != null) {
            sLoadedScript.clear();
        }
    }

    public static InstallBundleInfo getInstalledBundle(String name) {
        return sLoadedScript.get(name);
    }
}
