/*
 * Holds mobile number, password and code for registration, fixed in the constructor, with no
 * getters.
 */
package com.dravonor.login.bean;

/**
 * 注册请求
 */
public class RegisterRequest {
    private String mobile;
    private String password;
    private String code;

    public RegisterRequest(String mobile, String password, String code) {
        this.mobile = mobile;
        this.password = password;
        this.code = code;
    }
}
