/*
 * Routes MQTT payloads on house and user topics to registered listeners by reflection. init sets
 * credentials signed from the connect parameters and starts MqttManager, then fills houseMethods
 * and userMethods with each listener interface's methods, keyed by upper-case name. subscribeHouse
 * and subscribeUser subscribe once per topic and parse each JSON payload into an MqttMessage. They
 * then strip the underscores from its type and call the matching method on every listener in
 * houseListeners or userListeners. All state is static and shared; clear unsubscribes and drops
 * listeners, and reset does the same and also disconnects.
 */
package com.dravonor.mqtt.manager;

import android.content.Context;
import android.util.Log;

import com.dravonor.mqtt.CompletionListener;
import com.dravonor.mqtt.ListenerRegistry;
import com.dravonor.mqtt.MqttManager;
import com.dravonor.mqtt.Transformer;
import com.dravonor.mqtt.listener.MessageListener;
import com.dravonor.mqtt.listener.house.HouseStatusListener;
import com.dravonor.mqtt.listener.user.UserStatusCallback;
import com.dravonor.mqtt.message.MqttMessage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MqttDispatcher {


    /**
     * 存储房屋状态监听器
     */
    public static final List<HouseStatusListener> houseListeners = new CopyOnWriteArrayList<>();

    /**
     * 存储用户状态监听器
     */
    public static final List<UserStatusCallback> userListeners = new ArrayList<>();

    /**
     * 存储房屋状态监听器方法的映射（键为大写的方法名）
     */
    public static final Map<String, Method> houseMethods = new HashMap<>();

    /**
     * 存储用户状态监听器方法的映射（键为大写的方法名）
     */
    public static final Map<String, Method> userMethods = new HashMap<>();

    public static final Map<String, Long> lastUpdateTimes = new HashMap<>();

    /**
     * 已订阅的主题
     */
    public static final List<String> subscribedTopics = new ArrayList<>();


    // ================== 监听器注册与注销 ==================

    /**
     * 注册房屋状态监听器
     * @param listener 房屋状态监听器
     */
    public static void addHouseListener(HouseStatusListener listener) {
        // The list is copy-on-write, so adding during dispatch is allowed and the iteration in
        // progress keeps its snapshot. Adding the same listener twice makes it receive each
        // message twice.
        houseListeners.add(listener);
    }

    /**
     * 在监听器注册表中注册用户状态监听器
     * @param listener 用户状态监听器
     */
    public static void registerUserListener(UserStatusCallback listener) {
        // This adds to ListenerRegistry, a store separate from userListeners. subscribeUser
        // dispatches only to userListeners, so listeners added here are not called by it.
        ListenerRegistry.getInstance().addUserListener(listener);
    }

    /**
     * 注册用户状态监听器
     * @param listener 用户状态监听器
     */
    public static void addUserListener(UserStatusCallback listener) {
        // This is the list subscribeUser dispatches to.
        userListeners.add(listener);
    }

    /**
     * 清除所有监听器和订阅
     */
    public static void clear() {
        // Each tracked topic is unsubscribed before the list is emptied, so later subscribe calls
        // for the same ids subscribe again. The method caches are kept.
        if (subscribedTopics.size() > 0) {
            for (String topic : subscribedTopics) {
                MqttManager.getInstance().unsubscribe(topic);
            }
            subscribedTopics.clear();
        }
        houseListeners.clear();
        userListeners.clear();
    }

    /**
     * 缓存监听器方法
     */
    private static void cacheListenerMethods() {
        // 缓存房屋状态监听器方法
        for (Method method : HouseStatusListener.class.getDeclaredMethods()) {
            // Upper-casing with Locale.ROOT keeps keys independent of the device locale. For
            // example, roomDeviceChange becomes ROOMDEVICECHANGE, which message type
            // ROOM_DEVICE_CHANGE reaches once its underscores are removed.
            houseMethods.put(method.getName().toUpperCase(Locale.ROOT), method);
        }

        // 缓存用户状态监听器方法
        for (Method method : UserStatusCallback.class.getDeclaredMethods()) {
            userMethods.put(method.getName().toUpperCase(Locale.ROOT), method);
        }
    }

    /**
     * 清除监听器和订阅并断开MQTT连接
     */
    public static void reset() {
        clear();
        MqttManager.getInstance().disconnect();
    }

    // ================== mqtt 连接和订阅 ==================

    /**
     * 构造连接参数
     */
    public static String buildConnectParams(String productKey) {
        long timestamp = System.currentTimeMillis();
        String clientIdPrefix = String.format(Locale.CHINA, "acme_app_%s", productKey);
        // For example, productKey pk at timestamp 1000 gives
        // acme_app_pk|biztype=1,signmethod=hmacsha256,timestamp=1000|. signConnectParams reads the
        // timestamp back from this string.
        return String.format(Locale.CHINA, "%s|biztype=1,signmethod=hmacsha256,timestamp=%d|", clientIdPrefix, timestamp);
    }

    /**
     * 对连接参数加签得到密码
     */
    private static String signConnectParams(String clientId, String connectParams, Transformer<String> passwordTransformer) {
        // Takes everything after timestamp= and removes the bar, so ...timestamp=1000| gives 1000.
        // A string without timestamp= has no index 1, and this line throws.
        String timestamp = connectParams.split("timestamp=")[1].replace("|", "");
        // The 1 is appended as text, so device id u1 with timestamp 1000 gives
        // biztype1deviceIdu1timestamp1000; the transformer derives the password from this text.
        String text = "biztype" + 1 + "deviceId" + clientId + "timestamp" + timestamp;
        return passwordTransformer.transform(text);
    }


    /**
     * 获取监听器注册表中的用户状态监听器
     */
    public static List<UserStatusCallback> getUserListeners() {
        // Reads ListenerRegistry, not userListeners, so the result reflects only
        // registerUserListener and unregisterUserListener.
        return ListenerRegistry.getInstance().getUserListeners();
    }

    /**
     * 初始化MQTT管理器
     * @param context 上下文
     */
    public static void init (

            Context context,
            String url,
            String clientId,
            String userName,
            Transformer<String> passwordTransformer,
            Runnable successAction,
            Runnable errorAction
    ) {
        // userName is signed as the device id and clientId as the params string. clientId must
        // therefore contain timestamp=, as buildConnectParams output does, or signing throws
        // before MqttManager.init is reached.
        MqttManager.getInstance().setCredentials(
                userName,
                signConnectParams(userName, clientId, passwordTransformer)
        ).init(context, url, clientId, new CompletionListener() {
            @Override
            public void onSuccess (){
                if (successAction != null) {
                    successAction.run();
                }
            }

            @Override
            public void onFailure (Throwable throwable){
                // Both actions are optional and skipped when null, while a failure is always
                // logged with its throwable.
                Log.e("DravoNorSDK", "mqtt初始化失败！出现一下错误: ", throwable);
                if (errorAction != null) {
                    errorAction.run();
                }
            }

        });
        // This runs right after MqttManager.init returns, not in onSuccess. Until it has run, both
        // method maps are empty and every incoming message is dropped at the null-method check.
        cacheListenerMethods();
    }



    // ================== 房屋订阅管理 ==================

    /**
     * 移除房屋状态监听器
     * @param listener 房屋状态监听器
     */
    public static void removeHouseListener(HouseStatusListener listener) {
        // Removes only the first occurrence, so a listener added twice stays registered once.
        houseListeners.remove(listener);
    }

    /**
     * 从监听器注册表中移除用户状态监听器
     * @param listener 用户状态监听器
     */
    public static void unregisterUserListener(UserStatusCallback listener) {
        ListenerRegistry.getInstance().removeUserListener(listener);
    }

    /**
     * 移除用户状态监听器
     * @param listener 用户状态监听器
     */
    public static void removeUserListener(UserStatusCallback listener) {
        userListeners.remove(listener);
    }

    /**
     * 订阅房屋消息主题
     * @param houseId 房屋ID
     */
    public static void subscribeHouse(String houseId) {
        String topic = String.format("user_app/house/%s", houseId);
        // Topics are tracked by exact string, so subscribing the same house twice does nothing.
        // The topic is recorded before subscribe is called and is not removed if the subscription
        // fails.
        if (subscribedTopics.contains(topic)) {
            return;
        }
        subscribedTopics.add(topic);
        MqttManager.getInstance().subscribe(topic, new MessageListener() {

            @Override
            public void onSubscribed() {}

            @Override
            public void onFailure(String reason) {
            }

            @Override
            public void onResponse(String topic, String message) {
                try {
                    // The payload must be a JSON object with id, type and version. A missing type
                    // or version, or a missing or non-numeric id, throws JSONException, and the
                    // message is dropped.
                    JSONObject jsonObject = new JSONObject(message);
                    long msgId = jsonObject.getLong("id");
                    String type = jsonObject.getString("type");
                    String version = jsonObject.getString("version");
                    // data may be any JSON value and is kept in its string form, so an object
                    // becomes its JSON text; absent data or virtualId become null.
                    String data = jsonObject.has("data") ? jsonObject.get("data").toString() : null;
                    String virtualId = jsonObject.has("virtualId") ? jsonObject.getString("virtualId") : null;
                    MqttMessage mqttMessage = new MqttMessage(msgId, type, version, data, virtualId);
                    // 消息类型去掉下划线后对应监听器方法名的大写形式
                    Method method = houseMethods.get(type.replace("_", ""));
                    if (method == null) return;
                    for (HouseStatusListener listener : houseListeners) {
                        try {
                            // An exception thrown inside one listener arrives wrapped in
                            // InvocationTargetException and is printed, and the remaining
                            // listeners still run.
                            Objects.requireNonNull(method).invoke(listener, mqttMessage);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 订阅用户消息主题
     * @param userId 用户ID
     */
    public static void subscribeUser(String userId) {
        // User topics use user/<id> and share subscribedTopics with house topics, both for
        // deduplication and for clear.
        String topic = String.format("user/%s", userId);
        if (subscribedTopics.contains(topic)) {
            return;
        }
        subscribedTopics.add(topic);
        MqttManager.getInstance().subscribe(topic, new MessageListener() {

            @Override
            public void onSubscribed() {
            }

            @Override
            public void onFailure(String reason) {
            }

            @Override
            public void onResponse(String topic, String message) {
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    String type = jsonObject.getString("type");
                    long msgId = jsonObject.getLong("id");
                    String version = jsonObject.getString("version");
                    String data = jsonObject.has("data") ? jsonObject.get("data").toString() : null;
                    String virtualId = jsonObject.has("virtualId") ? jsonObject.getString("virtualId") : null;
                    MqttMessage mqttMessage = new MqttMessage(msgId, type, version, data, virtualId);
                    // 消息类型去掉下划线后对应监听器方法名的大写形式
                    Method method = userMethods.get(type.replace("_", ""));
                    if (method == null) return;
                    // Iterating a copy lets a listener add or remove listeners during dispatch
                    // without a ConcurrentModificationException.
                    for (UserStatusCallback listener : new ArrayList<>(userListeners)) {
                        try {
                            Objects.requireNonNull(method).invoke(listener, mqttMessage);
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * 取消订阅房屋消息主题
     * @param houseId 房屋ID
     */
    public static void unsubscribeHouse(String houseId) {
        String topic = String.format("user_app/house/%s", houseId);
        // The unsubscribe is sent even if the topic was never tracked. Removing the topic lets a
        // later subscribeHouse for the same id subscribe again.
        subscribedTopics.remove(topic);
        MqttManager.getInstance().unsubscribe(topic);
    }
}
