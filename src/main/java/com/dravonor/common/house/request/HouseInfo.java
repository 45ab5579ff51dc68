/*
 * Carries a house name with an optional address and a string of room names, as a mutable value
 * holder. Address and room names default to empty strings, so they are non-null unless a caller
 * passes or sets null.
 */
package com.dravonor.common.house.request;

/**
 * 房屋信息
 */
public class HouseInfo {
    /**
     * 房屋地址
     */
    private String address = "";

    /**
     * 房屋名称
     */
    private String houseName;

    /**
     * 房间名称列表
     */
    private String roomNames = "";

    /**
     * 房屋信息
     * @param houseName 房屋名称
     */
    public HouseInfo(String houseName) {
        // Only the name is set here, so address and roomNames keep their empty-string initializers
        // rather than being null.
        this.houseName = houseName;
    }

    /**
     * 房屋信息
     * @param address 房屋地址
     * @param houseName 房屋名称
     * @param roomNames 房间名称列表
     */
    public HouseInfo(String address, String houseName, String roomNames) {
        // The field initializers run first and are then overwritten, so a null argument here
        // replaces the empty-string default with null.
        this.address = address;
        this.houseName = houseName;
        this.roomNames = roomNames;
    }

    public String getAddress() {
        return address;
    }

    public String getHouseName() {
        return houseName;
    }

    public String getRoomNames() {
        return roomNames;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setRoomNames(String roomNames) {
        this.roomNames = roomNames;
    }
}
