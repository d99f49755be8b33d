package com.eldaza.chezhubang.base.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ValueUtils {

    /** value rounded half up to scale decimals, e.g. (12.345, 2) gives "12.35". */
    public static String getPercent(double value, int scale) {
        return new BigDecimal(Double.toString(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    public static String getPercent(float value, int scale) {
        return new BigDecimal(Float.toString(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** "¥" and the price, the sign smaller than the number. */
    public static CharSequence onFormatPriceWithRichText(String price) {
        SpannableStringBuilder builder = new SpannableStringBuilder("¥");
        builder.setSpan(new RelativeSizeSpan(0.6f), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(TextUtils.isEmpty(price) ? "--" : price);
        return builder;
    }

    /** As onFormatPriceWithRichText, followed by the smaller unit "/度". */
    public static CharSequence onFormatPriceWithRichTextWithSuffix(String price) {
        SpannableStringBuilder builder = (SpannableStringBuilder) onFormatPriceWithRichText(price);
        int start = builder.length();
        builder.append("/度");
        builder.setSpan(new RelativeSizeSpan(0.6f), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /** "¥" and the price, "--" where there is none. */
    public static String onFormatPrice(String price) {
        return "¥" + (TextUtils.isEmpty(price) ? "--" : price);
    }
}
