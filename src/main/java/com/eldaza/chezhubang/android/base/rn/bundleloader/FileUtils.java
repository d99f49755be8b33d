/*
 * Installs React Native bundle packages into the app's private files directory and reads their
 * metadata. A package is either copied out of the app's assets by loadAssetsRnBundle or supplied
 * as a path. processRnPackage extracts it into a temporary unzipped_ folder, as 7z when the file
 * header matches SEVEN_Z_MAGIC and as zip otherwise. It then reads info.json, checks the index
 * file's MD5 against the declared hash, validates the component and version names, copies the
 * result to <RN code root>/<componentName>/<versionName> and writes the package marker files.
 * peekInfoJson reads info.json straight from the archive without writing anything. The two install
 * methods are static synchronized, so they share the class lock and never run at the same time.
 */
package com.eldaza.chezhubang.android.base.rn.bundleloader;

import android.content.Context;
import android.text.TextUtils;

import com.eldaza.chezhubang.android.base.rn.common.ReactUtils;
import com.eldaza.chezhubang.android.base.rn.common.RnLog;
import com.eldaza.chezhubang.android.base.rn.common.WorkFileManager;
import com.eldaza.chezhubang.android.base.rn.core.bundle.BundleInfo;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.security.MessageDigest;
import java.util.Date;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

public class FileUtils {
    /**
     * Compared byte by byte with the start of a package file in isSevenZ; its length also sets how
     * many header bytes are read there.
     */
    private static final byte[] SEVEN_Z_MAGIC = new byte[]{'7', 'z', (byte) 0xBC,
        (byte) 0xAF, '\'', 0x1C};
    /**
     * Prefix of the temporary extraction folder; processRnPackage joins it with "_" and the value
     * ReactUtils.md5 returns for the package path, so each package path gets its own folder.
     */
    private static final String UNZIPPED_FOLDER_NAME = "unzipped";
    private static final String PACKAGE_FILE_NAME = "app.json";
    /**
     * Marker file at the RN code root that processRnPackage overwrites with the folder key of the
     * most recently installed package.
     */
    private static final String STATUS_FILE = "code_rn.json";

    /**
     * Folder under the files directory that holds asset bundles copied out before extraction.
     */
    private static final String BUNDLE_ASSETS = "bundle-assets";

    /**
     * Metadata entry expected at the archive root; readBundleConfig and both archive readers look
     * it up by this exact name.
     */
    private static final String INFO_JSON = "info.json";


    /**
     * Joins the two parts with java.io.File and returns the absolute form, so a relative basePath
     * is resolved against the working directory; e.g. ("/data/files", "home") gives
     * "/data/files/home".
     */
    public static String appendPathComponent(String basePath, String appendPathComponent) {
        File dir = new File(basePath, appendPathComponent);
        return dir.getAbsolutePath();
    }

    /***
     * 加载内置的bundle，返回bundle的componentName和versionName
     * @param context
     * @param assetsName
     * @param packagePath
     * @return
     * @throws Exception
     */
    public static synchronized BundleInfo.Info loadAssetsRnBundle(Context context,String assetsName,String packagePath) throws Exception {
        //1.将assets bundle 拷贝
        String bundleDir = context.getFilesDir() + File.separator + BUNDLE_ASSETS;
        // mkdir makes only this last level, which is enough because getFilesDir() already exists.
        File bundleDirFile = new File(bundleDir);
        if (!bundleDirFile.exists()) {
            bundleDirFile.mkdir();
        }
        // Appending the Date's text makes the temporary name differ between calls made in
        // different seconds; a leftover with the same name is deleted first.
        String tempBundlePath = bundleDir + File.separator + assetsName + (new Date());
        File tempBundleFile = new File(tempBundlePath);
        if (tempBundleFile.exists()) {
            tempBundleFile.delete();
        }
        // The asset is read from "czbbundle/" + assetsName and written to tempBundlePath, which
        // processRnPackage then treats as the package file and deletes when info.json is accepted
        // or lacks usable names.
        copyFilesFromAssets(context, assetsName, tempBundlePath);

        // packagePath is passed as the rnPackageName parameter; the file that is actually
        // extracted is tempBundlePath.
        BundleInfo.Info info = processRnPackage(context, packagePath, tempBundlePath);

        // A null from processRnPackage (hash mismatch, unsafe names or no info.json) stays null
        // here, and a result is also rejected if either name is empty.
        if (info != null && !TextUtils.isEmpty(info.getComponentName()) && !TextUtils.isEmpty(info.getVersionName())) {
            return info;
        }
        return null;
    }


