package com.eldaza.chezhubang.base.utils;

import com.tencent.mmkv.MMKV;

/** Whether this is the app's first launch since install. */
public class IsFirstOpenAppManager {

    private static MMKV kv() {
        return MMKV.mmkvWithID("older_app");
    }

    public static boolean checkIsFirstOpen() {
        return !kv().decodeBool("appOpened", false);
    }

    public static void saveFirstOpen() {
        kv().encode("appOpened", true);
    }
}
