/*
 * Holds a single roomDevice string for a long house id; the string is kept as given, with no
 * parsing of its contents, and both fields have setters.
 */
package com.dravonor.common.device.model;

public class RoomDeviceInfo {
    private String roomDevice;
    private long houseId;

    public RoomDeviceInfo(long houseId, String roomDevice) {
        this.houseId = houseId;
        this.roomDevice = roomDevice;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getRoomDevice() {
        return roomDevice;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setRoomDevice(String roomDevice) {
        this.roomDevice = roomDevice;
    }
}
