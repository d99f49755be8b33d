/*
 * Stands in for CC's IComponentCallback (com.billy.cc, not served).
 */
package com.billy.cc.core.component;

public interface IComponentCallback {

    void onResult(CC cc, CCResult result);
}
