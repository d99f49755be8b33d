/*
 * Process-wide entry point for placing a customer-service call. call builds a
 * FloatingWindowManager configured with the same runnable that opens the call screen, then runs
 * that runnable at once on the caller's thread.
 */
package com.cyrivia.android.customerservice;

import android.content.Context;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSRunnableInstrumentation;
import com.cyrivia.android.customerservice.core.StartCallActivityRunnable;
import com.cyrivia.android.customerservice.floating.FloatingWindowManager;
import com.cyrivia.android.customerservice.utils.LogReport;

@NBSInstrumented
public class CustomerService {

    /**
     * volatile so other threads see a fully constructed instance under the double-checked locking
     * below.
     */
    private static volatile CustomerService instance;

    private CustomerService() {
    }

    public void setLogReport(LogReport.Report report) {
        LogReport.setReport(report);
    }

    public static CustomerService getInstance() {
        if (instance == null) {
            // The second null check stops two threads that both passed the first one from creating
            // two instances.
            synchronized (CustomerService.class) {
                if (instance == null) {
                    instance = new CustomerService();
                }
            }
        }
        return instance;
    }

    public void call(Context context, int logoRes, String account, String password, String domain, String number, String fromNumber) {
        NBSRunnableInstrumentation.preRunMethod(this);
        FloatingWindowManager floatingWindowManager = new FloatingWindowManager();

        // The runnable carries every call argument, so the floating window and this direct launch
        // open the call screen with the same values.
        Runnable runnable = new StartCallActivityRunnable(context, logoRes, account, password, domain, number, fromNumber);
        floatingWindowManager.config(context, runnable);
        runnable.run();
        NBSRunnableInstrumentation.sufRunMethod(this);
    }
}
