package com.eldaza.chezhubang.base.entity;

import java.io.Serializable;

/** The envelope of every older API reply: code 200 is success. */
public class BaseEntity implements Serializable {

    private int code;
    private String message;

    public boolean isSuccess() {
        return code == 200;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
