package com.eldaza.chezhubang.push.bean;

/**
 * 一条推送消息：标题、内容、消息 id 与附加字段（JSON）。
 */
public class PushBean {
    private final String msgId;
    private final String title;
    private final String content;
    private final String extras;

    public PushBean(String msgId, String title, String content, String extras) {
        this.msgId = msgId;
        this.title = title;
        this.content = content;
        this.extras = extras;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getExtras() {
        return extras;
    }
}
