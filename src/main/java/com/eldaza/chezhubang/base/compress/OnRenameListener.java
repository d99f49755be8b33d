package com.eldaza.chezhubang.base.compress;

/**
 * Names the file that Luban writes for the image at this path.
 */
public interface OnRenameListener {
    String rename(String filePath);
}
