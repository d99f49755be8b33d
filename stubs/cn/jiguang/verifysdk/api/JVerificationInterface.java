/*
 * Stand-in for JVerification's one-click login (a carrier sign-in service, not served here): no
 * carrier network is ever available, so the app falls back to its own SMS login.
 */
package cn.jiguang.verifysdk.api;

import android.content.Context;

public class JVerificationInterface {

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    /** Answers at once with a failure code (never 6000, which would carry a token). */
    public static void loginAuth(Context context, int timeoutMs, VerifyListener listener) {
        listener.onResult(6002, "one-click login is not available", "", null);
    }
}
