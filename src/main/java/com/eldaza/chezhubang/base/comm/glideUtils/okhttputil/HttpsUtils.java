package com.eldaza.chezhubang.base.comm.glideUtils.okhttputil;

/** The image loader's HTTPS set-up; HTTPSUtils builds its client under this class's lock. */
public final class HttpsUtils {

    private HttpsUtils() {
    }
}
