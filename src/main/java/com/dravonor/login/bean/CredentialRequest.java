/*
 * Holds a mobile number and password pair exactly as given to the constructor, exposed read-only
 * through getters.
 */
package com.dravonor.login.bean;

/**
 * 本地保存的登录账号与密码（加密后存储）
 */
public class CredentialRequest {
    private String mobile;
    private String password;

    public CredentialRequest(String mobile, String password) {
        this.mobile = mobile;
        this.password = password;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }
}
