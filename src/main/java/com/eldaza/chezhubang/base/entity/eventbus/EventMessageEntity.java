package com.eldaza.chezhubang.base.entity.eventbus;

/**
 * An EventBus message: its type names the event, data (often a JSON string) carries its value,
 * and fromClass the class that posted it.
 */
public class EventMessageEntity<T> {

    private final String type;
    private T data;
    private String fromClass = "";

    public EventMessageEntity(String type) {
        this.type = type;
    }

    public EventMessageEntity(String type, T data) {
        this(type, data, "");
    }

    public EventMessageEntity(String type, T data, String fromClass) {
        this.type = type;
        this.data = data;
        this.fromClass = fromClass == null ? "" : fromClass;
    }

    public String getType() {
        return type;
    }

    public T getData() {
        return data;
    }

    public String getFromClass() {
        return fromClass;
    }
}
