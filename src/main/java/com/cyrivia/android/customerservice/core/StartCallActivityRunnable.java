/*
 * Runnable that opens CallActivity with the call parameters passed in as intent extras, so it can
 * be posted to a Handler or run directly.
 */
package com.cyrivia.android.customerservice.core;

import android.content.Context;
import android.content.Intent;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInspect;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.cyrivia.android.customerservice.CallActivity;

@NBSInstrumented
public class StartCallActivityRunnable implements Runnable {

    public transient NBSRunnableInspect nbsHandler = new NBSRunnableInspect();

    private final Context context;

    private final int logoRes;
    private final String account;
    private final String password;
    private final String domain;
    private final String number;
    private final String fromNumber;

    /**
     * All values are captured at construction; changing the source values afterwards does not
     * affect the launched intent.
     */
    public StartCallActivityRunnable(Context context, int logoRes, String account, String password, String domain, String number, String fromNumber) {
        this.context = context;
        this.logoRes = logoRes;
        this.account = account;
        this.password = password;
        this.domain = domain;
        this.number = number;
        this.fromNumber = fromNumber;
    }

    @Override
    public void run() {
        NBSRunnableInstrumentation.preRunMethod(this);
        // The extras use CallActivity's own key constants, so CallActivity reads them back under
        // the same names.
        Intent intent = new Intent(context, CallActivity.class);
        intent.putExtra(CallActivity.EXTRA_KEY_LOGO_RES, logoRes);
        intent.putExtra(CallActivity.EXTRA_KEY_ACCOUNT, account);
        intent.putExtra(CallActivity.EXTRA_KEY_PASSWORD, password);
        intent.putExtra(CallActivity.EXTRA_KEY_DOMAIN, domain);
        intent.putExtra(CallActivity.EXTRA_KEY_NUMBER, number);
        intent.putExtra(CallActivity.EXTRA_KEY_FROM_NUMBER, fromNumber);
        // Launches with the stored context and no added intent flags.
        context.startActivity(intent);
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
