package com.cyrivia.easypay.core.payment;

/**
 * 命令集基类，注册时记下所属支付方式的名称
 */
public abstract class BasePayCommands implements PayCommands {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
