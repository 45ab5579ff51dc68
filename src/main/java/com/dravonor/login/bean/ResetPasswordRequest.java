/*
 * Holds mobile number, password and code for a password reset, fixed in the constructor, with no
 * getters.
 */
package com.dravonor.login.bean;

/**
 * 重置密码请求
 */
public class ResetPasswordRequest {
    private String mobile;
    private String password;
    private String code;

    public ResetPasswordRequest(String mobile, String password, String code) {
        this.mobile = mobile;
        this.password = password;
        this.code = code;
    }
}
