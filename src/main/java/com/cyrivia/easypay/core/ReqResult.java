/*
 * Result of a payment request: a numeric code, a message and an optional Parameter payload
 * attached later with setResult. Static factories build each outcome from the ResultCode table,
 * and isSuccess compares the code with SUCCESS's code, 200.
 */
package com.cyrivia.easypay.core;

import com.cyrivia.easypay.core.options.Parameter;

/**
 * 支付请求的结果
 */
public class ReqResult {
    /**
     * 成功，取消，失败
     */
    private int code;
    /**
     * 成功，取消，失败，原因
     */
    private String message;
    /**
     * 支付的参数
     */
    private Parameter result;

    /**
     * Private, so results come only from the factories, which leave result null.
     */
    private ReqResult(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public Parameter getResult() {
        return result;
    }

    public void setResult(Parameter result) {
        this.result = result;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return this.code == ResultCode.SUCCESS.getCode();
    }

    public static ReqResult success() {
        return new ReqResult(ResultCode.SUCCESS.getCode(), ResultCode.SUCCESS.getMessage());
    }

    public static ReqResult cancel() {
        return new ReqResult(ResultCode.CANCEL.getCode(), ResultCode.CANCEL.getMessage());
    }

    public static ReqResult exception(Throwable t) {
        // Code -1 is outside ResultCode, and the message is the throwable's own, which may be
        // null.
        return new ReqResult(-1, t.getMessage());
    }

    public static ReqResult errorNotSupport(String name) {
        // The message is the NOT_SUPPORT text followed by " name:" and the name.
        return new ReqResult(ResultCode.NOT_SUPPORT.getCode(), ResultCode.NOT_SUPPORT.getMessage() + " name:" + name);
    }

    public static ReqResult unknown() {
        return new ReqResult(ResultCode.UNKNOWN.getCode(), ResultCode.UNKNOWN.getMessage());
    }

    public static ReqResult unable(String name, String message) {
        // Example: unable("x", "off") gives code 6001 with the UNABLE text followed by " name:x
        // reason:off".
        return new ReqResult(ResultCode.UNABLE.getCode(), ResultCode.UNABLE.getMessage() + " name:" + name + " reason:" + message);
    }

    public static ReqResult error(int code, String message) {
        // Takes any code, so a result may carry a code outside ResultCode.
        return new ReqResult(code, message);
    }

    public static ReqResult error(String message) {
        // Code 5001 with the caller's message.
        return error(ResultCode.ERROR.getCode(), message);
    }

    public static ReqResult error() {
        return error(ResultCode.ERROR.getCode(), ResultCode.ERROR.getMessage());
    }

    @Override
    public String toString() {
        // Example: success() prints code:200,message:SUCCESS.
        return "code:" + this.code + ",message:" + this.message;
    }

    /**
     * 结果码
     */
    public enum ResultCode {
        SUCCESS(200, "SUCCESS"),
        CANCEL(201, "用户取消"),
        UNKNOWN(203, "未知的支付结果"),
        NOT_SUPPORT(1001, "不支持的调用方式，请检查是否接入依赖，或者name或者action是否正确"),
        ERROR(5001, "支付失败"),
        UNABLE(6001, "支付方式不可用");

        private int code;
        private String message;

        ResultCode(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public int getCode() {
            return this.code;
        }

        public String getMessage() {
            return this.message;
        }
    }
}
