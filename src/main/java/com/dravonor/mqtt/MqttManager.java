/*
 * Manages an MQTT client connection through ConnectionRegistry and routes incoming messages to
 * per-topic MessageListener callbacks. init splits a host:port address, stores the Context and
 * calls connect, which creates or reuses the Connection keyed by host plus client id; init must
 * come first because connect and subscribeTopic rely on the stored context, host and port. Topics
 * subscribed before the client is connected wait in pendingTopics and are sent by resubscribeAll
 * when connectComplete fires, and a lost connection flags every topic in topicListeners for
 * resubscription. The three listener and topic collections are shared between the public methods
 * and the Paho callbacks.
 */
package com.dravonor.mqtt;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dravonor.mqtt.listener.ConnectionListener;
import com.dravonor.mqtt.listener.MessageListener;
import com.dravonor.mqtt.service.MqttAndroidClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;

/**
 * MQTT服务管理器
 */
public class MqttManager {

    /**
     * The singleton holds a Context, hence the lint suppression; volatile lets the double-checked
     * getInstance publish a fully built object.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile MqttManager instance;

    /**
     * context, host and port come from init; clientId comes from connect and is reused by
     * subscribe and unsubscribe to rebuild the client handle.
     */
    private Context context;
    private String clientId;
    private String host;
    private String port;
    /**
     * Used in the connect options of a newly created connection unless setCredentials replaces
     * them before connect.
     */
    private String username = "userapp";
    private String password = "YOUR_MQTT_PASSWORD";
    /**
     * Set when the connection drops and cleared by resubscribeAll, which then subscribes again to
     * every topic in topicListeners.
     */
    private boolean resubscribeNeeded = false;

    /**
     * One primary listener per topic, used for message dispatch and resubscription; subscribing
     * the same topic again replaces it.
     */
    private final Map<String, MessageListener> topicListeners = new HashMap<>();
    /**
     * Extra listeners keyed by the serial number given to addListener but read by topic during
     * dispatch, so that serial number acts as the topic name.
     */
    private final Map<String, ArrayList<MessageListener>> multiTopicListeners = new HashMap<>();
    /**
     * Topics requested while the client was not connected; an entry leaves once the broker answers
     * the subscribe, whether it succeeds or fails.
     */
    private final Set<String> pendingTopics = new HashSet<>();

    private MqttManager() {
    }

    public static MqttManager getInstance() {

        if (instance == null) {
            synchronized (MqttManager.class) {
                if (instance == null) {
                    instance = new MqttManager();
                }
            }
        }

        return instance;
    }

    /**
     * On the first call for a serial number an empty list is created and the listener goes through
     * subscribe into topicListeners; later calls append to that list, giving one primary listener
     * plus any number of extra ones.
     */
    public void addListener(String serialNum, MessageListener listener) {
        if (multiTopicListeners.containsKey(serialNum)) {
            ArrayList<MessageListener> listeners = multiTopicListeners.get(serialNum);
            // containsKey can be true for a null value, so a fresh list is created and put back.
            if (listeners == null)
                listeners = new ArrayList<>();
            listeners.add(listener);
            multiTopicListeners.put(serialNum, listeners);
        } else {
            multiTopicListeners.put(serialNum, new ArrayList<>());
            subscribe(serialNum, listener);
        }

    }

