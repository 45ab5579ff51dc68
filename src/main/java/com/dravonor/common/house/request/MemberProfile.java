/*
 * Describes a house member by mobile number, nickname and role for one house, as a mutable value
 * holder. The role is a primitive long, so it can never be null, unlike the boxed role in the
 * other member profile class.
 */
package com.dravonor.common.house.request;

/**
 * 房屋成员信息
 */
public class MemberProfile {
    /**
     * 房屋ID
     */
    private long houseId;
    /**
     * 成员手机号
     */
    private String mobile;
    /**
     * 成员昵称
     */
    private String nickname;
    /**
     * 成员角色
     */
    private long role;

    /**
     * 房屋成员信息
     */
    public MemberProfile(long houseId, String mobile, String nickname, long role) {
        // All four values are required; the strings are stored as given, including null.
        this.houseId = houseId;
        this.mobile = mobile;
        this.nickname = nickname;
        this.role = role;
    }

    public long getHouseId() {
        return houseId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public long getRole() {
        return role;
    }

    public void setHouseId(long houseId) {
        this.houseId = houseId;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRole(long role) {
        this.role = role;
    }


}
