/*
 * Pairs a house ID and a further numeric ID with a type string, as a mutable value holder.
 */
package com.dravonor.common.house.scene;

public class HouseTypeRef {
    private long houseId;
    private long id;

    private String type;

    public HouseTypeRef(long houseId, long id, String type) {
        this.houseId = houseId;
        this.id = id;
        this.type = type;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getType() {
        return type;
    }

    /**
     * The accessors for id are spelled getid and setid, with a lowercase i, and callers must use
     * that spelling.
     */
    public long getid() {
        return id;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setid(long id) {
        this.id = id;
    }
}
