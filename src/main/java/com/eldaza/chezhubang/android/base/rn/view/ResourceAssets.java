/*
 * Process-wide index from resource base names to file URLs. It is filled by scanning the drawable*
 * and raw folders that sit beside a given file, and queried by reducing a key to its bare name.
 * The map is static and shared, so entries from several register calls accumulate until clear is
 * called.
 */
package com.eldaza.chezhubang.android.base.rn.view;

import java.io.File;
import java.io.FileFilter;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ResourceAssets {

    private static final Map<String, String> sSourceMap = new ConcurrentHashMap<>();

    public static void register(String resourcesFile) {
        File file = new File(resourcesFile);
        File rootFile = file.getParentFile();
        if (rootFile == null || !rootFile.isDirectory()) {
            return;
        }
        File[] resourceDirs = rootFile.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                return pathname != null && (pathname.getName().startsWith("drawable") || pathname.getName().equals("raw"))
                        && pathname.isDirectory();
            }
        });
        if (resourceDirs == null) {
            return;
        }
        for (File resourceDir : resourceDirs) {
            String resourcePath = resourceDir.getAbsolutePath();
            String[] entries = resourceDir.list();
            if (entries == null) {
                continue;
            }
            for (String entry : entries) {
                int index = entry.lastIndexOf('.');
                // Only the last extension is dropped, and a name starting with a dot is kept
                // whole: "icon.png" gives "icon", "a.b.png" gives "a.b" and ".nomedia" stays as it
                // is. When the same name appears in several folders, a later put replaces the
                // earlier entry.
                String key = index > 0 ? entry.substring(0, index) : entry;
                sSourceMap.put(key, "file://" + resourcePath + File.separator + entry);
            }
        }
    }

    public static void clear() {
        sSourceMap.clear();
    }

    public static String findResource(String key) {
        String resource = key;
        // For "assets/img/icon.png", the extension is cut first, giving "assets/img/icon", and
        // then the path, giving "icon". A null key throws NullPointerException.
        if (key.contains(".")) {
            resource = key.substring(0, key.lastIndexOf("."));
        }
        if (resource.contains("/")) {
            resource = resource.substring(resource.lastIndexOf("/") + 1);
        }
        return sSourceMap.get(resource);
    }
}