    public static void copyFilesFromAssets(Context context, String oldPath, String newPath) throws Exception {
        // AssetManager.list returns the children of an asset directory and an empty array for a
        // plain file, which is how the recursion tells folders from files.
        String[] childs = context.getAssets().list("czbbundle" + File.separator + oldPath);
        //判断是否为文件夹
        if (childs.length > 0) {
            //获取目标文件的路径
            final File file = new File(newPath);
            // mkdirs creates any missing parents, so nested asset folders can be copied into a
            // fresh destination.
            file.mkdirs();
            //遍历该目录
            for (String childFile : childs) {
                // Joins with "/" on both sides, so each asset subpath maps to the same relative
                // path under newPath.
                copyFilesFromAssets(context, oldPath + "/" + childFile, newPath + "/" + childFile);
            }
        } else {
            //如果是filePath是一个文件则执行流操作写入
            InputStream is = context.getAssets().open("czbbundle" + File.separator + oldPath);
            try {
                final FileOutputStream fos = new FileOutputStream(new File(newPath));
                try {
                    // Copies in 1 KB chunks until read returns -1; the inner finally closes the
                    // output before the outer finally closes the asset stream.
                    byte[] buffer = new byte[1024];
                    int byteCount = 0;
                    //循环读取
                    while ((byteCount = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, byteCount);
                    }
                    fos.flush();
                } finally {
                    fos.close();
                }
            } finally {
                is.close();
            }
        }
    }

