/*
 * Holds a virtual device id, an int house id and an isDeep flag; the constructor sets all three
 * and the setters can replace each one.
 */
package com.dravonor.common.device.model;

public class VirtualDeviceInfo {
    private String virtualId;
    private boolean isDeep;
    private int houseId;

    public VirtualDeviceInfo(int houseId, String virtualId, boolean isDeep) {
        this.houseId = houseId;
        this.isDeep = isDeep;
        this.virtualId = virtualId;
    }

    public int getHouseId() {
        return houseId;
    }

    /**
     * Accessors are named getIsDeep and setIsDeep after the field, not isDeep and setDeep.
     */
    public boolean getIsDeep() {
        return isDeep;
    }

    public String getVirtualId() {
        return virtualId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setIsDeep(boolean isDeep) {
        this.isDeep = isDeep;
    }

    public void setVirtualId(String virtualId) {
        this.virtualId = virtualId;
    }
}
