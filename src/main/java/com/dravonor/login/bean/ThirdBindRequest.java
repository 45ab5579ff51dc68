/*
 * Body for bindThirdParty, which links another platform's user id to a mobile, using its
 * verification code and password plus a platform type number. Fill it either through the full
 * constructor or by creating it empty and calling the setters.
 */
package com.dravonor.login.bean;

/**
 * 第三方绑定手机号账号请求
 */
public class ThirdBindRequest {
    private String thirdUserId;
    /** 手机号码 */
    private String mobile;
    /** 验证码 */
    private String code;
    /** 密码 */
    private String password;
    private int platformType;

    /**
     * Starts empty: the strings stay null and platformType stays 0 until the setters are called.
     */
    public ThirdBindRequest() {}

    public ThirdBindRequest(String thirdUserId, String mobile, String code, String password, int platformType) {
        this.thirdUserId = thirdUserId;
        this.mobile = mobile;
        this.code = code;
        this.password = password;
        this.platformType = platformType;
    }

    public String getCode() {
        return code;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPassword() {
        return password;
    }

    public int getPlatformType() {
        return platformType;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public void setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
    }
}
