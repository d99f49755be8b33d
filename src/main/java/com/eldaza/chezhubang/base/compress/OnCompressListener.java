package com.eldaza.chezhubang.base.compress;

import java.io.File;

/**
 * Hears how one Luban compression goes, on the main thread.
 */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
