/*
 * Mutable holder for a product id and a device name within a numeric house id; the constructor
 * sets all three fields, and the accessors read or replace each one.
 */
package com.dravonor.common.device.model;

public class DeviceInfo {
    private String productId;
    private String deviceName;
    private long houseId;

    /**
     * House id comes first in the arguments; productId and deviceName are both strings, so
     * swapping them compiles without complaint.
     */
    public DeviceInfo(long houseId, String productId, String deviceName) {
        this.productId = productId;
        this.deviceName = deviceName;
        this.houseId = houseId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getProductId() {
        return productId;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
