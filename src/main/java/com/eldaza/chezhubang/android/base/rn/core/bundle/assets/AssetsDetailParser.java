package com.eldaza.chezhubang.android.base.rn.core.bundle.assets;

import android.content.Context;

import com.eldaza.chezhubang.android.base.rn.core.bundle.BundleInfo;

/**
 * 读出 assets/czbbundle 下一个内置包的 info.json；不是 bundle 包时返回 null
 */
public interface AssetsDetailParser {
    BundleInfo.Info parse(Context context, String fileName);
}
