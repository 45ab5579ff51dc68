/*
 * Carries username, password and grant type for a password login; all three are set once in the
 * constructor and have no getters.
 */
package com.dravonor.login.bean;

/**
 * 密码登录请求
 */
public class PasswordLoginRequest {
    private String username;
    private String password;
    private String grant_type;

    public PasswordLoginRequest(String username, String password, String grant_type) {
        this.username = username;
        this.password = password;
        this.grant_type = grant_type;
    }
}
