package com.eldaza.rnpatch.core;

/**
 * 补丁无法应用（hash 不符、包不完整等）
 */
public class PatchException extends Exception {
    public PatchException(String message) {
        super(message);
    }
}
