/*
 * Mutable holder that ties a numeric house id to a virtual device id, a type and an attributes
 * value; all three are plain strings stored with no parsing or validation.
 */
package com.dravonor.common.device.model;

public class DeviceAttributes {
    private String virtualId;
    private String type;
    private String attributes;

    /**
     * House id is a long here, while DeviceTokenInfo keeps it as an int and GatewayInfo as a
     * String, so moving values between these holders needs an explicit cast or parse.
     */
    private long houseId;

    /**
     * Arguments run houseId, virtualId, type, attributes; the three strings share one type, so
     * passing them in the wrong order still compiles.
     */
    public DeviceAttributes(long houseId, String virtualId, String type, String attributes) {
        this.houseId = houseId;
        this.virtualId = virtualId;
        this.type = type;
        this.attributes = attributes;
    }

    public String getAttributes() {
        return attributes;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getType() {
        return type;
    }

    public String getVirtualId() {
        return virtualId;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVirtualId(String virtualId) {
        this.virtualId = virtualId;
    }
}
