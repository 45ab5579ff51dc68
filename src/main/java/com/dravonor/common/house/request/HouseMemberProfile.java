/*
 * Links a member to a house with a nickname and a role, as a mutable value holder. The role is a
 * boxed Long, so it may be null, unlike the primitive role in the other member profile class.
 */
package com.dravonor.common.house.request;

public class HouseMemberProfile {
    private long houseId;
    private long memberId;
    private String nickname;
    private Long role;

    /**
     * Role is passed and stored without unboxing, so null is accepted here, and only a later
     * unboxing by a caller could fail.
     */
    public HouseMemberProfile(long houseId, long memberId, String nickname, Long role) {
        this.houseId = houseId;
        this.memberId = memberId;
        this.nickname = nickname;
        this.role = role;
    }

    public long getHouseId() {
        return houseId;
    }

    public long getMemberId() {
        return memberId;
    }

    public String getNickname() {
        return nickname;
    }

    public Long getRole() {
        return role;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setMemberId(long memberId) {
        this.memberId = memberId;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRole(Long role) {
        this.role = role;
    }
}
