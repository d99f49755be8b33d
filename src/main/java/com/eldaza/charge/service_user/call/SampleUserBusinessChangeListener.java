package com.eldaza.charge.service_user.call;

/**
 * Told when the user's charge or fuel preferences change; override what you need.
 */
public class SampleUserBusinessChangeListener {

    public void onChargeTypeChange() {
    }

    public void onOilTypeChange() {
    }
}
