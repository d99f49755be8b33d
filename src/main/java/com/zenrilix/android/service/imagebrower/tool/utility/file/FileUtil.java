package com.zenrilix.android.service.imagebrower.tool.utility.file;

import java.io.File;

/** File helpers. */
public final class FileUtil {

    private FileUtil() {
    }

    /** Deletes everything inside dir, folders included, and keeps dir itself. */
    public static boolean deleteAllInDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return dir != null && !dir.isFile();
        }
        boolean deleted = true;
        for (File file : files) {
            if (file.isDirectory()) {
                deleted &= deleteAllInDir(file);
            }
            deleted &= file.delete();
        }
        return deleted;
    }
}
