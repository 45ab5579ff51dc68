/*
 * Body for sendSmsCode and checkSmsCode, holding a type number, the mobile and an optional code.
 */
package com.dravonor.login.bean;

/**
 * 获取验证码请求
 */
public class SmsCodeRequest {

    /** 类型 */
    private int type;

    /** 手机号码 */
    private String mobile;

    /** 验证码 */
    private String code;

    /**
     * Leaves code null, which suits a request that only sends a code.
     */
    public SmsCodeRequest(int type, String mobile) {
        this.type = type;
        this.mobile = mobile;
    }

    /**
     * Sets all three fields, as a check request needs the code.
     */
    public SmsCodeRequest(int type, String mobile, String code) {
        this.type = type;
        this.mobile = mobile;
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    public int getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setType(int type) {
        this.type = type;
    }

}