    /**
     * 初始化连接
     */
    public void connect(String userId, CompletionListener listener) {
        this.clientId = userId;

        String clientHandle = host + clientId;
        Connection connection = ConnectionRegistry.getInstance(context).getConnection(clientHandle);
        // Shared by the create and reconnect branches, this listener passes the connect result on
        // to the caller's CompletionListener.
        IMqttActionListener iMqttActionListener = new IMqttActionListener() {


            @Override
            public void onSuccess(IMqttToken asyncActionToken) {
                if (listener != null)
                    listener.onSuccess();
            }

            @Override
            public void onFailure(IMqttToken asyncActionToken, Throwable exception) {

                // An MqttException with reason code 32100 is not reported to the caller;
                // resubscribeAll runs instead and the method returns.
                if (exception instanceof MqttException) {
                    MqttException mqttException = (MqttException) exception;
                    if (mqttException.getReasonCode() == 32100) {
                        resubscribeAll();
                        return;
                    }
                }
                if (listener != null)
                    listener.onFailure(exception);
            }
        };
        if (connection == null) {
            MqttConnectOptions mqttConnectOptions = new MqttConnectOptions();
            MqttAndroidClient mqttAndroidClient = ConnectionRegistry.getInstance(context).createClient(context, "tcp://" + host + ":" + port, userId);


            connection = new Connection(clientHandle, clientId, host, Integer.parseInt(port),
                    context, mqttAndroidClient, false);
            connection.changeConnectionStatus(Connection.ConnectionStatus.CONNECTING);

            mqttConnectOptions.setUserName(username);
            mqttConnectOptions.setPassword(password.toCharArray());


            mqttConnectOptions.setKeepAliveInterval(60 * 3);
            mqttConnectOptions.setAutomaticReconnect(true);
            connection.addConnectionOptions(mqttConnectOptions);
            // Registering before connect means a later connect for the same handle takes the reuse
            // branch instead of creating a second client.
            ConnectionRegistry.getInstance(context).addConnection(connection);

            try {

                // The callback is installed before connect so that connectComplete and the first
                // messages have a receiver.
                mqttAndroidClient.setCallback(new MqttCallbackExtended() {

                    // The payload is decoded with the platform default charset and given first to
                    // the topic's primary listener, then to each non-null extra listener stored
                    // under the same topic string.
                    @Override
                    public void messageArrived(String topic, MqttMessage message) {
                        // message Arrived!
                        String messageStr = new String(message.getPayload());
                        //主题、消息
                        MessageListener mqttListener = topicListeners.get(topic);
                        if (mqttListener != null)
                            mqttListener.onResponse(topic, messageStr);
                        ArrayList<MessageListener> listeners = multiTopicListeners.get(topic);
                        if (listeners == null || listeners.isEmpty())
                            return;
                        for (MessageListener topicListener : listeners) {
                            if (topicListener == null)
                                continue;
                            topicListener.onResponse(topic, messageStr);

                        }
                    }

                    @Override
                    public void connectionLost(Throwable cause) {
                        Log.e("MqttManager", "MQTT服务丢失链接: ", cause);
                        // Marks all topics for resubscription on the next connectComplete, then
                        // reports the loss through the CompletionListener given to connect.
                        resubscribeNeeded = true;
                        if (listener != null)
                            listener.onFailure(cause);

                    }

                    @Override
                    public void deliveryComplete(IMqttDeliveryToken token) {
                        Log.d("MqttManager", "接收完成: ");
                    }

                    @Override
                    public void connectComplete(boolean reconnect, String serverURI) {
                        //连接完成
                        Log.e("MqttManager", "connectComplete: " + serverURI);
                        // Runs after the first connect and after each automatic reconnect, sending
                        // pending topics and, after a lost connection, every topic in
                        // topicListeners.
                        resubscribeAll();
                    }


                });

                mqttAndroidClient.connect(mqttConnectOptions, null, iMqttActionListener);


            } catch (MqttException e) {
                Log.e(MqttManager.class.getCanonicalName(), "MqttException connect Occured", e);
                if (listener != null)
                    listener.onFailure(e);
            }

        } else {
            //已连接则直接返回
            if (connection.isConnected()) return;
            // An existing but disconnected connection is reconnected with the options saved when
            // it was created.
            MqttAndroidClient client = connection.getClient();
            try {

                client.connect(connection.getConnectionOptions(), null, iMqttActionListener);
            } catch (MqttException e) {
                Log.e(MqttManager.class.getCanonicalName(), "MqttException connect Occured", e);
                if (listener != null)
                    listener.onFailure(e);
            }
        }


    }

