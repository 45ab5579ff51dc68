/*
 * Declares the five user-status events, each carrying one MqttMessage, that
 * LifecycleUserStatusListener implements.
 */
package com.dravonor.mqtt.listener.user;

import com.dravonor.mqtt.message.MqttMessage;

public interface UserStatusCallback {

    void modifyPassword(MqttMessage message);
    void modifyAccount(MqttMessage message);
    void cancelAccount(MqttMessage message);
    void addMember(MqttMessage message);
    void delMember(MqttMessage message);
}
