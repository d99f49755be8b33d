package com.eldaza.chezhubang.base.entity;

public class TipsEntity extends BaseEntity {

    private Object result;

    public Object getResult() {
        return result;
    }
}
