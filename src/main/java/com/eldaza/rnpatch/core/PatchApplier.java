package com.eldaza.rnpatch.core;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * 目录补丁：补丁是一个 zip，manifest.json 描述补丁，files/ 下是新增或改动的文件（相对 bundle 目录）。
 * 先校验旧目录入口文件的 md5，再把旧目录拷到新目录、写入改动、删掉 manifest 列出的文件，最后校验新入口文件的 md5。
 * 入口文件名取自各目录的 info.json（indexFileName）。失败时新目录被删除。
 */
public class PatchApplier {

    public static ChangeManifest apply(File oldDir, File patchFile, File newDir,
                                       String expectedOldHash, String expectedNewHash) throws PatchException {
        checkHash(oldDir, expectedOldHash, "base");
        try {
            deleteRecursively(newDir);
            copyDir(oldDir, newDir);
            ChangeManifest manifest = null;
            String base = newDir.getCanonicalPath() + File.separator;
            try (ZipInputStream zis = new ZipInputStream(new FileInputStream(patchFile))) {
                ZipEntry entry;
                while ((entry = zis.getNextEntry()) != null) {
                    if (entry.getName().equals("manifest.json")) {
                        manifest = new Gson().fromJson(new String(readAll(zis), StandardCharsets.UTF_8), ChangeManifest.class);
                    } else if (entry.getName().startsWith("files/") && !entry.isDirectory()) {
                        File target = new File(newDir, entry.getName().substring("files/".length()));
                        if (!target.getCanonicalPath().startsWith(base)) {
                            throw new PatchException("非法路径 " + entry.getName());
                        }
                        target.getParentFile().mkdirs();
                        try (OutputStream out = new FileOutputStream(target)) {
                            out.write(readAll(zis));
                        }
                    }
                }
            }
            if (manifest == null) {
                throw new PatchException("补丁缺少 manifest.json");
            }
            if (manifest.deleted != null) {
                for (String path : manifest.deleted) {
                    File target = new File(newDir, path);
                    if (target.getCanonicalPath().startsWith(base)) {
                        deleteRecursively(target);
                    }
                }
            }
            checkHash(newDir, expectedNewHash, "target");
            return manifest;
        } catch (PatchException e) {
            deleteRecursively(newDir);
            throw e;
        } catch (Exception e) {
            deleteRecursively(newDir);
            throw new PatchException("补丁应用失败 " + e);
        }
    }

    /**
     * expected 为空时不校验
     */
    private static void checkHash(File dir, String expected, String which) throws PatchException {
        if (expected == null || expected.isEmpty()) {
            return;
        }
        String actual;
        try {
            String info = new String(readAll(new FileInputStream(new File(dir, "info.json"))), StandardCharsets.UTF_8);
            actual = md5(new File(dir, new JSONObject(info).getString("indexFileName")));
        } catch (Exception e) {
            throw new PatchException(which + " 目录不可读 " + e);
        }
        if (!expected.equalsIgnoreCase(actual)) {
            throw new PatchException(which + " hash 不符 expect=" + expected + " actual=" + actual);
        }
    }

    private static String md5(File file) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(readAll(new FileInputStream(file)));
        StringBuilder sb = new StringBuilder();
        for (byte b : digest) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int len;
        while ((len = in.read(buffer)) != -1) {
            bos.write(buffer, 0, len);
        }
        if (!(in instanceof ZipInputStream)) {
            in.close();
        }
        return bos.toByteArray();
    }

    private static void copyDir(File from, File to) throws IOException {
        to.mkdirs();
        File[] children = from.listFiles();
        if (children == null) {
            throw new IOException("旧目录不存在 " + from);
        }
        for (File child : children) {
            File target = new File(to, child.getName());
            if (child.isDirectory()) {
                copyDir(child, target);
            } else {
                try (OutputStream out = new FileOutputStream(target)) {
                    out.write(readAll(new FileInputStream(child)));
                }
            }
        }
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
