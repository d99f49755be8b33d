package com.eldaza.chezhubang.push.bean;

/**
 * 一条推送消息：消息 id 与附加字段（JSON）。
 */
public class PushBean {
    private final String msgId;
    private final String extras;

    public PushBean(String msgId, String extras) {
        this.msgId = msgId;
        this.extras = extras;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getExtras() {
        return extras;
    }
}
