package com.eldaza.charge.mode.cg.charge.widget.dialog.inputcarnumber;

/**
 * What the plate input dialog's buttons ask of its owner.
 */
public interface InputActionCallBack {

    void onDismiss();

    void onSubmit();

    void onClearText();

    /** The "set as default" box was ticked or cleared. */
    void onDefaultCarNum(boolean isDefault);

    void onDeleteCarNum(String carNum);
}
