package com.eldaza.chezhubang.base.viewpush;

/**
 * Whether the in-app push rules should be offered the next page event; the scan screen asks for
 * it while its last scan went wrong.
 */
public class MaybeTrigger {

    private static volatile boolean needTrigger;

    public static void needTrigger(boolean need) {
        needTrigger = need;
    }
}
