/*
 * Immutable set of three server URLs fixed at construction. NetworkManager uses only the main URL,
 * as Retrofit's base URL; the user and MQTT URLs are only returned by their getters.
 */
package com.dravonor.net.config;

/**
 * 服务器地址：接口(main)、登录/用户(login)、Mqtt
 */
public class ServerConfig {
    private final String mainUrl;
    private final String userUrl;
    private final String mqttServerUrl;

    public ServerConfig(String mainUrl, String userUrl, String mqttServerUrl) {
        this.mainUrl = mainUrl;
        this.userUrl = userUrl;
        this.mqttServerUrl = mqttServerUrl;
    }

    public String getMainUrl() {
        return mainUrl;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public String getMqttServerUrl() {
        return mqttServerUrl;
    }
}
