package com.eldaza.chezhubang.base.config;

/**
 * Set while a sign-out sends the user to login; each exit from the login screen resets it.
 */
public class LogoutControl {
    public static boolean logout;
}
