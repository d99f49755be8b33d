package com.eldaza.chezhubang.base.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Keeps an EditText to at most maxLength characters and shows "count/maxLength" in a counter view.
 */
public class CharacterNumberTextWatcher implements TextWatcher {

    private final EditText editText;
    private final TextView counter;
    private final int maxLength;
    private EditCharacterNumChangeListen listener;

    public CharacterNumberTextWatcher(EditText editText, TextView counter, int maxLength) {
        this.editText = editText;
        this.counter = counter;
        this.maxLength = maxLength;
        counter.setText(editText.length() + "/" + maxLength);
    }

    public void setListener(EditCharacterNumChangeListen listener) {
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            s.delete(maxLength, s.length());
            return;
        }
        counter.setText(s.length() + "/" + maxLength);
        if (listener != null) listener.onTextChanged(s);
    }

    public interface EditCharacterNumChangeListen {
        void onTextChanged(CharSequence text);
    }
}
