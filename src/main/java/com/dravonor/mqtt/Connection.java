/*
 * Bundles one MQTT client with its handle, its connect options and a status field. isConnected
 * asks the client directly instead of reading status, so the two can disagree until
 * changeConnectionStatus is called.
 */
package com.dravonor.mqtt;

import android.content.Context;

import com.dravonor.mqtt.service.MqttAndroidClient;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;

/**
 * One broker connection: its handle, client, options and status.
 */
public class Connection {
    public enum ConnectionStatus { CONNECTING, CONNECTED, DISCONNECTED, NONE }

    private final String clientHandle;
    private final MqttAndroidClient client;
    /**
     * Starts as NONE and changes only through changeConnectionStatus; nothing here reads it back.
     */
    private ConnectionStatus status = ConnectionStatus.NONE;
    private MqttConnectOptions connectionOptions;

    /**
     * clientId, host, port, context and ssl are accepted but not stored; only the handle and the
     * client are kept.
     */
    public Connection(String clientHandle, String clientId, String host, int port, Context context, MqttAndroidClient client, boolean ssl) {
        this.clientHandle = clientHandle;
        this.client = client;
    }

    public void changeConnectionStatus(ConnectionStatus status) {
        this.status = status;
    }

    public void addConnectionOptions(MqttConnectOptions options) {
        connectionOptions = options;
    }

    public MqttConnectOptions getConnectionOptions() {
        return connectionOptions;
    }

    public MqttAndroidClient getClient() {
        return client;
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    public String getClientHandle() {
        return clientHandle;
    }
}
