package com.eldaza.chezhubang.base.base;

/** What a loading indicator shows. */
public interface ILoading {

    void showErrorMsg(String message);

    void hideLoading();

    void showLoading(String message);

    void showLoading(String message, boolean cancelable);
}
