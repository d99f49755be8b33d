/*
 * Stand-in for the BestPay (翼支付) SDK's PaymentTask (no public coordinate; a billing service that
 * is not served here). pay() opens the SDK's pay screen for a result, as the SDK does; that screen
 * (PayStandInActivity) answers "not paid": the payment comes back cancelled.
 */
package com.bestpay.app;

import android.app.Activity;
import android.content.Intent;

public class PaymentTask {
    static final String EXTRA_ORDER = "order";
    private static final int REQUEST_CODE = 1000;
    private final Activity activity;

    public PaymentTask(Activity activity) {
        this.activity = activity;
    }

    public void pay(String orderParams, String license) {
        Intent intent = new Intent(activity, PayStandInActivity.class);
        intent.putExtra(EXTRA_ORDER, orderParams);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
