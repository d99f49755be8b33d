package com.eldaza.chezhubang.android.base.rn.core.bundle.assets;

import android.content.Context;

import com.eldaza.chezhubang.android.base.rn.core.bundle.BundleInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * assets/czbbundle 下内置包的索引：组件名 → 包文件名，首次查询时扫描一次
 */
public class AssetsDetail {
    private static final String ASSETS_DIR = "czbbundle";

    private final Context mContext;
    private AssetsDetailParser mAssetsDetailParser;
    private Map<String, String> mFileNames;

    public AssetsDetail(Context context) {
        mContext = context;
    }

    public void setAssetsDetailParser(AssetsDetailParser assetsDetailParser) {
        mAssetsDetailParser = assetsDetailParser;
    }

    public boolean hasBundle(String componentName) {
        return getBundleFileName(componentName) != null;
    }

    /**
     * 内置包正好是这个版本
     */
    public boolean hasBundle(String componentName, String versionName) {
        BundleInfo.Info info = parseAssetsBundleInfo(getBundleFileName(componentName));
        return info != null && info.getVersionName() != null && info.getVersionName().equals(versionName);
    }

    public synchronized String getBundleFileName(String componentName) {
        if (mFileNames == null) {
            mFileNames = new HashMap<>();
            String[] files;
            try {
                files = mContext.getAssets().list(ASSETS_DIR);
            } catch (Exception e) {
                files = null;
            }
            for (int i = 0; files != null && i < files.length; i++) {
                BundleInfo.Info info = parseAssetsBundleInfo(files[i]);
                if (info != null && info.getComponentName() != null) {
                    mFileNames.put(info.getComponentName(), files[i]);
                }
            }
        }
        return mFileNames.get(componentName);
    }

    public BundleInfo.Info parseAssetsBundleInfo(String fileName) {
        if (fileName == null) {
            return null;
        }
        return mAssetsDetailParser.parse(mContext, fileName);
    }
}
