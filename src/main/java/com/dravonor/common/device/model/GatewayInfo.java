/*
 * Pairs a gateway virtual id with a house id held as a String, unlike the numeric house ids of
 * most other holders in this package; both fields can be replaced through setters.
 */
package com.dravonor.common.device.model;

public class GatewayInfo {
    private String gwVirtualId;

    private String houseId;

    public GatewayInfo(String gwVirtualId, String houseId) {
        this.gwVirtualId = gwVirtualId;
        this.houseId = houseId;
    }

    public String getGwVirtualId() {
        return gwVirtualId;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setGwVirtualId(String gwVirtualId) {
        this.gwVirtualId = gwVirtualId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
