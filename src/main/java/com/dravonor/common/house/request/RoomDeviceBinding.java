/*
 * Ties one room of a house to a string of device virtual IDs as a mutable value holder. Both
 * numeric IDs are ints, and the ID string is stored without parsing.
 */
package com.dravonor.common.house.request;

/**
 * 房间-设备 绑定
 */
public class RoomDeviceBinding {
    /**
     * 房屋ID
     */
    private int houseId;
    /**
     * 房间ID
     */
    private int roomId;
    /**
     * 设备ID的集合
     */
    private String virtualIds;

    /**
     * 房间-设备 绑定
     */
    public RoomDeviceBinding(int houseId, int roomId, String virtualIds) {
        // Every value is required up front; null is stored as given for virtualIds.
        this.houseId = houseId;
        this.roomId = roomId;
        this.virtualIds = virtualIds;
    }

    public int getHouseId() {
        return houseId;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getVirtualIds() {
        return virtualIds;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setVirtualIds(String virtualIds) {
        this.virtualIds = virtualIds;
    }
}
