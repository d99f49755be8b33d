package com.eldaza.chezhubang.base.utils;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** A duration in seconds as hours and minutes, e.g. 3900 gives "1小时5分钟", 300 gives "5分钟". */
    public static String formatTimeS(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        return hours > 0 ? hours + "小时" + minutes + "分钟" : minutes + "分钟";
    }
}
