package com.zenvafen.czb.mode.pay.bean;

import com.eldaza.chezhubang.base.entity.BaseEntity;

public class ZxPayEntity extends BaseEntity {

    private Object result;

    public Object getResult() {
        return result;
    }
}
