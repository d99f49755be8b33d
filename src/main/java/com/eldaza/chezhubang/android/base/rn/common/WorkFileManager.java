package com.eldaza.chezhubang.android.base.rn.common;

import android.content.Context;

import com.eldaza.chezhubang.android.base.rn.bundleloader.FileUtils;

import java.io.File;

/**
 * 工作目录布局：workPath/组件名/版本号/...，与 FileUtils 解包的位置一致
 */
public class WorkFileManager {

    public static String getWorkPath(Context context) {
        return FileUtils.getRNCodePath(context);
    }

    public static String getBundleFileName(String componentName, String versionName) {
        return componentName + File.separator + versionName;
    }

    public static void maybeCreateBundleFile(Context context, String componentName, String versionName) {
        File dir = new File(getWorkPath(context), getBundleFileName(componentName, versionName));
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }
}
