/*
 * Decides whether an unpacked bundle is usable purely from the file system. The work directory,
 * the main entry file and info.json must all exist. The bundle folder name comes from
 * WorkFileManager for the component and version, so the checked paths are
 * workFilePath/bundleFolder/mainFileName and workFilePath/bundleFolder/info.json.
 */
package com.eldaza.chezhubang.android.base.rn.config.simple;

import com.eldaza.chezhubang.android.base.rn.common.RnLog;
import com.eldaza.chezhubang.android.base.rn.common.WorkFileManager;
import com.eldaza.chezhubang.android.base.rn.core.bundle.Bundle;
import com.eldaza.chezhubang.android.base.rn.core.bundle.BundleSafelyChecker;

import java.io.File;

/**
 * 最简单的BundleSafelyChecker, 只用于检查index.android.bundle等关键文件是否存在
 */
public class SimpleBundleSafelyChecker implements BundleSafelyChecker {

    @Override
    public boolean isSafely(Bundle bundle) {
        // A null bundle fails at once and no paths are checked.
        if (bundle == null) {
            return false;
        }

        // 检查项目的index文件等是否存在
        boolean result = true;
        String workFilePath = bundle.getWorkFilePath();
        String bundleFileName = WorkFileManager.getBundleFileName(bundle.getComponentName(), bundle.getVersionName());
        String mainFileName = bundle.getMainFileName();

        // Every check runs even after an earlier one fails, so the log lists each missing path;
        // any single miss makes the result false.
        File workFilePathFile = new File(workFilePath);
        if (!workFilePathFile.exists()) {
            RnLog.d("SimpleBundleSafelyChecker workFilePath not exists:" + workFilePathFile.getAbsolutePath());
            result = false;
        }

        // The entry file sits one level below the work directory, inside the folder named for this
        // component and version.
        String indexFilePath = workFilePath +File.separator+bundleFileName+ File.separator + mainFileName;
        File indexFilePathFile = new File(indexFilePath);
        if (!indexFilePathFile.exists()) {
            RnLog.d("SimpleBundleSafelyChecker indexFilePath not exists:" + indexFilePathFile.getAbsolutePath());
            result = false;
        }

        String infoFilePath = workFilePath +File.separator+bundleFileName+File.separator+ "info.json";
        File infoFile = new File(infoFilePath);
        if (!infoFile.exists()) {
            RnLog.d("SimpleBundleSafelyChecker infoFilePath not exists:" + infoFile.getAbsolutePath());
            result = false;
        }


        return result;
    }
}
