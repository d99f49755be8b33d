package com.eldaza.chezhubang.base.entity.eventbus;

/**
 * An EventBus message: its type names the event, data carries its value.
 */
public class EventMessageEntity<T> {
    private final String type;
    private final T data;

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
