/*
 * Carries a house ID and a room name for adding a room, as a mutable value holder.
 */
package com.dravonor.common.house.request;

/**
 * 房间信息
 */
public class RoomAddRequest {
    /**
     * 房间名称
     */
    private String roomName;

    /**
     * 房屋ID
     */
    private int houseId;

    /**
     * 房间信息
     * @param houseId 房屋ID
     * @param roomName 房间名称
     */
    public RoomAddRequest(int houseId, String roomName) {
        this.houseId = houseId;
        this.roomName = roomName;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
