/*
 * Carries one house's details: an address, a numeric id and name, a role, a room count and a list
 * of Members. Every field is a plain get/set with no checks, so fields that are never set stay
 * null or zero.
 */
package com.dravonor.common.bean.response.mine;

import com.dravonor.common.bean.share.HouseAddress;

import java.util.List;

public class HouseInfo {
    private HouseAddress address;
    private int houseId;
    private String houseName;
    /**
     * Each element is a Members, which is Parcelable, though HouseInfo itself is not.
     */
    private List<Members> members;
    /**
     * Stored as a bare int; nothing here maps it to named roles.
     */
    private int role;
    private int roomCount;

    public HouseAddress getAddress() {
        return address;
    }

    public int getHouseId() {
        return houseId;
    }

    public String getHouseName() {
        return houseName;
    }

    public List<Members> getMembers() {
        return members;
    }

    public int getRole() {
        return role;
    }

    public int getRoomCount() {
        return roomCount;
    }

    public void setAddress(HouseAddress address) {
        this.address = address;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public void setMembers(List<Members> members) {
        this.members = members;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setRoomCount(int roomCount) {
        this.roomCount = roomCount;
    }
}
