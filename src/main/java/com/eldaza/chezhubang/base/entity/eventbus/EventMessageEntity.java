package com.eldaza.chezhubang.base.entity.eventbus;

/**
 * An EventBus message: a type that tells listeners apart and its data.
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
