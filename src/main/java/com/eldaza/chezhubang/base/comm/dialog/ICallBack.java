package com.eldaza.chezhubang.base.comm.dialog;

/** What a dialog's buttons call back. */
public interface ICallBack {

    interface OneCallBack {
        void clickCenter();
    }

    interface TwoCallBack {
        void clickLeft();

        void clickRight();
    }
}
