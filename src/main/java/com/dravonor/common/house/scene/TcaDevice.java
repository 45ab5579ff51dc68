/*
 * Pairs a device's TCA type with its virtual ID; the type is set only in the constructor and has
 * no setter, while the virtual ID can be replaced.
 */
package com.dravonor.common.house.scene;

/**
 * 设备TCA类型与设备ID
 */
public class TcaDevice {
    private String tcaType;
    private String virtualId;

    public TcaDevice(String tcaType, String virtualId) {
        this.tcaType = tcaType;
        this.virtualId = virtualId;
    }

    public String getTcaType() {
        return tcaType;
    }

    public String getVirtualId() {
        return virtualId;
    }

    public void setVirtualId(String virtualId) {
        this.virtualId = virtualId;
    }
}
