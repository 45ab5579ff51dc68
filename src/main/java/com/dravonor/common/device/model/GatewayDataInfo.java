/*
 * Mutable holder for a gateway's virtual id, a numeric type and an optional data string, scoped to
 * an int house id.
 */
package com.dravonor.common.device.model;

public class GatewayDataInfo {
    private String data;
    private String gwVirtualId;
    /**
     * Type is a long while houseId is an int; the two are separate arguments of different widths
     * and must not be mixed up.
     */
    private long type;

    private int houseId;

    /**
     * Leaves data null; getData returns null until setData is called or the object is built with
     * the four-argument constructor.
     */
    public GatewayDataInfo(int houseId, String gwVirtualId, long type) {
        this.houseId = houseId;
        this.gwVirtualId = gwVirtualId;
        this.type = type;
    }

    public GatewayDataInfo(int houseId, String gwVirtualId, long type, String data) {
        this.houseId = houseId;
        this.data = data;
        this.gwVirtualId = gwVirtualId;
        this.type = type;
    }

    public String getData() {
        return data;
    }

    public String getGwVirtualId() {
        return gwVirtualId;
    }

    public int getHouseId() {
        return houseId;
    }

    public long getType() {
        return type;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setGwVirtualId(String gwVirtualId) {
        this.gwVirtualId = gwVirtualId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setType(long type) {
        this.type = type;
    }
}
