/*
 * Holds a house identifier, stored as a String, together with a mutable accept flag; the
 * constructor sets both and each getter or setter reads or replaces one field.
 */
package com.dravonor.common.device.model;

public class AcceptInfo {
    private String houseId;

    private boolean accept;

    public AcceptInfo(String houseId, boolean accept) {
        this.accept = accept;
        this.houseId = houseId;
    }

    public boolean getAccept() {
        return accept;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setAccept(boolean accept) {
        this.accept = accept;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }
}
