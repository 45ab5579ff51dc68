/*
 * Lazily created singleton that builds one Retrofit instance from a ServerConfig and the
 * NetworkCustom interceptors. init must run before createService, because retrofit stays null
 * until then. Calling init again replaces the client and config for services created afterwards.
 * Only the main URL becomes the base URL; the other addresses are available only through
 * getHostConfig.
 */
package com.dravonor.net;

import android.os.Handler;
import android.os.Looper;

import com.dravonor.net.config.ServerConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络层入口：以接口服务器(main)为baseUrl创建Retrofit服务
 */
public class NetworkManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile NetworkManager instance;
    private ServerConfig hostConfig;
    private Retrofit retrofit;

    public static NetworkManager getInstance() {
        if (instance == null) {
            synchronized (NetworkManager.class) {
                if (instance == null) {
                    instance = new NetworkManager();
                }
            }
        }
        return instance;
    }

    public void init(NetworkCustom custom, ServerConfig config) {
        hostConfig = config;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Interceptors are added in list order. OkHttp runs application interceptors in that
        // order, once per call, and runs network interceptors around each network request.
        for (Interceptor interceptor : custom.getInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        for (Interceptor interceptor : custom.getNetworkInterceptors()) {
            builder.addNetworkInterceptor(interceptor);
        }
        retrofit = new Retrofit.Builder()
                .baseUrl(config.getMainUrl())
                .client(builder.build())
                // callbacks on the main thread, as Retrofit does on Android
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
    }

    public <T> T createService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    public ServerConfig getHostConfig() {
        return hostConfig;
    }
}
