/*
 * Stands in for RxPermissions 1.x's Permission (com.github.tbruyelle:rxpermissions, JitPack only):
 * one permission's name and whether it was granted.
 */
package com.tbruyelle.rxpermissions;

public class Permission {

    public final String name;
    public final boolean granted;

    public Permission(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
