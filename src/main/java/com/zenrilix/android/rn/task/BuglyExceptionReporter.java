package com.zenrilix.android.rn.task;

import com.eldaza.chezhubang.android.base.rn.core.reporter.ExceptionReporter;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * Hands the errors the RN container reports to Bugly.
 */
public class BuglyExceptionReporter implements ExceptionReporter {
    @Override
    public void report(Throwable e) {
        CrashReport.postCatchedException(e);
    }
}
