package com.eldaza.charge.mode.cg.charge.widget.dialog.inputcarnumber;

/**
 * A plate number in the history list, and whether it is the one chosen.
 */
public class CheckedCarNumber {
    private String carNumber;
    private boolean checked;

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
