/*
 * Carries a house id, a room id and a virtualIds value held as one String; the two constructors
 * differ only in whether the room id is given.
 */
package com.dravonor.common.bean.share;

public class VirtualIdsQuery {

    private long houseId;

    private long roomId;

    private String virtualIds;


    public VirtualIdsQuery(long houseId, long roomId, String virtualIds) {
        this.houseId = houseId;
        this.roomId = roomId;
        this.virtualIds = virtualIds;
    }

    /**
     * roomId stays 0 here, because the field is a primitive long.
     */
    public VirtualIdsQuery(long houseId, String virtualIds) {
        this.houseId = houseId;
        this.virtualIds = virtualIds;
    }

    public long getHouseId() {
        return houseId;
    }

    public long getRoomId() {
        return roomId;
    }

    public String getVirtualIds() {
        return virtualIds;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setVirtualIds(String virtualIds) {
        this.virtualIds = virtualIds;
    }
}
