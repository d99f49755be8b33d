package com.eldaza.rnpatch.core;

import java.util.List;

/**
 * 补丁包里的 manifest.json：格式版本、源版本与要删除的相对路径
 */
public class ChangeManifest {
    public int formatVersion;
    public String from;
    public List<String> deleted;
}
