/*
 * A thin layer over the default EventBus. register checks isRegistered first, so calling it twice
 * for one subscriber registers it once, while unregister and post pass straight through.
 */
package com.galveren.basic_lib.utils;

import com.galveren.basic_lib.model.EventMessage;

import org.greenrobot.eventbus.EventBus;

/**
 * 类名:  EventUtils
 * 功能:  EventBus 事件的注册与发送
 */
public final class EventUtils {

    private EventUtils() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(EventMessage<?> message) {
        EventBus.getDefault().post(message);
    }
}
