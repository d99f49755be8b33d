package com.eldaza.chezhubang.base.base;

/**
 * The view side of an MVP pair: the presenter drives it through these calls.
 */
public interface BaseView<P> {

    void setPresenter(P presenter);

    boolean isActive();

    void showErrorMsg(String message);

    void showLoading(String message);

    void showLoading(String message, boolean cancelable);

    void showToast(String message);

    void hideLoading();
}
