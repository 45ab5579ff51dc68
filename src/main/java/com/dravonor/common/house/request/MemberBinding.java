/*
 * Pairs a house ID with a member ID as a mutable value holder, with the same two long fields and
 * constructor shape as the member relation class.
 */
package com.dravonor.common.house.request;

/**
 * 房屋成员绑定对象
 */
public class MemberBinding {
    /**
     * 房屋ID
     */
    private long houseId;
    /**
     * 成员ID
     */
    private long memberId;

    /**
     * 房屋成员绑定对象
     * @param houseId 房屋ID
     * @param memberId 成员ID
     */
    public MemberBinding(long houseId, long memberId) {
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
