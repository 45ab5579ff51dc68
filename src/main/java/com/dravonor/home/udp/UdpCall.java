/*
 * Runs UDP request and reply exchanges with devices on the local network and delivers the replies
 * to a ResultCallback on the main thread. Each static factory makes an instance tied to a
 * Lifecycle, defines a payload builder and hands it to startDiscovery or startSession, which
 * create a UdpDiscoverer, wire its error observer and response listener, and start it. Replies
 * arrive on timer threads, pass through dispatchResult for typed parsing and are posted through
 * the shared main-thread handler. stop, called on ON_DESTROY, drops queued callbacks and closes
 * the discoverer's sockets.
 */
package com.dravonor.home.udp;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.dravonor.common.util.CommonUtils;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.common.util.SignUtil;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.SocketException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;

public class UdpCall implements LifecycleEventObserver {
    /**
     * Main-looper handler used for every callback post; it is also the queue that stop and the
     * error handlers clear.
     */
    private Handler handler;
    /**
     * Holds the discoverer from the latest start call, and stop closes only that one.
     */
    private UdpDiscoverer discoverer;


    // 局域网广播地址: 设置项 sp_udp_broadcast, 默认当前网卡的广播地址
    private String broadcastAddress = PreferenceUtils.getInstance().getString("sp_udp_broadcast", CommonUtils.getBroadcastAddress());
    /**
     * Destination port for requests; listenPort is the local port bound to receive replies.
     */
    private int sendPort = 9091;
    private int listenPort = 9090;


    /**
     * Registers this instance so that destroying the lifecycle owner reaches onStateChanged and
     * stops the exchange.
     */
    public UdpCall(Lifecycle lifecycle) {
        lifecycle.addObserver(this);
    }

