/*
 * Wraps Paho's MqttAsyncClient with in-memory persistence and re-posts callbacks and action
 * listeners onto the main thread through one Handler. setCallback installs an extended callback
 * that forwards each event. connect, subscribe and unsubscribe wrap their listeners with onMain,
 * while disconnect and isConnected pass straight through. Listeners can therefore touch the UI,
 * but they run later than the Paho thread that produced the event.
 */
package com.dravonor.mqtt.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * MQTT client for the app: Paho's MqttAsyncClient, with every callback posted to the main thread.
 */
public class MqttAndroidClient {
    /**
     * This Handler is bound to the main Looper, so every posted callback runs on the UI thread in
     * the order it was posted.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MqttAsyncClient client;

    public MqttAndroidClient(Context context, String serverURI, String clientId) {
        try {
            // MemoryPersistence keeps in-flight message state only in memory, so that state does
            // not survive the process ending.
            client = new MqttAsyncClient(serverURI, clientId, new MemoryPersistence());
        } catch (MqttException e) {
            // A bad server URI or client id surfaces as an unchecked IllegalArgumentException
            // wrapping the MqttException, so the constructor declares no checked exception.
            throw new IllegalArgumentException(e);
        }
    }

    public void setCallback(MqttCallback callback) {
        client.setCallback(new MqttCallbackExtended() {
            @Override
            public void connectComplete(boolean reconnect, String serverURI) {
                // connectComplete is forwarded only when the caller's callback is itself an
                // MqttCallbackExtended; a plain MqttCallback never receives it.
                if (callback instanceof MqttCallbackExtended) {
                    mainHandler.post(() -> ((MqttCallbackExtended) callback).connectComplete(reconnect, serverURI));
                }
            }

            @Override
            public void connectionLost(Throwable cause) {
                mainHandler.post(() -> callback.connectionLost(cause));
            }

            @Override
            public void messageArrived(String topic, MqttMessage message) {
                // Paho's messageArrived returns as soon as the post is queued, so the message
                // counts as handled before the caller's handler runs. Exceptions from that handler
                // are caught and printed on the main thread.
                mainHandler.post(() -> {
                    try {
                        callback.messageArrived(topic, message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }

            @Override
            public void deliveryComplete(IMqttDeliveryToken token) {
                mainHandler.post(() -> callback.deliveryComplete(token));
            }
        });
    }

    public IMqttToken connect(MqttConnectOptions options, Object userContext, IMqttActionListener listener) throws MqttException {
        return client.connect(options, userContext, onMain(listener));
    }

    public boolean isConnected() {
        return client.isConnected();
    }

    /**
     * No listener is involved, so nothing is posted to the main thread when the disconnect
     * completes.
     */
    public IMqttToken disconnect() throws MqttException {
        return client.disconnect();
    }

    public IMqttToken subscribe(String topic, int qos, Object userContext, IMqttActionListener listener) throws MqttException {
        return client.subscribe(topic, qos, userContext, onMain(listener));
    }

    public IMqttToken unsubscribe(String topic, Object userContext, IMqttActionListener listener) throws MqttException {
        return client.unsubscribe(topic, userContext, onMain(listener));
    }

    /**
     * A null listener stays null, so Paho receives no listener. Otherwise both outcomes are
     * re-posted to the main thread with the original token and exception.
     */
    private IMqttActionListener onMain(IMqttActionListener listener) {
        if (listener == null) return null;
        return new IMqttActionListener() {
            @Override
            public void onSuccess(IMqttToken token) {
                mainHandler.post(() -> listener.onSuccess(token));
            }

            @Override
            public void onFailure(IMqttToken token, Throwable exception) {
                mainHandler.post(() -> listener.onFailure(token, exception));
            }
        };
    }
}
