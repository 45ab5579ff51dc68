/*
 * Callbacks for house, room, device, scene, automate and group changes, each taking one
 * MqttMessage. MqttDispatcher calls these methods by reflection: it matches the upper-cased method
 * name against the message type with its underscores removed. Renaming a method therefore changes
 * which message type reaches it.
 */
package com.dravonor.mqtt.listener.house;

import com.dravonor.mqtt.message.MqttMessage;

public interface HouseStatusListener {
    void roomDeviceChange(MqttMessage message);

    void modifyRoom(MqttMessage message);

    void addRoom(MqttMessage message);

    void delRoom(MqttMessage message);

    void addDevice(MqttMessage message);

    void modifyDevice(MqttMessage message);

    void delDevice(MqttMessage message);

    void modifyHouse(MqttMessage message);

    void delHouse(MqttMessage message);

    void deviceAttribute(MqttMessage message);

    void addScene(MqttMessage message);

    void modifyScene(MqttMessage message);

    void delScene(MqttMessage message);

    void addAutomate(MqttMessage message);

    void modifyAutomate(MqttMessage message);

    void delAutomate(MqttMessage message);

    void addGroup(MqttMessage message);

    void modifyGroup(MqttMessage message);

    void delGroup(MqttMessage message);
}
