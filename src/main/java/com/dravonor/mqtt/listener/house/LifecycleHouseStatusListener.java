/*
 * Adapts HouseStatusListener events to the deferral in LifecycleDataManager. Each event method
 * passes its message under its own fixed key, together with a bound reference to the matching
 * handleX method, so each kind of event buffers separately and a handler only sees its own kind.
 * Subclasses override the empty handleX methods. Each handler receives a one-element list while
 * the owner is resumed, or, on resume, every message of its kind buffered while the owner was not
 * resumed, in arrival order. The room, device, house, attribute and group event methods are final;
 * the scene and automate ones can be overridden.
 */
package com.dravonor.mqtt.listener.house;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.dravonor.mqtt.listener.LifecycleDataManager;
import com.dravonor.mqtt.listener.TaskCallback;
import com.dravonor.mqtt.message.MqttMessage;

import java.util.List;

public class LifecycleHouseStatusListener extends LifecycleDataManager implements HouseStatusListener{
    public LifecycleHouseStatusListener(@NonNull LifecycleOwner owner) {
        // The superclass constructor registers this object as an observer of the owner's
        // lifecycle.
        super(owner);
    }

    /**
     * 当房间中设备发生变化时调用。
     * @param mqttMessage MQTT消息
     */
    @Override
    public final void roomDeviceChange(MqttMessage mqttMessage) {
        // Keys must stay distinct per event: two events sharing a key would share one buffer and
        // one callback slot, so the later handler would receive both kinds of message.
        untilRunnable("ROOM_DEVICE_CHANGE", mqttMessage, this::handleRoomDeviceChange);
    }

    /**
     * 当房间信息被修改时调用。
     * @param mqttMessage MQTT消息
     */
    @Override
    public final void modifyRoom(MqttMessage mqttMessage) {
        untilRunnable("MODIFY_ROOM", mqttMessage, this::handleModifyRoom);
    }

    /**
     * 当新房间被添加时调用。
     * @param mqttMessage MQTT消息
     */
    @Override
    public final void addRoom(MqttMessage mqttMessage) {
        untilRunnable("ADD_ROOM", mqttMessage, this::handleAddRoom);
    }

    /**
     * 当房间被删除时调用。
     * @param mqttMessage MQTT消息
     */
    @Override
    public final void delRoom(MqttMessage mqttMessage) {
        untilRunnable("DEL_ROOM", mqttMessage, this::handleDelRoom);
    }

    /**
     * 当有设备被添加时调用。
     * @param mqttMessage MQTT消息
     */
    @Override
    public final void addDevice(MqttMessage mqttMessage) {
        // this::handleAddDevice dispatches virtually, so a subclass override of handleAddDevice is
        // what runs, whether immediately or on resume.
        untilRunnable("ADD_DEVICE", mqttMessage, this::handleAddDevice);
    }

    /**
     * 当设备信息被修改时调用。
     * @param mqttMessage MQTT消息
     */
    @Override
    public final void modifyDevice(MqttMessage mqttMessage) {
        untilRunnable("MODIFY_DEVICE", mqttMessage, this::handleModifyDevice);
    }

    /**
     * 当设备被删除时调用。
     * @param mqttMessage MQTT消息
     */
    @Override
    public final void delDevice(MqttMessage mqttMessage) {
        untilRunnable("DEL_DEVICE", mqttMessage, this::handleDelDevice);
    }


    /**
     * 当房屋信息被修改时调用。
     * @param mqttMessage MQTT消息
     */
    @Override
    public final void modifyHouse(MqttMessage mqttMessage) {
        untilRunnable("MODIFY_HOUSE", mqttMessage, this::handleModifyHouse);
    }

    /**
     * 当房屋被删除时调用。
     * @param mqttMessage MQTT消息
     */
    @Override
    public final void delHouse(MqttMessage mqttMessage) {
        untilRunnable("DEL_HOUSE", mqttMessage, this::handleDelHouse);
    }

    /**
     * 当设备的属性发生变化时调用。
     * @param mqttMessage MQTT消息
     */
    @Override
    public final void deviceAttribute(MqttMessage mqttMessage) {
        // While the owner is paused, attribute updates accumulate in one list rather than being
        // merged; three updates give the handler a three-element list, oldest first.
        untilRunnable("DEVICE_ATTRIBUTE", mqttMessage, this::handleDeviceAttribute);
    }

