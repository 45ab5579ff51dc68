/*
 * Identifies a scene by an int ID, its house and its type, with an optional enable flag.
 */
package com.dravonor.common.house.scene;

public class SceneSummary {
    private long houseId;
    private Boolean enable;
    private int id;
    private String type;
    /**
     * The enable flag is left null here, so isEnable returns null rather than false.
     */
    public SceneSummary(int id, long houseId, String type) {
        this.id = id;
        this.houseId = houseId;
        this.type = type;
    }

    public SceneSummary(int id, long houseId, String type, Boolean enable) {
        this.id = id;
        this.houseId = houseId;
        this.type = type;
        this.enable = enable;
    }
    public long getHouseId() {
        return houseId;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns the boxed Boolean as stored, so the result may be null; unboxing it directly would
     * then throw.
     */
    public Boolean isEnable() {
        return enable;
    }

    public void setEnable(Boolean enable) {
        this.enable = enable;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
