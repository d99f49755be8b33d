package com.eldaza.chezhubang.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** The value with this many decimals, rounded half up: getPercent(20.0, 2) is "20.00". */
    public static String getPercent(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** A duration in seconds as hours and minutes, e.g. 3900 gives "1小时5分钟", 300 gives "5分钟". */
    public static String formatTimeS(long seconds) {
        long hours = seconds / 3600;
        long minutes = seconds % 3600 / 60;
        return hours > 0 ? hours + "小时" + minutes + "分钟" : minutes + "分钟";
    }
}
