/*
 * An immutable event sent through EventUtils: code tells receivers what happened, and data is a
 * payload of any type that may be null.
 */
package com.galveren.basic_lib.model;

/**
 * 类名:  EventMessage
 * 功能:  EventBus 事件:事件码与数据
 */
public class EventMessage<T> {

    private final int code;

    private final T data;

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
