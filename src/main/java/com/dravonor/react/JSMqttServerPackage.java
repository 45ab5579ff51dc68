/*
 * Relays MQTT messages to React Native. JavaScript subscribes to a topic through the
 * MQTTClientModel module, which registers itself with the shared MqttManager as that topic's
 * listener. Each message on the topic is parsed as JSON, converted field by field into a
 * WritableMap, tagged with its topic and emitted to JavaScript as a DeviceMqttData device event.
 * Unsubscribing removes this same module instance, so both calls should name the same topic
 * string.
 */
package com.dravonor.react;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.uimanager.ViewManager;
import com.dravonor.mqtt.MqttManager;
import com.dravonor.mqtt.listener.MessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSMqttServerPackage implements ReactPackage{

    /**需要关联的js模块**/
    private static class ScriptMqttServerModule extends ReactContextBaseJavaModule implements MessageListener {

        // 定义MQTT事件模块名
        private static final String MQTT_MODULE_NAME = "MQTTClientModel";

        //定义接收到MQTT消息后向RN发送事件的事件名
        private static final String MQTT_EVENT_NAME = "DeviceMqttData";


        /**
         * Kept from package creation so onResponse can reach the JavaScript device event emitter.
         */
        private final ReactContext mReactContext;

        public ScriptMqttServerModule(ReactApplicationContext reactContext) {
            mReactContext =reactContext;
        }


        @NonNull
        @Override
        public String getName() {
            return MQTT_MODULE_NAME;
        }

        /**订阅主题**/
        @ReactMethod
        public void subscribeToppic(String topic){
            // The bundle manager is told of every call, even an empty or null topic; only a
            // non-empty topic registers this module as a listener.
            ReactBundleManager.getInstance().notifyReset(topic);
            if(TextUtils.isEmpty(topic))return;
            MqttManager.getInstance().addListener(topic, this);
        }

        @ReactMethod
        public void unSubscribeToppic(String topic){
            MqttManager.getInstance().removeListener(topic, this);
        }

        @Override
        public void onSubscribed() {

        }

        @Override
        public void onResponse(String topic, String message) {
            try {
                // A message that isn't a JSON object throws JSONException here, which is printed
                // and swallowed, so JavaScript gets no event for it.
                JSONObject jsonBean = new JSONObject(message);
                WritableMap param = putFieldsInMap(jsonBean);
                // Added after the payload fields, so a payload key named topic is replaced by the
                // real topic.
                param.putString("topic", topic);
                mReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(MQTT_EVENT_NAME, param);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onFailure(String error) {

        }


        /**
         * Copies each key in the order JSONObject yields them through putObject, which calls back
         * here for nested objects, so a tree of objects becomes a tree of maps.
         */
        public WritableMap putFieldsInMap(JSONObject jsonBean) throws JSONException{
            Iterator<String> iterator = jsonBean.keys();
            WritableMap param = Arguments.createMap();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = jsonBean.get(key);
                putObject(param, key, value);
            }
            return param;
        }

        /**
         * Types are checked in this order; a value matching none of them, such as a Long or
         * JSONObject.NULL, is left out of the map.
         */
        public void putObject(WritableMap param, String key, Object value) throws JSONException{
            if (value == null) {
                param.putNull(key);
            } else if (value instanceof Integer) {
                param.putInt(key, (Integer) value);
            } else if (value instanceof Double) {
                param.putDouble(key, (Double) value);
            } else if (value instanceof String) {
                param.putString(key, (String) value);
            } else if (value instanceof Boolean) {
                param.putBoolean(key, (Boolean) value);
            } else if (value instanceof JSONObject) {
                WritableMap nestedMap = putFieldsInMap((JSONObject) value);
                param.putMap(key, nestedMap);
            } else if (value instanceof JSONArray) {
                // Elements are read with getJSONObject, so an array such as [1,2] throws
                // JSONException and onResponse emits nothing for that message.
                JSONArray arr = (JSONArray) value;
                WritableArray writableArray = Arguments.createArray();
                int len = arr.length();
                for(int i =0; i < len ; i++){
                    JSONObject jsonOb = arr.getJSONObject(i);
                    WritableMap elementMap = putFieldsInMap(jsonOb);
                    writableArray.pushMap(elementMap);
                }
                param.putArray(key, writableArray);
            }
        }
    }


    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        // 允许多个native modules. 代码可用过添加
        modules.add(new ScriptMqttServerModule(reactContext));
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        return Collections.emptyList();
    }
}
