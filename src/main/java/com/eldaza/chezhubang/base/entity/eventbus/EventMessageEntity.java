package com.eldaza.chezhubang.base.entity.eventbus;

/**
 * An EventBus message: its type names what happened, data carries the details.
 */
public class EventMessageEntity<T> {

    private final String type;
    private T data;

    public EventMessageEntity(String type) {
        this.type = type;
    }

    public EventMessageEntity(String type, T data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }
}
