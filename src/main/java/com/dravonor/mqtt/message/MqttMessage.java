/*
 * Holds one parsed payload: a numeric id, type, version, optional data as JSON text, and an
 * optional virtualId. Fields are set once in the constructor and only read through getters; data
 * and virtualId are null when absent from the payload.
 */
package com.dravonor.mqtt.message;

public class MqttMessage {
    private long id;
    private String type;
    private String version;
    private String data;
    private String virtualId;

    public MqttMessage(long id, String type, String version, String data, String virtualId) {
        this.id = id;
        this.type = type;
        this.version = version;
        this.data = data;
        this.virtualId = virtualId;
    }

    public String getData() {
        return data;
    }

    public long getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public String getVirtualId() {
        return virtualId;
    }
}
