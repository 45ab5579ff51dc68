/*
 * Holds a topic-to-handler map and a list of user status callbacks behind a lazily created
 * singleton, so every caller shares the same registrations. Each topic keeps at most one handler,
 * and registering again for that topic replaces the earlier one.
 */
package com.dravonor.mqtt;

import android.text.TextUtils;

import com.dravonor.mqtt.listener.user.UserStatusCallback;
import com.dravonor.mqtt.message.MqttMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 各种Listener监听器的注册表
 */
public class ListenerRegistry {

    private final Map<String, List<MqttMessage>> multiHandlers = new HashMap<>();
    private final Map<String, MqttMessage> handlers = new HashMap<>();
    private final List<UserStatusCallback> userListeners = new ArrayList<>();

    private ListenerRegistry() {
    }

    public static ListenerRegistry getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 注册Mqtt消息回调处理器
     *
     * @param topic   主题
     * @param handler 消息回调
     */
    public void registerHandler(String topic, MqttMessage handler) {
        // Null or empty topics are skipped, so such a key never enters the handler map.
        if (!TextUtils.isEmpty(topic)) {
            handlers.put(topic, handler);
        }

    }

    public void addUserListener(UserStatusCallback userStatusCallback) {
        userListeners.add(userStatusCallback);
    }

    /**
     * Returns the live list rather than a copy, so changes made by the caller change the
     * registered callbacks.
     */
    public List<UserStatusCallback> getUserListeners() {
        return userListeners;
    }

    public boolean hasHandler(String topic) {
        return handlers.containsKey(topic);
    }

    public void removeHandler(String topic) {
        if (!TextUtils.isEmpty(topic)) {
            handlers.remove(topic);
        }
    }

    public void removeUserListener(UserStatusCallback userStatusCallback) {
        userListeners.remove(userStatusCallback);
    }

    /**
     * The holder class loads on the first getInstance call, and JVM class initialization creates
     * the instance once.
     */
    private static final class SingletonHolder {
        private static final ListenerRegistry INSTANCE = new ListenerRegistry();
    }
}
