/*
 * Carries one house's address, numeric ID and name as a mutable value holder, with a getter and
 * setter for each field.
 */
package com.dravonor.common.house.request;

/**
 * 房屋详情
 */
public class HouseDetail {
    /**
     * 房屋详情
     * @param address 地址
     * @param houseId 房屋ID
     * @param houseName 房屋名称
     */
    public HouseDetail(String address, long houseId, String houseName) {
        // The only constructor needs all three values, so this class has no no-argument form, and
        // null strings are stored as given.
        this.address = address;
        this.houseId = houseId;
        this.houseName = houseName;
    }

    /**
     * 地址
     */
    private String address;

    /**
     * 房屋ID
     */
    private long houseId;

    /**
     * 房屋名称
     */
    private String houseName;

    public String getAddress() {
        return address;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }
}
