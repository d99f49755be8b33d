package com.eldaza.chezhubang.base.widget;

import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;

/**
 * Makes an EditText take a price: digits with at most one point and two decimals.
 */
public class PriceEditTextSetting {

    public static void setConfig(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{(source, start, end, dest, dstart, dend) -> {
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length());
            return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
        }});
    }
}
