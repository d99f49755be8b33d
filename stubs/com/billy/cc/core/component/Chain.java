/* Stand-in for CC's interceptor chain (see CC): proceed() runs the next interceptor, then the component. */
package com.billy.cc.core.component;

import java.util.List;

public class Chain {
    private final CC cc;
    private final List<ICCInterceptor> interceptors;
    private final int index;

    Chain(CC cc, List<ICCInterceptor> interceptors, int index) {
        this.cc = cc;
        this.interceptors = interceptors;
        this.index = index;
    }

    public CC getCC() {
        return cc;
    }

    public CCResult proceed() {
        if (index < interceptors.size()) {
            return interceptors.get(index).intercept(new Chain(cc, interceptors, index + 1));
        }
        return cc.callComponent();
    }
}
