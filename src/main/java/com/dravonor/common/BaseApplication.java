/*
 * Boots the app's shared services: onCreate opens the preference store, then builds the network
 * layer with three server hosts and an interceptor chain, and finally queues a one-shot idle
 * callback for subclasses. Each host is read from preferences first and falls back to a string
 * resource looked up by name, so a host saved at runtime outranks the packaged one.
 * AuthInterceptor is installed through the anonymous BaseInterceptors and attaches the stored user
 * token to every outgoing request.
 */
package com.dravonor.common;

import android.app.Application;
import android.os.Looper;
import android.os.MessageQueue;
import android.util.Base64;

import androidx.annotation.NonNull;

import com.dravonor.common.network.BaseInterceptors;
import com.dravonor.common.util.PreferenceUtils;
import com.dravonor.net.NetworkManager;
import com.dravonor.net.config.ServerConfig;

import java.io.IOException;

import me.jessyan.autosize.AutoSizeConfig;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Application基类
 */
public class BaseApplication extends Application {
    private String getStringResource(String name) {
        // Resolves the resource by name at runtime. getIdentifier yields 0 when no such string
        // exists, so a missing entry falls back to an empty string instead of throwing.
        int id = getResources().getIdentifier(name, "string", getPackageName());
        if (id != 0) {
            return getString(id);
        }
        return "";
    }

    /**
     * 初始化服务器：接口、登录、Mqtt
     */
    private void initServers() {
        BaseInterceptors baseInterceptors = new BaseInterceptors() {
            @Override
            protected Interceptor createExtraInterceptor() {
                return new AuthInterceptor();
            }
        };
        String mainHost = PreferenceUtils.getInstance().getString("sp_app_server", getStringResource("main_host"));
        String loginHost = PreferenceUtils.getInstance().getString("sp_login_server", getStringResource("login_host"));
        String mqttHost = PreferenceUtils.getInstance().getString("sp_mqtt_server", getStringResource("mqtt_host"));
        ServerConfig serverConfig = new ServerConfig(mainHost, loginHost, mqttHost);
        NetworkManager.getInstance().init(baseInterceptors, serverConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before initServers, which reads the three hosts from this same store.
        PreferenceUtils.getInstance().init(this, "app_temp_data");
        initServers();
        AutoSizeConfig.getInstance().setLog(false);

        // 主线程空闲时再调用onIdle
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                onIdle();
                // Returning false unregisters the handler, so onIdle runs only once, at the first
                // idle of the main queue.
                return false;
            }
        });
    }


    protected void onIdle() {

    }

    public static class AuthInterceptor implements Interceptor {

        @NonNull
        @Override
        public Response intercept(@NonNull Chain chain) throws IOException {
            // Empty when no token has been saved; the header is then still added, with an empty
            // value.
            String token = PreferenceUtils.getInstance().getString("userToken", "");
            Request request = chain.request();
            String AppID = "YOUR_APP_ID";
            String AppKey = "YOUR_APP_KEY";
            String key = AppID + ":" + AppKey;
            String basic = "basic " + Base64.encodeToString(key.getBytes(), Base64.DEFAULT).replaceAll("[\r\n]", "");

            request = request.newBuilder()
                    .addHeader("token", token)
                    .method(request.method(), request.body())
                    .build();
            return chain.proceed(request);
        }
    }
}