    /***
     * 解析RN Bundle包，并且保存到指定目录
     * @param context
     * @param rnPackageName
     * @param rnPackagePath
     * @return
     * @throws Exception
     */
    public static synchronized BundleInfo.Info processRnPackage(Context context, String rnPackageName, String rnPackagePath) throws Exception {
        BundleInfo.Info info = null;
        // Folder key derived only from the package path, so the same path always reuses the same
        // unzipped_ folder and marker value.
        final String tagetFolderName = ReactUtils.md5(rnPackagePath);
        File rnPackageFile = new File(rnPackagePath);
        // E.g. filesDir/bundles_0.72.5/unzipped_<key>; extraction clears this folder first, so
        // files from an earlier run are not mixed in.
        String unzippedPath = FileUtils.appendPathComponent(FileUtils.getRNCodePath(context), UNZIPPED_FOLDER_NAME + "_" + tagetFolderName);
        FileUtils.extractPackage(rnPackageFile, unzippedPath);
        // Null when info.json is absent; an empty Info when it cannot be parsed, which the name
        // checks below then reject.
        BundleInfo.Info localBundleInfo = readBundleConfig(unzippedPath);
        if (localBundleInfo != null && !TextUtils.isEmpty(localBundleInfo.getVersionName()) && !TextUtils.isEmpty(localBundleInfo.getComponentName())) {
            // 完整性校验:用解压后的 index bundle (即最终落盘文件)算hash
            String expectedHash = localBundleInfo.getBundleHash();
            // The hash check runs only when info.json declares both a bundle hash and an index
            // file name; the digest covers the extracted index file, the same file that is later
            // copied into place.
            if (!TextUtils.isEmpty(expectedHash) && !TextUtils.isEmpty(localBundleInfo.getIndexFileName())) {
                File extractedBundle = new File(unzippedPath + File.separator + localBundleInfo.getIndexFileName());
                String actualHash = FileUtils.fileMd5(extractedBundle);
                // equalsIgnoreCase lets a declared hash in uppercase hex match fileMd5's lowercase
                // output; a missing index file gives "" from fileMd5 and so fails.
                if (!expectedHash.equalsIgnoreCase(actualHash)) {
                    RnLog.e("FileUtils processRnPackage: bundle 完整性校验失败,拒绝安装 expect=" + expectedHash + " actual=" + actualHash);
                    FileUtils.deleteFileAtPathSilently(unzippedPath);
                    return null;
                }
            }
            // componentName/versionName 不安全(非法字符、路径穿越片段如 ".."/"." 等)直接拒绝
            if (!BundleSecurity.isSafePathSegment(localBundleInfo.getComponentName())
                    || !BundleSecurity.isSafePathSegment(localBundleInfo.getVersionName())) {
                RnLog.e("FileUtils processRnPackage: 非法的 componentName/versionName，拒绝安装 componentName=" + localBundleInfo.getComponentName() + " versionName=" + localBundleInfo.getVersionName());
                FileUtils.deleteFileAtPathSilently(unzippedPath);
                return null;
            }
            info = localBundleInfo;
            // The source package is removed once accepted, since its contents now live in
            // unzippedPath.
            deleteFileOrFolderSilently(rnPackageFile);
            // E.g. componentName "home" gives filesDir/bundles_0.72.5/home, with app.json directly
            // inside it.
            String packageFolderPath = getPackageFolderPath(context, localBundleInfo.getComponentName());
            String packageAppJsonPath = appendPathComponent(packageFolderPath, PACKAGE_FILE_NAME);
            WorkFileManager.maybeCreateBundleFile(context, localBundleInfo.getComponentName(), localBundleInfo.getVersionName());

            String rnCodePath = packageFolderPath + File.separator + localBundleInfo.getVersionName();
            // Removes any earlier install of the same version, so files missing from the new
            // package do not survive next to it.
            if (fileAtPathExists(rnCodePath)) {
                deleteDirectoryAtPath(rnCodePath);
            }
            RnLog.d("FileUtils processRnPackage:" + unzippedPath + " " + rnCodePath);
            // Copies rather than moves, then removes the temporary folder on the next line.
            copyDirectoryContents(unzippedPath, rnCodePath);
            FileUtils.deleteFileAtPathSilently(unzippedPath);
            // Both marker files are written only after the copy has finished; code_rn.json at the
            // code root holds the key of the last installed package, and app.json holds it per
            // component.
            writeStringToFile(tagetFolderName, appendPathComponent(FileUtils.getRNCodePath(context), STATUS_FILE));
            // 每个RN都会维护一份配置
            writeStringToFile(tagetFolderName, packageAppJsonPath);
            return info;
        } else {
            // No info.json, or one without both names: both the extraction folder and the source
            // package are removed, and null reports the failure.
            FileUtils.deleteFileAtPathSilently(unzippedPath);
            deleteFileOrFolderSilently(rnPackageFile);
            return null;
        }
    }

    private static BundleInfo.Info readBundleConfig(String unzippedPath) {
        File configFile = new File(unzippedPath + File.separator + INFO_JSON);
        if (configFile.exists()) {
            return load(configFile.getAbsolutePath());
        }
        return null;
    }

    /**
     * Any read or parse failure yields an empty Info rather than null, so callers must check the
     * fields, as processRnPackage does.
     */
    private static BundleInfo.Info load(String path) {
        BundleInfo.Info info;
        try {
            String jsonStr = readFileToString(path);
            info = ReactUtils.fromJson(jsonStr, BundleInfo.Info.class);
        } catch (Exception e) {
            info = new BundleInfo.Info();
        }
        return info;
    }

