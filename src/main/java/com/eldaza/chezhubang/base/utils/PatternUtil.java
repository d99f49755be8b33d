package com.eldaza.chezhubang.base.utils;

import java.util.regex.Pattern;

public class PatternUtil {

    private static final Pattern CAR_NUMBER = Pattern.compile(
            "^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼使领][A-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]$");

    /** Whether the text is a plate number: province, city letter, then 5 (or 6 for new energy) letters and digits. */
    public static boolean matchCarNumber(String carNumber) {
        return carNumber != null && CAR_NUMBER.matcher(carNumber).matches();
    }
}
