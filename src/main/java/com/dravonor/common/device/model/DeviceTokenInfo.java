/*
 * Pairs a device token string with a house id, which is an int here rather than the long used by
 * DeviceInfo and several other holders in this package.
 */
package com.dravonor.common.device.model;

public class DeviceTokenInfo {
    private String deviceToken;

    private int houseId;

    public DeviceTokenInfo(int houseId, String deviceToken) {
        this.houseId = houseId;
        this.deviceToken = deviceToken;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public int getHouseId() {
        return houseId;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }
}