    /**
     * Recursively copies the tree under fromPath into toPath, merging with existing content and
     * overwriting files of the same name; mkdir creates only the last level, so toPath's parent
     * must already exist, and each recursion creates its own level in turn.
     */
    public static void copyDirectoryContents(String fromPath, String toPath) throws IOException {
        File sourceDir = new File(fromPath);
        File targetDir = new File(toPath);
        if (!targetDir.exists()) {
            targetDir.mkdir();
        }
        File[] sourceFileArray = sourceDir.listFiles();
        for (File child : sourceFileArray) {
            if (child.isDirectory()) {
                copyDirectoryContents(appendPathComponent(fromPath, child.getName()), appendPathComponent(toPath, child.getName()));
            } else {
                File targetFile = new File(targetDir, child.getName());
                FileInputStream in = null;
                BufferedInputStream np = null;
                FileOutputStream out = null;
                FileChannel channel = null;
                FileLock lock = null;

                // 若为文件，则执行拷贝操作
                byte[] buf = new byte[WRITE_BUFFER_SIZE];
                int size = -1;
                try {

                    in = new FileInputStream(child);
                    np = new BufferedInputStream(in);
                    out = new FileOutputStream(targetFile);
                    channel = out.getChannel();
                    // Holds an exclusive lock on the output file for the whole copy, so another
                    // process locking the same file waits until this copy ends.
                    lock = channel.lock();

                    // Copies in WRITE_BUFFER_SIZE chunks until read reports end of file.
                    while ((size = np.read(buf)) > 0) {
                        out.write(buf, 0, size);
                    }
                } finally {
                    // The lock is released before the streams close; a close failure is only
                    // logged, so the remaining files are still copied.
                    if (lock != null) {
                        lock.release();
                    }
                    try {
                        if (in != null) {
                            in.close();
                        }
                        if (np != null) {
                            np.close();
                        }
                        if (out != null) {
                            out.close();
                        }
                    } catch (IOException e) {
                        RnLog.e(e.getMessage());
                    }
                }
            }
        }
    }

    /**
     * 8 KB copy buffer for copyDirectoryContents; as a static constant it is set when the class
     * loads, before any method that uses it runs.
     */
    private static final int WRITE_BUFFER_SIZE = 8 * 1024;

    /**
     * A null or non-existent path does nothing; otherwise the whole tree is removed.
     */
    public static void deleteDirectoryAtPath(String path) {
        if (path == null) {
            return;
        }
        File directory = new File(path);
        if (directory.exists()) {
            deleteFileOrFolderSilently(directory);
        }
    }

    public static void deleteFileAtPathSilently(String path) {
        File file = new File(path);
        deleteFileOrFolderSilently(file);
    }

