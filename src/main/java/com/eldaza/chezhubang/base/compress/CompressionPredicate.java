package com.eldaza.chezhubang.base.compress;

/**
 * Decides whether Luban compresses the image at this path.
 */
public interface CompressionPredicate {
    boolean apply(String path);
}
