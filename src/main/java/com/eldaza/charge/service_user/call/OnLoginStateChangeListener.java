package com.eldaza.charge.service_user.call;

/**
 * Told when a user signs in or out.
 */
public interface OnLoginStateChangeListener {

    void onLoginSuccessListener();

    void onLoginOutListener();

    /** Signed in as a guest (the consent's guest mode). */
    default void onLoginVisitListener() {
    }
}
