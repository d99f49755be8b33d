package com.eldaza.charge.mode.cg.user.ui.carcertificat;

/** Receives the plate typed on the plate keyboard. */
public interface PlateNumberInputCallBack {
    void onTextInput(String text);
}
