/*
 * Pairs a house ID with a single string of room IDs; the string is stored as given and never split
 * or checked here.
 */
package com.dravonor.common.house.request;

public class HouseRoomRequest {
    private long houseId;
    private String roomIds;

    public HouseRoomRequest(long houseId, String roomIds) {
        this.houseId = houseId;
        this.roomIds = roomIds;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getRoomIds() {
        return roomIds;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setRoomIds(String roomIds) {
        this.roomIds = roomIds;
    }
}
