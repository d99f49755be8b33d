/* Stand-in for CC's interceptor (see CC): a global interceptor sees each call before its component. */
package com.billy.cc.core.component;

public interface ICCInterceptor {
    CCResult intercept(Chain chain);
}
