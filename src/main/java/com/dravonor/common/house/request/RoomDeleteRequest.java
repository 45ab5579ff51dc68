/*
 * Request body naming the room to delete by house id and room id. Both are set only in the
 * constructor.
 */
package com.dravonor.common.house.request;

public class RoomDeleteRequest {
    private int houseId;
    private int roomId;

    public RoomDeleteRequest(int houseId, int roomId) {
        this.houseId = houseId;
        this.roomId = roomId;
    }
}
