/*
 * Groups a house ID and a type with one string of IDs, stored unparsed.
 */
package com.dravonor.common.house.scene;

public class TypedIds {
    private long houseId;
    private String ids;
    private String type;

    /**
     * Parameters come as houseId, type, ids, so type precedes ids even though both are strings and
     * a swap would compile.
     */
    public TypedIds(long houseId, String type, String ids) {
        this.type = type;
        this.houseId = houseId;
        this.ids = ids;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getIds() {
        return ids;
    }

    public String getType() {
        return type;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public void setType(String type) {
        this.type = type;
    }
}
