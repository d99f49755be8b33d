package com.eldaza.charge.mode.cg.user.ui.carcertificat;

/** One key of the plate keyboard. */
public class PlateNumberInputString {
    public String string;
}
