/*
 * Stands in for WMRouter's four-argument method interface (WMRouter is not served): a service
 * method that the router hands four values and that returns one.
 */
package com.sankuai.waimai.router.method;

public interface Func4<T1, T2, T3, T4, R> {
    R call(T1 t1, T2 t2, T3 t3, T4 t4);
}
