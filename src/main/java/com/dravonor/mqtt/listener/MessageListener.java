/*
 * Receives each topic payload as text, plus subscription success or failure.
 */
package com.dravonor.mqtt.listener;

public interface MessageListener{

    void onResponse(String topic, String message);
    void onSubscribed();
    void onFailure(String topic);

}
