/*
 * Describes a device by name and product id. The two constructors fill different optional fields:
 * one sets the thirdParty string, the other sets a String house id and a reset flag.
 */
package com.dravonor.common.device.model;

public class ThirdPartyDevice {
    private String deviceName;

    private String productId;

    private String houseId;

    private boolean reset;

    private String thirdParty;

    /**
     * Leaves houseId null and reset false.
     */
    public ThirdPartyDevice(String deviceName, String productId, String thirdParty) {
        this.deviceName = deviceName;
        this.productId = productId;
        this.thirdParty = thirdParty;
    }
    /**
     * Leaves thirdParty null, so getThirdParty returns null for objects built this way.
     */
    public ThirdPartyDevice(String deviceName, String productId, String houseId, boolean reset) {
        this.deviceName = deviceName;
        this.productId = productId;
        this.houseId = houseId;
        this.reset = reset;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getProductId() {
        return productId;
    }

    public String getThirdParty() {
        return thirdParty;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setThirdParty(String thirdParty) {
        this.thirdParty = thirdParty;
    }
}
