package com.eldaza.chezhubang.android.base.rn.config.simple;

import android.content.Context;

import com.eldaza.chezhubang.android.base.rn.bundleloader.FileUtils;
import com.eldaza.chezhubang.android.base.rn.common.RnLog;
import com.eldaza.chezhubang.android.base.rn.core.bundle.BundleInfo;
import com.eldaza.chezhubang.android.base.rn.core.bundle.assets.AssetsDetailParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 默认解析器：内置包是 zip 或 7z，拷出到缓存后读包内的 info.json
 */
public class SimpleAssetsDetailParser implements AssetsDetailParser {

    @Override
    public BundleInfo.Info parse(Context context, String fileName) {
        File copy = new File(context.getCacheDir(), "assets-detail-" + fileName);
        try (InputStream in = context.getAssets().open("czbbundle/" + fileName);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (Exception e) {
            // 目录等非包文件
            RnLog.d("SimpleAssetsDetailParser skip " + fileName + " " + e);
            copy.delete();
            return null;
        }
        // 公共 bundle 等不是包的文件读不出 info.json，得到 null
        BundleInfo.Info info = FileUtils.peekInfoJson(copy);
        copy.delete();
        return info;
    }
}
