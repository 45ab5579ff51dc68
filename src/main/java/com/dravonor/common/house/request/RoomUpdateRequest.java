/*
 * Request body to rename a room. House id and room id select the room, and roomName is the new
 * name. All three are set only in the constructor.
 */
package com.dravonor.common.house.request;

public class RoomUpdateRequest {
    private int houseId;
    private int roomId;
    private String roomName;

    public RoomUpdateRequest(int houseId, int roomId, String roomName) {
        this.houseId = houseId;
        this.roomId = roomId;
        this.roomName = roomName;
    }
}
