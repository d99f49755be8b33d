/*
 * Stand-in for Linphone's Config (see Factory): the "[section] key=value" rc files, the factory
 * file first and the user's file over it.
 */
package org.linphone.core;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public class Config {
    private final Map<String, String> values = new HashMap<>();

    Config(String path, String factoryPath) {
        read(factoryPath);
        read(path);
    }

    private void read(String path) {
        if (path == null || !new File(path).isFile()) return;
        try {
            String section = "";
            for (String line : Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
                line = line.trim();
                if (line.startsWith("[") && line.endsWith("]")) {
                    section = line.substring(1, line.length() - 1);
                } else if (line.contains("=") && !line.startsWith("#")) {
                    int eq = line.indexOf('=');
                    values.put(section + "/" + line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getString(String section, String key, String defaultValue) {
        return values.getOrDefault(section + "/" + key, defaultValue);
    }

    public boolean getBool(String section, String key, boolean defaultValue) {
        String value = values.get(section + "/" + key);
        return value == null ? defaultValue : !value.equals("0");
    }
}
