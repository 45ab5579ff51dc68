/*
 * Pairs a long house id with a devices value held as one String that is never parsed here; the
 * constructor takes houseId first, while the fields declare devices first.
 */
package com.dravonor.common.bean.share;

public class HouseDevices {
    private String devices;
    private long houseId;

    public HouseDevices(long houseId, String devices) {
        this.devices = devices;
        this.houseId = houseId;
    }

    public String getDevices() {
        return devices;
    }

    public long getHouseId() {
        return houseId;
    }

    public void setDevices(String devices) {
        this.devices = devices;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }
}