    /*----------------------------------------------------------------发现设备----------------------------------------------------------------*/
    /**
     * 发现设备
     *
     * @param lifecycle Lifecycle对象
     * @return UdpCall
     */
    public static <T> UdpCall discover(Lifecycle lifecycle, ResultCallback<T> resultCallback) {
        UdpCall udpCall = new UdpCall(lifecycle);
        udpCall.handler = new Handler(Looper.getMainLooper());
        final Gson gson = new Gson();
        // Taken once per discover call, so every repeated packet from this call carries the same
        // random value.
        final String random = String.valueOf(System.currentTimeMillis());
        // Discovery keeps the discoverer's defaults, so this builder runs on each one-second send
        // until the two-minute timeout, stop or an error.
        udpCall.startDiscovery(udpCall.broadcastAddress, udpCall.sendPort, udpCall.listenPort, () -> {
            try {
                Map<String, String> params = new HashMap<>();
                params.put("type", "auto_discovery");
                params.put("version", "1.0.0");
                params.put("signMethod", "MD5");
                params.put("random", random);
                // Two maps are signed separately: params (type, version, signMethod, random) feeds
                // sign, while payload feeds sign_hash and is the map sent.
                Map<String, String> payload = new HashMap<>();
                payload.put("type", "auto_discovery");
                payload.put("version", "1.0.0");
                payload.put("random", random);
                payload.put("signMethod_hash", "HmacSHA256");
                // sign_hash is computed while payload holds only type, version, random and
                // signMethod_hash; signMethod and sign are put afterwards, so reordering these
                // puts changes what the hash covers.
                payload.put("sign_hash", SignUtil.hashSign(payload));
                payload.put("signMethod", "MD5");
                payload.put("sign", SignUtil.sign(params));
                return gson.toJson(payload);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Reached only when signing threw; the packet text is then empty.
            return "";
        }, resultCallback);

        return udpCall;
    }

    /**
     * 连接设备
     *
     * @param lifecycle      Lifecycle对象
     * @param ipAddress      设备ip
     * @param data           连接信息
     * @param resultCallback 返回结果回调类
     * @return UdpCall
     */
    public static <T> UdpCall connectDevice(Lifecycle lifecycle, String ipAddress, Map<String, String> data, ResultCallback<T> resultCallback) {
        //创建UdpCall类，方便生命周期管理
        UdpCall udpCall = new UdpCall(lifecycle);
        final Gson gson = new Gson();
        udpCall.handler = new Handler(Looper.getMainLooper());
        // An empty or null ipAddress falls back to the broadcast address; the limits mean at most
        // 30 packets, one per second, within 30000 ms measured from start.
        udpCall.startSession(TextUtils.isEmpty(ipAddress) ? udpCall.broadcastAddress : ipAddress, udpCall.sendPort, udpCall.listenPort, 30, 30000, new PayloadBuilder() {
            @Override
            public String build() {
                // Unlike the discovery payloads this is not signed; Gson writes the caller's data
                // map as a nested JSON object under "data".
                Map<String, Object> params = new HashMap<>();
                params.put("type", "dev_conn_info");
                params.put("version", "1.0.0");
                params.put("data", data);
                return gson.toJson(params);
            }
        }, resultCallback);
        return udpCall;
    }

    /**
     * Like startDiscovery but with an explicit send limit and timeout, and its error path also
     * reports onCompleted(false) before the specific error callback.
     */
    private <T> void startSession(String destAddress, int destPort, int listenPort, int maxCount, long timeout, PayloadBuilder builder, ResultCallback<T> callback) {
        discoverer = new UdpDiscoverer(destAddress, builder, destPort, listenPort);
        discoverer.setTimeout(timeout);
        discoverer.setMaxCount(maxCount);
        //监听error
        discoverer.setErrorObserver(new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable ex) {
                // Errors are raised on timer threads; posting them keeps every callback call on
                // the main thread.
                runOnMain(() -> handleError(callback, ex));
            }

            private void handleError(ResultCallback callback, Throwable ex) {
                callback.onCompleted(false);
                // Drops success posts still waiting in the queue, so they do not run after the
                // failure is reported.
                handler.removeCallbacksAndMessages(null);
                // This is the exception a socket closed by stop or fail raises, so it ends the
                // call silently instead of being reported as an error.
                if (ex instanceof SocketException && "Socket closed".equals(ex.getMessage()))
                    return;
                else if (ex instanceof TimeoutException)
                    callback.onTimeout();
                else
                    callback.onError(ex);
            }
        });
        discoverer.setResponseListener(new ResponseListener() {
            @Override
            public void onResponse(String data, String ip) {
                dispatchResult(callback, data, ip);
            }
        });
        // run only schedules the timers and returns; sending and receiving go on in their own
        // threads.
        discoverer.run();
    }

    private <T> void startDiscovery(String destAddress, int destPort, int listenPort, PayloadBuilder builder, ResultCallback<T> callback) {
        discoverer = new UdpDiscoverer(destAddress, builder, destPort, listenPort);
        discoverer.setErrorObserver(new Observer<Throwable>() {
            @Override
            public void onChanged(Throwable ex) {
                runOnMain(() -> handleError(ex, callback));
            }

            private void handleError(Throwable ex, ResultCallback callback) {
                handler.removeCallbacksAndMessages(null);
                if (ex instanceof SocketException && "Socket closed".equals(ex.getMessage()))
                    return;
                else if (ex instanceof TimeoutException)
                    callback.onTimeout();
                else
                    callback.onError(ex);
            }
        });
        discoverer.setResponseListener(new ResponseListener() {
            @Override
            public void onResponse(String data, String ip) {
                dispatchResult(callback, data, ip);
            }
        });
        discoverer.run();
    }

    /**
     * Same flow as discover but addressed to devices of one product key, with productKey signed in
     * place of a random value.
     */
    public static <T> UdpCall discoverByProductKey(Lifecycle lifecycle, String productKey, ResultCallback<T> resultCallback) {
        UdpCall udpCall = new UdpCall(lifecycle);
        udpCall.handler = new Handler(Looper.getMainLooper());
        final Gson gson = new Gson();
        udpCall.startDiscovery(udpCall.broadcastAddress, udpCall.sendPort, udpCall.listenPort, new PayloadBuilder() {
            @Override
            public String build() {
                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("type", "manual_discovery");
                    params.put("version", "1.0.0");
                    params.put("signMethod", "MD5");
                    params.put("productKey", productKey);
                    Map<String, String> payload = new HashMap<>();
                    payload.put("type", "manual_discovery");
                    payload.put("version", "1.0.0");
                    payload.put("productKey", productKey);
                    payload.put("signMethod_hash", "HmacSHA256");
                    // As in discover, sign_hash covers only the entries put so far: type, version,
                    // productKey and signMethod_hash.
                    payload.put("sign_hash", SignUtil.hashSign(payload));
                    payload.put("signMethod", "MD5");
                    payload.put("sign", SignUtil.sign(params));
                    return gson.toJson(payload);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                return null;
            }
        }, resultCallback);
        return udpCall;
    }

    /**
     * Works out T at run time from the callback's class: only the first interface that class
     * declares is read, and it must carry a concrete type argument. An anonymous
     * ResultCallback<String> gets the raw reply text, and any other class argument gets the reply
     * parsed by Gson.
     */
    private <T> void dispatchResult(ResultCallback<T> callback, String data, String ip) {
        try {
            // A class that declares no interfaces yields an empty array; the index then throws,
            // and the catch below reports it through onError.
            Type[] types = callback.getClass().getGenericInterfaces();
            Type type = types[0];
            if (type instanceof ParameterizedType) {
                Type dataType = ((ParameterizedType) type).getActualTypeArguments()[0];
                Runnable runnable;
                if (dataType instanceof Class && String.class.isAssignableFrom((Class<?>) dataType)) {
                    // noinspection unchecked
                    runnable = () -> callback.onSuccess((T) data, ip);
                } else {
                    // Parsing runs on the calling timer thread before anything is posted; a JSON
                    // mismatch throws here and goes to the catch.
                    T responseData = new Gson().fromJson(data, dataType);
                    runnable = () -> callback.onSuccess(responseData, ip);
                }
                // Runs once per received reply, so a discovery that hears three devices calls
                // onSuccess and onCompleted(true) three times.
                runOnMain(() -> {
                    runnable.run();
                    callback.onCompleted(true);
                });
            } else {
                // T没有传泛型参数
                runOnMain(() -> {
                    callback.onError(new JSONException("解析泛型T失败!"));
                    callback.onCompleted(false);
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            runOnMain(() -> {
                callback.onError(ex);
                callback.onCompleted(false);
            });
        }
    }

    private void runOnMain(Runnable runnable) {
        if (handler == null)
            handler = new Handler(Looper.getMainLooper());
        handler.post(runnable);
    }

    /**
     * Queued callbacks are dropped before the sockets close; closing ends the timer loops through
     * the closed-socket paths, which the error handlers ignore.
     */
    public void stop() {
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        if (discoverer != null)
            discoverer.close();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // Only ON_DESTROY is handled; on other events the exchange keeps running.
        switch (event) {
            case ON_DESTROY:
                stop();
                break;
        }
    }
}
