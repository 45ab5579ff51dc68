/*
 * Request body for editing a user's profile. It has setters only: nickname, mobile, email and
 * avatar.
 */
package com.dravonor.common.house.request;

/**
 * 用户信息修改，未设置的字段不提交
 */
public class UserUpdateRequest {
    /**
     * Every field starts as null; call only the setters for the values being changed.
     */
    private String nickname;
    private String mobile;
    private String email;
    private String avatar;

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
