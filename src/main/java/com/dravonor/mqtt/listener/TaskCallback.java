/*
 * Work run on a batch of messages, either one message or several buffered ones.
 */
package com.dravonor.mqtt.listener;

import com.dravonor.mqtt.message.MqttMessage;

import java.util.List;

public interface TaskCallback {
    void run(List<MqttMessage> messages);
}
