package cn.zenbedex.mobrisk.request;

import cn.zenbedex.mobrisk.TDRiskOption;

public class OptionStub {

    /**
     * This is deliberately empty. Calling it leaves the option unchanged.
     */
    public static void apply(TDRiskOption option) {
        // stub method do nothing
    }
}
