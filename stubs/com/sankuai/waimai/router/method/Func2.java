/*
 * Stands in for WMRouter's two-argument method interface (WMRouter is not served): a service
 * method that the router hands two values and that returns one.
 */
package com.sankuai.waimai.router.method;

public interface Func2<T1, T2, R> {
    R call(T1 t1, T2 t2);
}
