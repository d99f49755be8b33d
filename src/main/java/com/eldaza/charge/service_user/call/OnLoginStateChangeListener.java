package com.eldaza.charge.service_user.call;

/**
 * Told when a user signs in or out.
 */
public interface OnLoginStateChangeListener {

    void onLoginSuccessListener();

    void onLoginOutListener();
}
