/*
 * Mutable data holder describing one device: catalogue and naming strings, status flags, room and
 * house placement, network and firmware details, and a list of nested DeviceEndpoint entries.
 * DeviceEndpoint repeats the beenUsedType and beenUsedDesc pair at endpoint level, so usage can be
 * read for the device as a whole or per endpoint. All accessors store or return fields unchanged.
 * Object fields start as null, int fields as 0 and booleans as false until set.
 */
package com.dravonor.common.bean.response.smart;

import java.util.List;

public class DeviceInfo {

    private String categoryId;
    private String productId;
    private String nickname;
    private String deviceName;
    private String deviceIcon;
    private String rnVersion;
    private String panelPath;
    private String beenUsedType;
    private String beenUsedDesc;
    private boolean available;
    private boolean online;
    /**
     * Primitive int, so an unset room reads as 0 rather than null and cannot be told apart from a
     * real id of 0; the same holds for nodeType and houseId.
     */
    private int roomId;
    private String roomName;
    private String ipAddress;
    private String virtualId;
    private String firmwareVersion;
    private int nodeType;
    private int houseId;
    /**
     * Kept as a free-form string; nothing here parses or checks it.
     */
    private String timeZone;
    /**
     * Null until setEndpoints is called; the getter hands back this same list, so changes made
     * through it show up here.
     */
    private List<DeviceEndpoint> endpoints;

    /**
     * Static nested class, so an endpoint can be created without a DeviceInfo instance; its
     * clusters list holds plain strings and, like the outer fields, is stored and returned without
     * copying.
     */
    public static class DeviceEndpoint {
        private String endpointKey;
        private String endpointName;
        private String deviceType;
        private String beenUsedType;
        private String beenUsedDesc;
        private List<String> clusters;

        public String getBeenUsedDesc() {
            return beenUsedDesc;
        }

        public String getBeenUsedType() {
            return beenUsedType;
        }

        public List<String> getClusters() {
            return clusters;
        }

        public String getDeviceType() {
            return deviceType;
        }

        public String getEndpointKey() {
            return endpointKey;
        }

        public String getEndpointName() {
            return endpointName;
        }

        public void setBeenUsedDesc(String beenUsedDesc) {
            this.beenUsedDesc = beenUsedDesc;
        }

        public void setBeenUsedType(String beenUsedType) {
            this.beenUsedType = beenUsedType;
        }

        public void setClusters(List<String> clusters) {
            this.clusters = clusters;
        }

        public void setDeviceType(String deviceType) {
            this.deviceType = deviceType;
        }

        public void setEndpointKey(String endpointKey) {
            this.endpointKey = endpointKey;
        }

        public void setEndpointName(String endpointName) {
            this.endpointName = endpointName;
        }
    }

    /**
     * Named with get rather than is; JavaBeans introspection accepts get for boolean properties
     * too, so this still reads as the property available, as getOnline does for online.
     */
    public boolean getAvailable() {
        return available;
    }

    public String getBeenUsedDesc() {
        return beenUsedDesc;
    }

    public String getBeenUsedType() {
        return beenUsedType;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public List<DeviceEndpoint> getEndpoints() {
        return endpoints;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNodeType() {
        return nodeType;
    }

    public boolean getOnline() {
        return online;
    }

    public String getPanelPath() {
        return panelPath;
    }

    public String getProductId() {
        return productId;
    }

    public String getRnVersion() {
        return rnVersion;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public String getVirtualId() {
        return virtualId;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public void setBeenUsedDesc(String beenUsedDesc) {
        this.beenUsedDesc = beenUsedDesc;
    }

    public void setBeenUsedType(String beenUsedType) {
        this.beenUsedType = beenUsedType;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list also
     * change this device's endpoints.
     */
    public void setEndpoints(List<DeviceEndpoint> endpoints) {
        this.endpoints = endpoints;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public void setPanelPath(String panelPath) {
        this.panelPath = panelPath;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setRnVersion(String rnVersion) {
        this.rnVersion = rnVersion;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public void setVirtualId(String virtualId) {
        this.virtualId = virtualId;
    }
}
