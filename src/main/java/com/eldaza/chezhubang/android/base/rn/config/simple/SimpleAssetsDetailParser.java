package com.eldaza.chezhubang.android.base.rn.config.simple;

import android.content.Context;

import com.eldaza.chezhubang.android.base.rn.common.ReactUtils;
import com.eldaza.chezhubang.android.base.rn.common.RnLog;
import com.eldaza.chezhubang.android.base.rn.core.bundle.BundleInfo;
import com.eldaza.chezhubang.android.base.rn.core.bundle.assets.AssetsDetailParser;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 默认解析器：内置包是 zip 或 7z，直接读包内的 info.json
 */
public class SimpleAssetsDetailParser implements AssetsDetailParser {

    @Override
    public BundleInfo.Info parse(Context context, String fileName) {
        try (InputStream in = context.getAssets().open("czbbundle/" + fileName)) {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                bos.write(buffer, 0, len);
            }
            byte[] bytes = bos.toByteArray();
            byte[] info = bytes.length > 1 && bytes[0] == '7' && bytes[1] == 'z' ? read7z(bytes) : readZip(bytes);
            return info == null ? null : ReactUtils.fromJson(new String(info, "UTF-8"), BundleInfo.Info.class);
        } catch (Exception e) {
            // 目录、公共 bundle 等非包文件
            RnLog.d("SimpleAssetsDetailParser skip " + fileName + " " + e);
            return null;
        }
    }

    private static byte[] readZip(byte[] bytes) throws Exception {
        try (ZipInputStream zis = new ZipInputStream(new ByteArrayInputStream(bytes))) {
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                if ("info.json".equals(entry.getName())) {
                    return readAll(zis);
                }
            }
        }
        return null;
    }

    private static byte[] read7z(byte[] bytes) throws Exception {
        try (SevenZFile sevenZ = SevenZFile.builder().setSeekableByteChannel(new SeekableInMemoryByteChannel(bytes)).get()) {
            SevenZArchiveEntry entry;
            while ((entry = sevenZ.getNextEntry()) != null) {
                if ("info.json".equals(entry.getName())) {
                    return readAll(sevenZ.getInputStream(entry));
                }
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        return bos.toByteArray();
    }
}
