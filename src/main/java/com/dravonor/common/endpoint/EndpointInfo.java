/*
 * Mutable holder for an endpoint's key, name, icon, nickname, device icon and online status. It
 * declares no constructor, so every field starts as null and is filled through setters.
 */
package com.dravonor.common.endpoint;

public class EndpointInfo {
    private String endpointKey;
    private String deviceIcon;
    private String endpointName;
    private String endpointIcon;
    private String nickname;
    /**
     * Boxed Boolean, so online stays null until setOnline is called, and that null is distinct
     * from false.
     */
    private Boolean online;

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public String getEndpointIcon() {
        return endpointIcon;
    }

    public String getEndpointKey() {
        return endpointKey;
    }

    public String getEndpointName() {
        return endpointName;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Returns the boxed value, so using it directly in a condition throws NullPointerException
     * when setOnline was never called.
     */
    public Boolean isOnline() {
        return online;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public void setEndpointIcon(String endpointIcon) {
        this.endpointIcon = endpointIcon;
    }

    public void setEndpointKey(String endpointKey) {
        this.endpointKey = endpointKey;
    }

    public void setEndpointName(String endpointName) {
        this.endpointName = endpointName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Takes a primitive boolean, so once set the field can never return to null.
     */
    public void setOnline(boolean online) {
        this.online = online;
    }
}
