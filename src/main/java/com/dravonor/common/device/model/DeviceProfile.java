/*
 * Mutable holder for a device's display data (virtual id, icon, nickname) within a numeric house
 * id, with two constructors that differ only in whether an icon is given.
 */
package com.dravonor.common.device.model;

public class DeviceProfile {
    private String virtualId;
    private String deviceIcon;
    private String nickname;

    private long houseId;

    /**
     * Leaves deviceIcon null, so getDeviceIcon returns null until setDeviceIcon is called.
     */
    public DeviceProfile(long houseId, String virtualId, String nickname) {
        this.houseId = houseId;
        this.nickname = nickname;
        this.virtualId = virtualId;
    }

    /**
     * Arguments run houseId, virtualId, deviceIcon, nickname; here the icon comes before the
     * nickname, while in the three-argument form the nickname is third, so a call moved between
     * the forms must reorder its strings.
     */
    public DeviceProfile(long houseId, String virtualId, String deviceIcon, String nickname) {
        this.deviceIcon = deviceIcon;
        this.houseId = houseId;
        this.virtualId = virtualId;
        this.nickname = nickname;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getVirtualId() {
        return virtualId;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setVirtualId(String virtualId) {
        this.virtualId = virtualId;
    }
}
