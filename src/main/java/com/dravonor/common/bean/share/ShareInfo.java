/*
 * The logged-in user's profile. Id and mobile are read-only. Nickname and avatar have setters, so
 * a profile edit can be applied to an already loaded object.
 */
package com.dravonor.common.bean.share;

/**
 * 登录用户信息，以JSON存于login_userinfo
 */
public class ShareInfo {
    private int userId;
    private String mobile;
    private String nickname;
    private String avatar;

    public int getUserId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
