/* Stand-in for WMRouter's two-argument method provider (see Router): what a router method hands back. */
package com.sankuai.waimai.router.method;

public interface Func2<T1, T2, R> {
    R call(T1 t1, T2 t2);
}
