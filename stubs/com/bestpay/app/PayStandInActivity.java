/*
 * Stand-in for the BestPay (翼支付) SDK's pay screen: the billing service is not served here, so
 * the screen closes at once with RESULT_CANCELED (not paid), handing back the order it was given.
 */
package com.bestpay.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayStandInActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("result", "cancel");
        data.putExtra(PaymentTask.EXTRA_ORDER, getIntent().getStringExtra(PaymentTask.EXTRA_ORDER));
        setResult(RESULT_CANCELED, data);
        finish();
    }
}
