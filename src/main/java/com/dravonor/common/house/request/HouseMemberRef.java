/*
 * Pairs a house ID with a member ID as a mutable value holder, and both IDs are primitive longs
 * that default to nothing but what the constructor receives.
 */
package com.dravonor.common.house.request;

/**
 * 房屋成员关系
 */
public class HouseMemberRef {
    /**
     * 房屋ID
     */
    private long houseId;
    /**
     * 成员ID
     */
    private long memberId;

    /**
     * 房屋成员关系
     * @param houseId 房屋ID
     * @param memberId 成员ID
     */
    public HouseMemberRef(long houseId, long memberId) {
        this.houseId = houseId;
        this.memberId = memberId;
    }

    public long getHouseId() {
        return houseId;
    }

    public long getMemberId() {
        return memberId;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }
}
