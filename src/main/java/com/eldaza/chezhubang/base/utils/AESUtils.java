package com.eldaza.chezhubang.base.utils;

import java.security.GeneralSecurityException;

/**
 * AES decryption of the values that the older backend sends encrypted (the customer-service
 * account and password). The cipher's key is not part of this build (its callers pass a
 * placeholder), so the values stay hidden: decrypt always fails.
 */
public class AESUtils {

    public static String decrypt(String data, String key) throws GeneralSecurityException {
        throw new GeneralSecurityException("no AES key in this build; the value stays encrypted");
    }
}
