/*
 * Stand-in for the UnionPay (云闪付) control's entry (not served; a billing service): startPay
 * opens the control's pay screen for a result, as the control does; that screen answers
 * "cancel" (not paid).
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {
    static final int REQUEST_CODE = 10;

    public static int startPay(Activity activity, String spId, String sysProvider, String tn, String mode) {
        Intent intent = new Intent(activity, UPPayStandInActivity.class);
        intent.putExtra("tn", tn);
        activity.startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
