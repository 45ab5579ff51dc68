/*
 * Request body naming the room to fetch by house id and room id. Both are set once, in the
 * constructor.
 */
package com.dravonor.common.house.request;

public class RoomDetailRequest {
    private int houseId;
    private int roomId;

    public RoomDetailRequest(int houseId, int roomId) {
        this.houseId = houseId;
        this.roomId = roomId;
    }
}