    /**
     * 当场景被添加时调用。
     * @param mqttMessage MQTT消息
     */
    @Override
    public void addScene(MqttMessage mqttMessage) {
        // This method is not final, so an override that does not call super bypasses the buffering
        // and handleAddScene entirely.
        untilRunnable("ADD_SCENE", mqttMessage, this::handleAddScene);
    }

    /**
     * 当场景被修改时调用。
     * @param mqttMessage MQTT消息
     */
    @Override
    public void modifyScene(MqttMessage mqttMessage) {
        untilRunnable("MODIFY_SCENE", mqttMessage, this::handleModifyScene);
    }

    /**
     * 当场景被删除时调用。
     * @param mqttMessage MQTT消息
     */
    @Override
    public void delScene(MqttMessage mqttMessage) {
        untilRunnable("DEL_SCENE", mqttMessage, this::handleDelScene);
    }

    /**
     * 当自动化被添加时调用。
     * @param mqttMessage MQTT消息
     */
    @Override
    public void addAutomate(MqttMessage mqttMessage) {
        untilRunnable("ADD_AUTOMATE", mqttMessage, this::handleAddAutomate);
    }

    /**
     * 当自动化被修改时调用。
     * @param mqttMessage MQTT消息
     */
    @Override
    public void modifyAutomate(MqttMessage mqttMessage) {
        untilRunnable("MODIFY_AUTOMATE", mqttMessage, this::handleModifyAutomate);
    }

    /**
     * 当自动化被删除时调用。
     * @param mqttMessage MQTT消息
     */
    @Override
    public void delAutomate(MqttMessage mqttMessage) {
        untilRunnable("DEL_AUTOMATE", mqttMessage, this::handleDelAutomate);
    }

    /**
     * 当群组被添加时调用。
     * @param mqttMessage MQTT消息
     */
    @Override
    public final void addGroup(MqttMessage mqttMessage) {
        untilRunnable("ADD_GROUP", mqttMessage, this::handleAddGroup);
    }

    /**
     * 当群组被修改时调用。
     * @param mqttMessage MQTT消息
     */
    @Override
    public final void modifyGroup(MqttMessage mqttMessage) {
        untilRunnable("MODIFY_GROUP", mqttMessage, this::handleModifyGroup);
    }

    /**
     * 当群组被删除时调用。
     * @param mqttMessage MQTT消息
     */
    @Override
    public final void delGroup(MqttMessage mqttMessage) {
        untilRunnable("DEL_GROUP", mqttMessage, this::handleDelGroup);
    }

    /**
     * Called with exactly one message while resumed, or with all buffered messages on resume; this
     * class never passes it an empty list.
     */
    public void handleRoomDeviceChange(List<MqttMessage> mqttMessages) {}

    public void handleModifyRoom(List<MqttMessage> mqttMessages) {}

    public void handleAddRoom(List<MqttMessage> mqttMessages) {}

    public void handleDelRoom(List<MqttMessage> mqttMessages) {}

    public void handleAddDevice(List<MqttMessage> mqttMessages) {}

    public void handleModifyDevice(List<MqttMessage> mqttMessages) {}

    public void handleDelDevice(List<MqttMessage> mqttMessages) {}

    public void handleModifyHouse(List<MqttMessage> mqttMessages) {}

    public void handleDelHouse(List<MqttMessage> mqttMessages) {}

    public void handleDeviceAttribute(List<MqttMessage> mqttMessages) {}

    public void handleAddScene(List<MqttMessage> mqttMessages) {}

    public void handleModifyScene(List<MqttMessage> mqttMessages) {}

    public void handleDelScene(List<MqttMessage> mqttMessages) {}

    public void handleAddAutomate(List<MqttMessage> mqttMessages) {}

    public void handleModifyAutomate(List<MqttMessage> mqttMessages) {}

    public void handleDelAutomate(List<MqttMessage> mqttMessages) {}

    public void handleAddGroup(List<MqttMessage> mqttMessages) {}

    public void handleModifyGroup(List<MqttMessage> mqttMessages) {}

    /**
     * Because the defaults are empty, an event with no override is consumed silently, though it is
     * still buffered while the owner is paused.
     */
    public void handleDelGroup(List<MqttMessage> mqttMessages) {}

}
