package com.eldaza.charge.service_user.call;

/**
 * Told when a user signs in or out, or goes on as a visitor without signing in.
 */
public interface OnLoginStateChangeListener {

    void onLoginSuccessListener();

    void onLoginOutListener();

    void onLoginVisitListener();
}
