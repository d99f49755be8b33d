package com.eldaza.charge.mode.cg.charge.widget.dialog.inputcarnumber;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.List;

/**
 * The plate number input: a plate field, the "set as default" box of the car certification, and
 * cancel, clear and confirm buttons that the owner's InputActionCallBack handles.
 */
public class InputAppCarDialog extends DialogFragment {
    private final String initialText;
    private InputActionCallBack callBack;
    private EditText input;
    private CheckBox defaultBox;
    private boolean carCertifyVisible;

    /** carNumbers and showHistory name the plates already bound; this form lists none of them. */
    public InputAppCarDialog(List<CheckedCarNumber> carNumbers, String text, boolean showHistory) {
        this.initialText = text;
    }

    public InputAppCarDialog setInputActionCallBack(InputActionCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    /** Shows the "set as default" box (the car certification's plate list). */
    public void setCarCertifyVisible() {
        carCertifyVisible = true;
        if (defaultBox != null) defaultBox.setVisibility(View.VISIBLE);
    }

    /** The plate typed so far, upper case. */
    public String getText() {
        return input == null ? null : input.getText().toString().trim().toUpperCase();
    }

    public void clearText() {
        input.setText("");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        input = new EditText(requireContext());
        input.setHint("请输入车牌号");
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), new InputFilter.AllCaps()});
        input.setText(initialText);
        root.addView(input);
        defaultBox = new CheckBox(requireContext());
        defaultBox.setText("设为默认车牌");
        defaultBox.setVisibility(carCertifyVisible ? View.VISIBLE : View.GONE);
        defaultBox.setOnCheckedChangeListener((box, checked) -> callBack.onDefaultCarNum(checked));
        root.addView(defaultBox);
        LinearLayout buttons = new LinearLayout(requireContext());
        buttons.addView(button("取消", v -> callBack.onDismiss()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button("清空", v -> callBack.onClearText()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(button("确定", v -> callBack.onSubmit()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);
        return root;
    }

    private Button button(String text, View.OnClickListener listener) {
        Button button = new Button(requireContext());
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}