    /**
     * Deletes depth-first because File.delete fails on a non-empty directory; failures on plain
     * child files are ignored, and only a directory or top-level path that cannot be deleted is
     * logged, which includes a path that did not exist.
     */
    private static void deleteFileOrFolderSilently(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteFileOrFolderSilently(child);
                } else {
                    child.delete();
                }
            }
        }
        if (!file.delete()) {
            RnLog.e("Error deleting file " + file.getName());
        }
    }

    /**
     * Root of all installed bundles, a fixed folder name under the app's files directory; it holds
     * the unzipped_ folders, code_rn.json and every component folder.
     */
    public static String getRNCodePath(Context context) {
        return appendPathComponent(context.getFilesDir().getAbsolutePath(), "bundles_0.72.5");
    }

    public static String getPackageFolderPath(Context context, String packageName) {
        String rnCodePath = getRNCodePath(context);
        String packageFolderPath = appendPathComponent(rnCodePath, packageName);
        return packageFolderPath;
    }

    public static boolean fileAtPathExists(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * Appends "\n" after every line read, so non-empty content always ends with a newline and
     * "\r\n" line endings come back as "\n"; an empty file gives "".
     */
    public static String readFileToString(String path) throws IOException {
        FileInputStream fileInputStream = null;
        BufferedReader reader = null;
        try {
            File file = new File(path);
            fileInputStream = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(fileInputStream));
            StringBuilder jsonString = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                jsonString.append(line).append("\n");
            }
            return jsonString.toString();
        } finally {
            if (reader != null) {
                reader.close();
            }
            if (fileInputStream != null) {
                fileInputStream.close();
            }
        }
    }

    /**
     * Returns the file's MD5 as 32 lowercase hex characters, or "" when the file is null or
     * missing or any read or digest error occurs, which is logged.
     */
    public static String fileMd5(File file) {
        if (file == null || !file.exists()) {
            return "";
        }

        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[8192];
        int len;

        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer)) != -1) {
                digest.update(buffer, 0, len);
            }

            // 摘要转十六进制字符串
            byte[] bytes = digest.digest();

            StringBuilder result = new StringBuilder(bytes.length * 2);
            for (byte by : bytes) {
                // Masking with 0xFF keeps negative bytes positive: byte -1 gives 255 and "ff"
                // rather than "ffffffff", and a one-digit value such as 0x0A gives "a", padded to
                // "0a" below.
                String tmp = Integer.toHexString(by & 0XFF);
                if (tmp.length() == 1) {
                    result.append('0');
                }
                result.append(tmp);
            }
            return result.toString();
        } catch (Exception e) {
            RnLog.e("fileMd5 error" + e.getMessage());
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
            }
        }
        return "";
    }

    /**
     * 不解压、不落盘,直接从包文件里读取 info.json 内容。
     * 支持两种包格式: zip(含 ZIP64) 与 7z。
     *
     * @param packageFile 整包文件
     * @return 解析出的 BundleInfo.Info(含 versionName/componentName), 失败返回 null
     */
    public static BundleInfo.Info peekInfoJson(File packageFile) {
        // Returns null for a missing file, an archive without a root info.json, or any read,
        // decode or parse error.
        if (packageFile == null || !packageFile.exists()) {
            return null;
        }
        try {
            // The format is chosen by header, not by extension; anything not recognised as 7z is
            // opened as zip, and a file that is neither throws and yields null.
            byte[] infoBytes = isSevenZ(packageFile)
                ? readEntryFrom7z(packageFile, INFO_JSON)
                : readEntryFromZip(packageFile, INFO_JSON);
            if (infoBytes == null) {
                return null;
            }
            return ReactUtils.fromJson(new String(infoBytes, "UTF-8"), BundleInfo.Info.class);
        } catch (Exception e) {
            RnLog.e("peekInfoJson error: " + e.getMessage());
            return null;
        }
    }

    /**
     * 从 zip(含 ZIP64)中读取指定条目字节。ZipFile 是随机访问读取。
     */
    private static byte[] readEntryFromZip(File zipFile, String entryName) throws IOException {
        ZipFile zf = null;
        InputStream in = null;
        try {
            // ZipFile reads the central directory, so getEntry finds the name directly without
            // scanning other entries; the name must match exactly, with no folder prefix.
            zf = new ZipFile(zipFile);
            ZipEntry entry = zf.getEntry(entryName);
            if (entry == null) {
                return null;
            }
            in = zf.getInputStream(entry);
            return readAll(in);
        } finally {
            if (in != null) {
                try { in.close(); } catch (IOException ignore) {}
            }
            if (zf != null) {
                try { zf.close(); } catch (IOException ignore) {}
            }
        }
    }

    /** 从 7z 中读取指定条目字节(顺序流式,找到目标 entry 即返回)。 */
    private static byte[] readEntryFrom7z(File archive, String entryName) throws IOException {
        SevenZFile sevenZ = null;
        try {
            sevenZ = new SevenZFile(archive);
            SevenZArchiveEntry entry;
            // 7z entries are walked in order; after getNextEntry, read returns only that entry's
            // bytes and -1 at its end. Returns null when no non-directory entry has exactly that
            // name.
            while ((entry = sevenZ.getNextEntry()) != null) {
                if (entry.isDirectory() || !entryName.equals(entry.getName())) {
                    continue;
                }
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int len;
                while ((len = sevenZ.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                return bos.toByteArray();
            }
            return null;
        } finally {
            if (sevenZ != null) {
                sevenZ.close();
            }
        }
    }

    /**
     * Reads the stream to its end into memory; the caller closes the stream.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        return bos.toByteArray();
    }

    /**
     * Both branches delete an existing targetPath before extracting, and both throw IOException
     * for any entry that would resolve outside it.
     */
    public static void extractPackage(File packageFile, String targetPath) throws IOException {
        // 仅支持 7z 与 zip(含 ZIP64)两种格式;优先走 7z,否则按 zip 解压(标准 zip
        // 与 ZIP64 均由 ZipInputStream 流式解析)。两者最终都解到 targetPath 下。
        if (isSevenZ(packageFile)) {
            RnLog.d("extractPackage: 检测到 7z 包,走 SevenZ 解压");
            sevenZExtract(packageFile, targetPath);
        } else {
            unzipFile(packageFile, targetPath);
        }
    }

    /**
     * 通过读取文件头 magic bytes 判断是否为 7z 包。
     */
    private static boolean isSevenZ(File file) {
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            byte[] header = new byte[SEVEN_Z_MAGIC.length];
            int read = in.read(header);
            // A file shorter than the signature cannot match; a read error is also treated as not
            // 7z, which sends the file down the zip path.
            if (read < SEVEN_Z_MAGIC.length) {
                return false;
            }
            for (int i = 0; i < SEVEN_Z_MAGIC.length; i++) {
                if (header[i] != SEVEN_Z_MAGIC[i]) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }
    }

    /**
     * 用 commons-compress 解 7z 包到指定目录。
     *
     * 输出目录结构:与 zip 路径保持一致,所有 entry 的相对路径都会被解到 outputPath 下的同名相对路径。
     */
    public static void sevenZExtract(File archive, String outputPath) throws IOException {
        File targetDir = new File(outputPath);
        if (targetDir.exists()) {
            deleteFileOrFolderSilently(targetDir);
        }
        targetDir.mkdirs();
        SevenZFile sevenZ = null;
        try {
            sevenZ = new SevenZFile(archive);
            byte[] buffer = new byte[8192];
            SevenZArchiveEntry entry;
            while ((entry = sevenZ.getNextEntry()) != null) {
                // resolveZipEntry throws when the entry name leads outside targetDir, e.g. "../x",
                // which aborts the whole extraction.
                File entryFile = BundleSecurity.resolveZipEntry(targetDir, entry.getName());
                if (entry.isDirectory()) {
                    entryFile.mkdirs();
                    continue;
                }
                // Parents are created here because an archive may list a file before, or without,
                // an entry for its folder.
                File parentFile = entryFile.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(entryFile);
                    int len;
                    while ((len = sevenZ.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }
            }
        } finally {
            if (sevenZ != null) {
                sevenZ.close();
            }
        }
    }

    public static void unzipFile(File packageFile, String targetPath) throws IOException {
        FileInputStream fis = null;
        ZipInputStream zis = null;
        BufferedInputStream buffIs = null;

        try {
            fis = new FileInputStream(packageFile);
            buffIs = new BufferedInputStream(fis);
            zis = new ZipInputStream(buffIs);

            File targetDir = new File(targetPath);
            if (targetDir.exists()) {
                deleteFileOrFolderSilently(targetDir);
            }
            targetDir.mkdirs(); // 确保目标目录存在

            byte[] buffer = new byte[8192];
            ZipEntry zipEntry = null;
            // Entries arrive in stream order; after getNextEntry, zis.read returns only the
            // current entry's bytes and -1 at its end.
            while ((zipEntry = zis.getNextEntry()) != null) {
                File entryFile = BundleSecurity.resolveZipEntry(targetDir, zipEntry.getName());
                if (zipEntry.isDirectory()) {
                    // 创建目录
                    entryFile.mkdirs();
                } else {
                    // 创建文件的父目录
                    File parentDir = entryFile.getParentFile();
                    // Created on demand because a file entry may come before, or without, an entry
                    // for its folder.
                    if (!parentDir.exists()) {
                        parentDir.mkdirs();
                    }

                    // 写入文件内容
                    FileOutputStream fos = new FileOutputStream(entryFile);
                    try {
                        int len;
                        while ((len = zis.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                        }
                    } finally {
                        fos.close();
                    }
                }

                // 设置文件修改时间
                long time = zipEntry.getTime();
                if (time > 0) {
                    entryFile.setLastModified(time);
                }
            }
        } finally {
            try {
                if (zis != null) zis.close();
                if (buffIs != null) buffIs.close();
                if (fis != null) fis.close();
            } catch (IOException e) {
                RnLog.e(e.getMessage());
            }
        }
    }

    /**
     * PrintWriter(String) creates or truncates the file, so afterwards it holds exactly str,
     * encoded in the platform default charset.
     */
    public static void writeStringToFile(String str, String filePath) throws IOException {
        PrintWriter out = null;
        try {
            out = new PrintWriter(filePath);
            out.print(str);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }
}
