package com.eldaza.chezhubang.base.utils;

import java.util.regex.Pattern;

/** Checks of the invoice form's fields. */
public class InvoiceRegexUtils {

    private static final Pattern SPECIAL = Pattern.compile("[`~!@#$%^&*+=|{}':;\",\\[\\].<>/?\\\\！￥…—【】‘；：”“’。，、？]");
    /** A taxpayer number: 15, 17, 18 or 20 digits and capital letters. */
    private static final Pattern PAYER_NUMBER = Pattern.compile("[0-9A-Z]{15}|[0-9A-Z]{17,18}|[0-9A-Z]{20}");
    /** A mobile number, or a landline with an optional area code and extension. */
    private static final Pattern PHONE = Pattern.compile("1\\d{10}|(0\\d{2,3}-?)?\\d{7,8}(-\\d{1,6})?");
    private static final Pattern EMAIL = Pattern.compile("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");

    public static boolean isContainSpecialchar(String text) {
        return SPECIAL.matcher(text).find();
    }

    public static boolean isPayerNumber(String text) {
        return PAYER_NUMBER.matcher(text).matches();
    }

    public static boolean isPhone(String text) {
        return PHONE.matcher(text).matches();
    }

    public static boolean isEmail(String text) {
        return EMAIL.matcher(text).matches();
    }
}
