package com.eldaza.chezhubang.base.entity;

public class SmartOnline extends BaseEntity {

    private Object result;

    public Object getResult() {
        return result;
    }
}
