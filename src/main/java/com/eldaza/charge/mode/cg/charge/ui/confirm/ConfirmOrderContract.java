package com.eldaza.charge.mode.cg.charge.ui.confirm;

/**
 * The order-confirmation screen's contract; the start-error page holds its presenter type.
 */
public interface ConfirmOrderContract {

    interface Presenter {
    }
}
