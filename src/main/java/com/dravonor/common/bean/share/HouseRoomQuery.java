/*
 * Carries a house id with an optional room id and an optional tcaType string, set by choosing one
 * of the four constructors. tcaType can only be set through a constructor and has no getter.
 */
package com.dravonor.common.bean.share;

public class HouseRoomQuery {

    private long houseId;

    /**
     * Boxed, so the constructors that take no room id leave it null rather than 0.
     */
    private Long roomId;

    private String tcaType;


    public HouseRoomQuery(long houseId) {
        this.houseId = houseId;
    }

    public HouseRoomQuery(long houseId, long roomId) {
        this.houseId = houseId;
        this.roomId = roomId;
    }

    public HouseRoomQuery(long houseId, long roomId, String tcaType) {
        this.houseId = houseId;
        this.roomId = roomId;
        this.tcaType = tcaType;
    }

    public HouseRoomQuery(long houseId, String tcaType) {
        this.houseId = houseId;
        this.tcaType = tcaType;
    }


    public long getHouseId() {
        return houseId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }
}
