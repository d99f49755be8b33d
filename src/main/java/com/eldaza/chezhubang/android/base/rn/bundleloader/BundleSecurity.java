package com.eldaza.chezhubang.android.base.rn.bundleloader;

import java.io.File;
import java.io.IOException;
import java.util.regex.Pattern;

/**
 * Hardening helpers for bundle file-system operations (zip-slip + path traversal).
 */
public final class BundleSecurity {

    private static final Pattern SAFE_SEGMENT = Pattern.compile("^[A-Za-z0-9_.\\-]+$");

    private BundleSecurity() {
    }

    /**
     * Whether a string is a safe single path segment (componentName/versionName): only letters,
     * digits, '.', '-', '_' and no '.'/'..' dir names.
     */
    public static boolean isSafePathSegment(String seg) {
        if (seg == null || seg.isEmpty()) {
            return false;
        }
        if (".".equals(seg) || "..".equals(seg)) {
            return false;
        }
        if (seg.indexOf('/') >= 0 || seg.indexOf('\\') >= 0) {
            return false;
        }
        return SAFE_SEGMENT.matcher(seg).matches();
    }

    /**
     * Resolve {@code entryName} against {@code rootDir}. If the resolved path escapes
     * {@code rootDir} (zip-slip path traversal like "../"), throw IOException.
     */
    public static File resolveZipEntry(File rootDir, String entryName) throws IOException {
        File target = new File(rootDir, entryName);
        String base = rootDir.getCanonicalPath();
        String resolved = target.getCanonicalPath();
        if (!resolved.equals(base) && !resolved.startsWith(base + File.separator)) {
            throw new IOException("Blocked zip-slip path traversal in bundle entry: " + entryName);
        }
        return target;
    }
}