    /**
     * 关闭连接
     */
    public void disconnect() {
        try {
            // Without a Context from init there is nothing to tear down.
            if (context == null)
                return;

            // Every client in the registry is disconnected, then the registry's live map is
            // cleared in place along with both listener maps; the ConnectionStore is not changed
            // here.
            Map<String, Connection> connectionMap = ConnectionRegistry.getInstance(context).getConnections();
            Set<Map.Entry<String, Connection>> entrySet = connectionMap.entrySet();
            for (Map.Entry<String, Connection> entry : entrySet) {
                Connection connection = entry.getValue();
                MqttAndroidClient client = connection.getClient();
                if (client.isConnected())
                    client.disconnect();
            }
            connectionMap.clear();
            topicListeners.clear();
            multiTopicListeners.clear();
            // Clearing instance makes the next getInstance build a fresh manager, which needs init
            // again.
            context = null;
            instance = null;
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns this for chaining; only connections created by a later connect pick up the new
     * values, since a reused connection keeps its stored options.
     */
    public MqttManager setCredentials(String username, String password) {
        this.username = username;
        this.password = password;
        return this;
    }

    public void init(Context context, String url, String clientId, CompletionListener listener) {
        // Returns silently on missing input, and no CompletionListener callback fires in that
        // case.
        if (context == null || TextUtils.isEmpty(clientId) || url == null)
            return;
        this.context = context;
        //连接服务地址
        String[] split = url.split(":");
        host = split[0];
        port = split[1];


        connect(clientId, listener);
    }

    /**
     * 重连完成后，重新订阅之前订阅过的主题
     */
    public void resubscribeAll() {

        try {
            //连接丢失后，重新订阅全部主题
            if (resubscribeNeeded) {
                resubscribeNeeded = false;
                Set<String> topicKeys = topicListeners.keySet();
                for (String s : topicKeys) {
                    subscribe(s, topicListeners.get(s));
                }

            }

            //自动补发在连接成功之前的订阅
            if (!pendingTopics.isEmpty()) {
                // A pending topic is only removed by the subscribe result callbacks, so it stays
                // in the set until the broker answers.
                for (String pendingTopic : pendingTopics) {
                    subscribe(pendingTopic, topicListeners.get(pendingTopic));
                }
            }

        } catch (Exception e) {
            // Exceptions are logged and swallowed so they do not propagate into the Paho callback
            // that called this method.
            e.printStackTrace();
            Log.e("MqttManager", "reSubscribe: 重新订阅失败!");
        }

    }

    /**
     * The primary listener is removed only if it is the given one, and the listener is dropped
     * from the extra list; the broker subscription stays, so unsubscribe is needed to stop
     * delivery.
     */
    public void removeListener(String topic, MessageListener listener) {
        topicListeners.remove(topic, listener);
        if (multiTopicListeners.containsKey(topic)) {
            ArrayList<MessageListener> listeners = multiTopicListeners.get(topic);
            if (listeners != null)
                listeners.remove(listener);
        }
    }

    public void subscribe(String topic, MessageListener listener) {

        // Uses the clientId from the most recent connect call.
        subscribeTopic(clientId, topic, listener);
    }

    /**
     * 订阅主题
     */
    public void subscribeTopic(String userId, String topic, MessageListener listener) {

        try {

            String clientHandle = host + userId;
            Connection connection = ConnectionRegistry.getInstance(context).getConnection(clientHandle);
            // No connection for host plus userId means connect has not created one; a toast is
            // shown and the listener is not stored.
            if (connection == null) {
                if (context != null) {
                    Toast.makeText(context, "没有对应的Mqtt连接!", Toast.LENGTH_SHORT).show();
                }

                return;
            }
            // The listener is stored before the connection check so that resubscribeAll can find
            // it for a pending topic.
            topicListeners.put(topic, listener);

            MqttAndroidClient client = connection.getClient();

            boolean connected = client.isConnected();
            if (!connected) {
                Log.e("MqttManager", "topic: [" + topic + "] 当前主题订阅在服务连接成功之前!");
                pendingTopics.add(topic);
                return;
            }
            // Subscribes at QoS 1; the result goes to the primary listener and then to each
            // non-null extra listener stored under this topic.
            client.subscribe(topic, 1, null, new IMqttActionListener() {


                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.w("MqttManager", "订阅成功！topic: [" + topic + "]");
                    pendingTopics.remove(topic);
                    if (listener != null)
                        listener.onSubscribed();
                    ArrayList<MessageListener> listeners = multiTopicListeners.get(topic);
                    if (listeners == null || listeners.isEmpty())
                        return;
                    for (MessageListener topicListener : listeners) {
                        if (topicListener == null)
                            continue;
                        topicListener.onSubscribed();
                    }
                }


                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.e("MqttManager", "onFailure: 订阅失败！" + exception);
                    pendingTopics.remove(topic);
                    if (listener != null)
                        listener.onFailure(exception != null ? exception.getMessage() : "NULL");
                    ArrayList<MessageListener> listeners = multiTopicListeners.get(topic);
                    if (listeners == null || listeners.isEmpty())
                        return;
                    for (MessageListener topicListener : listeners) {
                        if (topicListener == null)
                            continue;
                        topicListener.onFailure(exception != null ? exception.getMessage() : "NULL");
                    }
                }
            });

        } catch (MqttException e) {
            e.printStackTrace();
        }

    }

    public void unsubscribe(String topic) {

        // Passes a null listener, so no result callback fires.
        unsubscribeTopic(clientId, topic, null);
    }

    public void unsubscribeWithListener(String topic, @Nullable ConnectionListener listener) {
        unsubscribeTopic(clientId, topic, listener);
    }

    /**
     * 取消订阅
     */
    public void unsubscribeTopic(String userId, String topic, @Nullable ConnectionListener listener) {

        String clientHandle = host + userId;
        // Local listeners are removed before the connection lookup, so they are gone even when no
        // connection exists or the broker request fails.
        topicListeners.remove(topic);
        multiTopicListeners.remove(topic);
        Connection connection = ConnectionRegistry.getInstance(context).getConnection(clientHandle);
        if (connection == null)
            return;
        try {

            MqttAndroidClient client = connection.getClient();
            client.unsubscribe(topic, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    Log.w("MqttManager", "取消订阅成功！topic: [" + topic + "]");
                    if (listener != null)
                        listener.onClose();

                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    Log.e("MqttManager", "onFailure: 取消订阅失败！", exception);
                    if (listener != null)
                        listener.onError(exception.getMessage());
                }
            });

        } catch (MqttException e) {
            e.printStackTrace();
        }


    }
}
