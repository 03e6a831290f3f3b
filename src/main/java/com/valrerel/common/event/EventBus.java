/*
 * Process-wide wrapper around the greenrobot default bus. One shared instance passes register,
 * unregister and post through unchanged, so every caller of getDefault reaches the same
 * subscribers.
 */
package com.valrerel.common.event;

/**
 * 事件总线，交给 de.greenrobot.event.EventBus（2.4）处理：订阅者以 onEvent 开头的公共方法接收事件。
 */
public class EventBus {

    private static final EventBus instance = new EventBus();

    private final de.greenrobot.event.EventBus bus = de.greenrobot.event.EventBus.getDefault();

    public static EventBus getDefault() {
        return instance;
    }

    public void register(Object subscriber) {
        bus.register(subscriber);
    }

    public void unregister(Object subscriber) {
        bus.unregister(subscriber);
    }

    public void post(Object event) {
        bus.post(event);
    }
}
