/*
 * Plain data holder pairing a device, identified by its name and product key, with a boolean
 * status and a type string; its fields are read and written only through getters and setters.
 */
package com.dravonor.common.bean.response.home;

public class DeviceStatusBean {
    private String deviceName;
    private String productKey;
    private boolean status;
    private String type;

    public String getDeviceName() {
        return deviceName;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getType() {
        return type;
    }

    public boolean isStatus() {
        return status;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setType(String type) {
        this.type = type;
    }
}
